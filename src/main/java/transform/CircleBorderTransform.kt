/*
 * A Glide transformation that crops the image to a circle and, when a border width is set, strokes
 * a ring inside the edge of the cropped bitmap. The cache key, equals and hashCode all cover both
 * constructor values, so results with different borders are cached apart.
 */
package transform

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/** Crops to a circle and rings it with a [borderWidthDp] dp line of [borderColor]; no ring by default. */
class CircleBorderTransform @JvmOverloads constructor(
    private val borderWidthDp: Int = 0,
    private val borderColor: Int = 0
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val result = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight)
        if (borderWidthDp > 0) {
            // Converts dp to px with the system display density, e.g. 2 dp at density 3 gives a 6
            // px stroke.
            val width = borderWidthDp * Resources.getSystem().displayMetrics.density
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeWidth = width
                color = borderColor
            }
            val size = minOf(result.width, result.height) / 2f
            // A stroke straddles its path, so the radius shrinks by half the width to keep the
            // ring inside the bitmap; e.g. a 100 px side with a 6 px width gives radius 47.
            Canvas(result).drawCircle(result.width / 2f, result.height / 2f, size - width / 2, paint)
        }
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("transform.CircleBorderTransform$borderWidthDp,$borderColor".toByteArray(Key.CHARSET))
    }

    override fun equals(other: Any?) =
        other is CircleBorderTransform && other.borderWidthDp == borderWidthDp && other.borderColor == borderColor

    override fun hashCode() = borderWidthDp * 31 + borderColor
}
