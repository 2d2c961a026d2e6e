/*
 * Configures the app-wide Glide module. It sends URL image loads through the OkHttp client shared
 * by OkHttpManager and adds a decoder that turns GIF input streams into FrameSequenceDrawable.
 * Glide calls registerComponents once while it is being built, so these registrations apply to
 * every request.
 */
package com.norvinor.core.http.glide

import android.content.Context
import android.support.rastermill.FrameSequenceDrawable

import com.norvinor.core.http.okhttp.OkHttpManager
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader

import app.gif.StreamGifDecoder

import com.bumptech.glide.load.model.GlideUrl

import com.bumptech.glide.module.AppGlideModule

import java.io.InputStream

class GlideModuleForApplication : AppGlideModule() {
    /**
     * With manifest parsing off, Glide ignores any GlideModule entries declared in the manifest,
     * so only this module's registrations take effect.
     */
    override fun isManifestParsingEnabled(): Boolean {
        return false
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Load image URLs through the shared OkHttp client
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(OkHttpManager.getInstance().downloadOrGlideClient))
        val imageHeaderParsers = registry.imageHeaderParsers
        val byteArrayPool = glide.arrayPool
        // Appending, rather than replacing, leaves the existing InputStream decoders in place.
        // This one is tried after them in the "Gif" bucket and reuses Glide's header parsers and
        // byte array pool.
        registry.append("Gif", InputStream::class.java, FrameSequenceDrawable::class.java, StreamGifDecoder(imageHeaderParsers, byteArrayPool))
    }
}
