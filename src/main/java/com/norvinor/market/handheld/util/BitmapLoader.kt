/*
 * Loads an image URL into a Bitmap through Glide, tied to the given activity, and reports the
 * result through one of two callbacks. The URL is first wrapped by GlideUtils.createGlideUrl, and
 * the bitmap arrives in an anonymous CustomTarget rather than a view.
 */
package com.norvinor.market.handheld.util

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.norvinor.core.http.glide.GlideUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

object BitmapLoader {
    fun loadBitmap(
        activity: Activity,
        url: String,
        onSuccess: (bitmap: Bitmap) -> Unit,
        onFailed: () -> Unit
    ) {
        Glide.with(activity).asBitmap().load(GlideUtils.createGlideUrl(url)).into(object : CustomTarget<Bitmap>(){
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                onSuccess.invoke(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }

            // Only this path calls onFailed; a cleared request calls neither callback.
            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                onFailed.invoke()
            }
        })
    }
}
