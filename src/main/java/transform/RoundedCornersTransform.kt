/*
 * A Glide transformation that can centre-crop to the target size, rounds the corners and strokes a
 * border inset inside the edge. All four constructor values go into the cache key, equals and
 * hashCode, so results that differ in any of them are cached apart. The secondary constructors
 * default to no border and to cropping.
 */
package transform

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Rounds the corners by [radiusDp] dp, after a centre crop to the target size when [centerCrop]
 * is set, and frames the image with a [borderWidthDp] dp line of [borderColor].
 */
class RoundedCornersTransform(
    private val radiusDp: Int,
    private val borderWidthDp: Int,
    private val borderColor: Int,
    private val centerCrop: Boolean
) : BitmapTransformation() {

    constructor(radiusDp: Int) : this(radiusDp, 0, 0, true)
    constructor(radiusDp: Int, centerCrop: Boolean) : this(radiusDp, 0, 0, centerCrop)
    constructor(radiusDp: Int, borderWidthDp: Int, borderColor: Int) : this(radiusDp, borderWidthDp, borderColor, true)

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val density = Resources.getSystem().displayMetrics.density
        val source = if (centerCrop) TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight) else toTransform
        val radius = radiusDp * density
        // Glide's roundedCorners rejects a radius below 1, so a 0 dp radius becomes 1 px; e.g. 4
        // dp at density 2.5 is 10 px.
        val result = TransformationUtils.roundedCorners(pool, source, radius.toInt().coerceAtLeast(1))
        if (borderWidthDp > 0) {
            val width = borderWidthDp * density
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeWidth = width
                color = borderColor
            }
            // The rect is inset by half the stroke so the whole border lies inside the bitmap; it
            // uses the unclamped float radius, so a 0 dp radius still draws square border corners.
            val half = width / 2
            Canvas(result).drawRoundRect(RectF(half, half, result.width - half, result.height - half), radius, radius, paint)
        }
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("transform.RoundedCornersTransform$radiusDp,$borderWidthDp,$borderColor,$centerCrop".toByteArray(Key.CHARSET))
    }

    override fun equals(other: Any?) = other is RoundedCornersTransform && other.radiusDp == radiusDp &&
        other.borderWidthDp == borderWidthDp && other.borderColor == borderColor && other.centerCrop == centerCrop

    /**
     * Each field folds in with factor 31, and centerCrop counts as 1 or 0.
     */
    override fun hashCode() = ((radiusDp * 31 + borderWidthDp) * 31 + borderColor) * 31 + if (centerCrop) 1 else 0
}
