/*
 * Wraps Glide for the app's image views. URL loads built here go through request, which resolves
 * the url with GlideUtils. It then wraps http addresses with createGlideUrl and strips the
 * signature from anything else. Rect and circle loads hand everything to GlideUtils, and resource
 * loads go straight to Glide. Corner options come from roundedOptions, and loadTransformedImage
 * adds a private transformation that rounds and outlines in one pass. A null context always falls
 * back to the ImageView's own context.
 */
package com.norvinor.market.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.bumptech.glide.request.RequestOptions
import com.norvinor.core.http.glide.GlideUtils
import com.norvinor.gamebox.R
import java.security.MessageDigest

/**
 * The app's image loading entry points: server paths are resolved and signed by [GlideUtils],
 * and a placeholder resource stands in while loading and on error.
 */
object GlideImageLoader {

    /** Loads [url] as it is, with no corner or size transform. */
    @JvmStatic
    @JvmOverloads
    fun loadImageNoSize(context: Context?, url: String?, imageView: ImageView, @DrawableRes placeholder: Int = 0) {
        // The placeholder defaults to 0, and the same resource serves as both placeholder and
        // error image.
        request(context ?: imageView.context, url)
            .placeholder(placeholder)
            .error(placeholder)
            .into(imageView)
    }

    /** Loads [url] cropped to the view with [radius] px corners. */
    @JvmStatic
    fun loadRectImage(context: Context?, url: String?, imageView: ImageView, @DrawableRes placeholder: Int, radius: Int) {
        // Corner rounding and URL handling are left to GlideUtils here rather than to request.
        GlideUtils.loadUrlImage(context ?: imageView.context, url, imageView, radius, placeholder)
    }

    /** An app icon: rounded corners and the default app icon as placeholder. */
    @JvmStatic
    fun loadAppIcon(context: Context?, url: String?, imageView: ImageView, radius: Int) {
        loadRectImage(context, url, imageView, R.drawable.ic_default_for_app_icon, radius)
    }

    @JvmStatic
    fun loadResourceImage(context: Context?, @DrawableRes resId: Int, imageView: ImageView) {
        // No placeholder and no transform are applied to the resource.
        Glide.with(context ?: imageView.context).load(resId).into(imageView)
    }

    @JvmStatic
    fun loadResourceRectImage(context: Context?, @DrawableRes resId: Int, imageView: ImageView, @DrawableRes placeholder: Int, radius: Int) {
        // This uses the same centre crop and corner rule as createRoundedOptions, with a drawable
        // resource as placeholder and error image.
        Glide.with(context ?: imageView.context).load(resId)
            .apply(roundedOptions(radius).placeholder(placeholder).error(placeholder))
            .into(imageView)
    }

    /** A circle crop with a [borderWidth] px ring of [borderColor]; zero width draws no ring. */
    @JvmStatic
    fun loadCircleImage(context: Context?, url: String?, imageView: ImageView, @DrawableRes placeholder: Int, borderWidth: Int, @ColorInt borderColor: Int) {
        GlideUtils.loadUrlImage(
            context ?: imageView.context, url, imageView, borderWidth, placeholder, borderColor,
            GlideUtils.TransformType.CIRCLE
        )
    }

    /** Rounded corners of [radius] px framed by a [borderWidth] px line of [borderColor]. */
    @JvmStatic
    fun loadTransformedImage(
        context: Context?, url: String?, imageView: ImageView, @DrawableRes placeholder: Int,
        radius: Int, borderWidth: Int, @ColorInt borderColor: Int
    ) {
        // CenterCrop runs first, so the ring is drawn on a bitmap already cut to the view's size
        // and stays fully visible.
        request(context ?: imageView.context, url)
            .transform(CenterCrop(), RoundedBorder(radius, borderWidth, borderColor))
            .placeholder(placeholder)
            .error(placeholder)
            .into(imageView)
    }

    /** Options for a centre crop with [radius] px corners and the color [colorRes] as placeholder. */
    @JvmStatic
    fun createRoundedOptions(context: Context, @ColorRes colorRes: Int, radius: Int): RequestOptions {
        // The colour is resolved once into a drawable that is reused for placeholder and error.
        val color = ColorDrawable(ContextCompat.getColor(context, colorRes))
        return roundedOptions(radius).placeholder(color).error(color)
    }

    /** Hides the view when there is no [url], else shows it and loads the image. */
    @JvmStatic
    fun loadImageOrHide(context: Context?, url: String?, imageView: ImageView) {
        // isNullOrBlank treats null, empty and whitespace-only urls alike.
        if (url.isNullOrBlank()) {
            imageView.visibility = View.GONE
            return
        }
        // Made visible again so a view hidden by an earlier call shows the new image.
        imageView.visibility = View.VISIBLE
        loadImageNoSize(context, url, imageView)
    }

    /**
     * RoundedCorners is added only for a positive radius; 0 or less gives a plain centre crop.
     */
    private fun roundedOptions(radius: Int): RequestOptions =
        if (radius > 0) RequestOptions().transform(CenterCrop(), RoundedCorners(radius))
        else RequestOptions().transform(CenterCrop())

    private fun request(context: Context, url: String?): RequestBuilder<Drawable> {
        val manager = Glide.with(context)
        // A null url goes to Glide as a null model without passing through GlideUtils.
        if (url == null) return manager.load(null as String?)
        val imageUrl = GlideUtils.resolveImageUrl(url)
        // startsWith("http") also matches https addresses.
        return if (imageUrl.startsWith("http")) manager.load(GlideUtils.createGlideUrl(imageUrl))
        else manager.load(GlideUtils.stripSignature(imageUrl))
    }

    private class RoundedBorder(private val radius: Int, private val width: Int, private val color: Int) :
        BitmapTransformation() {
        override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
            // roundedCorners needs a positive radius, so 0 is raised to 1.
            val rounded = TransformationUtils.roundedCorners(pool, toTransform, radius.coerceAtLeast(1))
            if (width <= 0) return rounded
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeWidth = width.toFloat()
                this.color = this@RoundedBorder.color
            }
            // The rect is inset by half the stroke so the whole line falls inside the bitmap: a 4
            // px border runs along a rect 2 px in from each edge.
            val half = width / 2f
            val rect = RectF(half, half, rounded.width - half, rounded.height - half)
            // The ring is drawn straight onto the rounded bitmap, which is then returned.
            Canvas(rounded).drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
            return rounded
        }

        override fun updateDiskCacheKey(messageDigest: MessageDigest) {
            // Radius, width and colour all go into the disk cache key, so differently framed
            // versions of one image are cached apart.
            messageDigest.update("GlideImageLoader.RoundedBorder$radius,$width,$color".toByteArray(Key.CHARSET))
        }

        /**
         * equals and hashCode use the same three values as the cache key, so equal transformations
         * match in Glide's memory cache.
         */
        override fun equals(other: Any?) =
            other is RoundedBorder && other.radius == radius && other.width == width && other.color == color

        override fun hashCode() = (radius * 31 + width) * 31 + color
    }
}
