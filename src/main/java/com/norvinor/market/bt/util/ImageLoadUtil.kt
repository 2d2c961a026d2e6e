/*
 * Loads images into ImageView instances with Glide, choosing the source, placeholder and shape
 * transform for each call. Every public loader returns at once when the context is null. Otherwise
 * it either loads the string as given (local) or goes through buildGlideUrl, which prefixes
 * relative paths with the image host and adds a Referer header. Each loader delivers into a target
 * from createTarget, which sets the drawable and notifies an optional listener on success.
 */
package com.norvinor.market.bt.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import base.ImageLoadListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.transition.Transition
import app.activities.AppSettings
import transform.CircleBorderTransform
import transform.RoundedCornersTransform

class ImageLoadUtil {
    companion object {
        @JvmStatic
        fun buildGlideUrl(url: String): GlideUrl {
            // An empty URL is replaced by a blank one (GlideUrl refuses an empty string).
            return if (FormatUtils.isEmpty(url)) {
                GlideUrl(" ")
            } else {
                // The check looks for the scheme text anywhere in the string, not only at the
                // start. For example, "img/a.png" becomes the image host followed by "img/a.png",
                // while any string containing "https:" passes unchanged.
                val url2: String = if (!url.contains("http:") && !url.contains("https:")) {
                    AppSettings.getImageHost() + url
                } else {
                    url
                }

                // Each remote request is sent with the same fixed Referer header.
                GlideUrl(
                    url2,
                    LazyHeaders.Builder()
                        .addHeader("Referer", "http://www.gamesite.example/")
                        .build()
                )
            }
        }

        /**
         * Builds a fresh target for each request. The listener is optional and hears only about
         * success, so load failures reach no caller.
         */
        private fun createTarget(
            loadImageListener: ImageLoadListener?,
            view: ImageView
        ): ImageViewTarget<Drawable> {
            return object : ImageViewTarget<Drawable>(view) {
                /**
                 * A null resource leaves the view's current drawable in place instead of clearing
                 * it.
                 */
                override fun setResource(resource: Drawable?) {
                    if (resource != null) {
                        view.setImageDrawable(resource)
                    }
                }
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    // This runs before super, so the listener fires before the drawable is set
                    // through setResource.
                    if (loadImageListener != null) {
                        loadImageListener.onLoadSuccess()
                    }
                    super.onResourceReady(resource, transition)
                }
            }
        }


        /**
         * Shows the image cropped to a circle with CircleBorderTransform's default border. When
         * local is true, the raw string goes straight to Glide, skipping the host prefix and the
         * Referer header.
         */
        fun loadImage(
            context: Context?,
            url: String,
            view: ImageView,
            @DrawableRes placeholder: Int,
            loadImageListener: ImageLoadListener?,
            local: Boolean
        ) {
            if (context == null) return
            if (local) {
                Glide.with(context)
                    .load(url)
                    .apply(RequestOptions().placeholder(placeholder).transform(CircleBorderTransform()))
                    .into(createTarget(loadImageListener, view))
            } else {
                Glide.with(context)
                    .load(buildGlideUrl(url))
                    .apply(RequestOptions().placeholder(placeholder).transform(CircleBorderTransform()))
                    .into(createTarget(loadImageListener, view))
            }

        }

        /**
         * Same circle crop as loadImage, but the border width and colour are taken from the
         * caller.
         */
        fun loadBorderedImage(
            context: Context?,
            url: String,
            view: ImageView,
            @DrawableRes placeholder: Int,
            borderWidthDp: Int,
            @ColorInt borderColor: Int,
            loadImageListener: ImageLoadListener?,
            local: Boolean
        ) {
            if (context == null) return
            if (local) {
                Glide.with(context)
                    .load(url)
                    .apply(
                        RequestOptions().placeholder(placeholder)
                            .transform(CircleBorderTransform(borderWidthDp, borderColor))
                    )
                    .into(createTarget(loadImageListener, view))
            } else {
                Glide.with(context)
                    .load(buildGlideUrl(url))
                    .apply(
                        RequestOptions().placeholder(placeholder)
                            .transform(CircleBorderTransform(borderWidthDp, borderColor))
                    )
                    .into(createTarget(loadImageListener, view))
            }

        }

