/*
 * Supplies the picture selector's ImageEngine with Glide loads for folder covers, grid thumbnails
 * and previews, through one lazily created shared instance. Every load first passes
 * isContextAlive, so a request whose Activity is finishing or destroyed returns without reaching
 * Glide. Folder covers go through RoundedBitmapTarget and long-image previews through
 * LongImageTarget, while the other loads go straight into the ImageView.
 */
package com.norvinor.market.util.selector

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.widget.ImageView
import com.norvinor.gamebox.R
import com.bumptech.glide.Glide
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

class GlideEngine private constructor() : ImageEngine {

    companion object {
        /**
         * The private property's getter would otherwise compile to getInstance() and clash with
         * the public function below, so it is renamed on the JVM.
         */
        @get:JvmName("lazyInstance")
        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlideEngine() }

        fun getInstance() = instance

        /**
         * Unwraps only one level: a wrapper whose base is an Activity is checked, while any
         * context where no Activity is found this way, such as a nested wrapper or the application
         * context, counts as alive.
         */
        fun isContextAlive(context: Context?): Boolean {
            if (context is Activity) {
                return !(isActivityInvalid(context))
            } else if (context is ContextWrapper && context.baseContext is Activity) {
                val activity: Activity = context.baseContext as Activity
                return !(isActivityInvalid(activity))
            }
            return true
        }

        private fun isActivityInvalid(activity: Activity?): Boolean {
            return null == activity || activity.isFinishing || activity.isDestroyed
        }
    }

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        // Loads into a finishing or destroyed Activity are dropped before Glide.with(context) is
        // reached.
        if (!isContextAlive(context)) {
            return
        }
        Glide.with(context)
            .asBitmap()
            .load(url)
            .override(180, 180)
            .centerCrop()
            .sizeMultiplier(0.5f)
            .placeholder(R.drawable.ic_default_for_app_icon)
            .into(RoundedBitmapTarget(imageView, context))
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        if (!isContextAlive(context)) {
            return
        }
        Glide.with(context)
            .load(url)
            .override(200, 200)
            .centerCrop()
            .placeholder(R.drawable.ic_default_for_app_icon)
            .into(imageView)
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        if (!isContextAlive(context)) {
            return
        }
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(
        context: Context,
        url: String,
        imageView: ImageView,
        longImageView: SubsamplingScaleImageView?,
        callback: OnImageCompleteCallback?
    ) {
        if (!isContextAlive(context)) {
            return
        }
        Glide.with(context).asBitmap().load(url).into(LongImageTarget(imageView, callback, longImageView))
    }
}