        /**
         * Rounded-corner variant: radiusDp sets the corner radius, and the border comes from
         * RoundedCornersTransform's three-argument form.
         */
        fun loadRoundedBorderedImage(
            context: Context?,
            url: String,
            view: ImageView,
            @DrawableRes placeholder: Int,
            radiusDp: Int,
            borderWidthDp: Int,
            @ColorInt borderColor: Int,
            loadImageListener: ImageLoadListener?,
            local: Boolean
        ) {
            if (context == null) return
            if (local) {
                Glide.with(context)
                    .load(url)
                    .apply(
                        RequestOptions().placeholder(placeholder)
                            .transform(RoundedCornersTransform(radiusDp, borderWidthDp, borderColor))
                    )
                    .into(createTarget(loadImageListener, view))
            } else {
                Glide.with(context)
                    .load(buildGlideUrl(url))
                    .apply(
                        RequestOptions().placeholder(placeholder)
                            .transform(RoundedCornersTransform(radiusDp, borderWidthDp, borderColor))
                    )
                    .into(createTarget(loadImageListener, view))
            }

        }

        /**
         * 加载圆角图片
         *
         * @param context       上下文
         * @param url           图片地址
         * @param view          imageView
         * @param placeholder   占位图
         * @param radiusDp      圆角半径
         * @param centerCrop    图片是否要缩放
         * @param local         是否按原地址直接加载
         * @param clearOnDetach 视图分离时是否清除请求
         */
        fun loadRoundedImage(
            context: Context?, url: String, view: ImageView, @DrawableRes placeholder: Int?,
            radiusDp: Int, centerCrop: Boolean, local: Boolean = false, clearOnDetach: Boolean = false
        ) {
            if (context == null) return
            // Delegates with a null listener, so callers of this overload get no success callback.
            loadRoundedImageWithListener(context, url, view, placeholder, radiusDp, centerCrop, null, local, clearOnDetach)
        }

        /**
         * Rounded corners without a border, with centerCrop passed to the transform. When
         * clearOnDetach is true, Glide clears the request when the view detaches and restarts it
         * on reattach.
         */
        fun loadRoundedImageWithListener(
            context: Context?, url: String, view: ImageView, @DrawableRes placeholder: Int?,
            radiusDp: Int, centerCrop: Boolean,
            loadImageListener: ImageLoadListener?, local: Boolean, clearOnDetach: Boolean
        ) {
            if (context == null) return
            // The options start empty, and a placeholder is applied only when it is non-null.
            var requestOptions: RequestOptions = RequestOptions()
            if (placeholder != null) {
                requestOptions = requestOptions.placeholder(placeholder)
            }
            // The target is built once before branching, so both branches deliver into the same
            // listener-aware target.
            val imageViewTarget = createTarget(loadImageListener,view)
            if (local) {
                val requestTarget =  Glide.with(context)
                    .load(url)
                    .apply(requestOptions.transform(RoundedCornersTransform(radiusDp, centerCrop)))
                    .into(imageViewTarget)
                if (clearOnDetach) {
                    requestTarget.clearOnDetach()
                }
            } else {
                val requestTarget = Glide.with(context)
                    .load(buildGlideUrl(url))
                    .apply(requestOptions.transform(RoundedCornersTransform(radiusDp, centerCrop)))
                    .into(imageViewTarget)
                if (clearOnDetach) {
                    requestTarget.clearOnDetach()
                }
            }
        }


        /**
         * Loads without any transform, keeping the image's own shape. It otherwise follows the
         * same local and placeholder rules as loadRoundedImageWithListener.
         */
        fun loadPlainImage(
            context: Context?,
            url: String,
            view: ImageView,
            @DrawableRes placeholder: Int?,
            loadImageListener: ImageLoadListener?,
            local: Boolean
        ) {
            if (context == null) return
            var requestOptions: RequestOptions = RequestOptions()
            if (placeholder != null) {
                requestOptions = requestOptions.placeholder(placeholder)
            }

            val imageViewTarget = createTarget(
                loadImageListener,
                view
            )
            if (local) {
                Glide.with(context)
                    .load(url)
                    .apply(requestOptions)
                    .into(imageViewTarget)
            } else {
                Glide.with(context)
                    .load(buildGlideUrl(url))
                    .apply(requestOptions)
                    .into(imageViewTarget)
            }
        }

    }
}
