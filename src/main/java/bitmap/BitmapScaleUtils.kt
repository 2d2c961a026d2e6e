package bitmap

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

/** Bitmap scaling for Glide transformations that TransformationUtils does not offer. */
object BitmapScaleUtils {
    /** Stretches the whole bitmap to exactly [width] x [height], like ImageView.ScaleType.FIT_XY. */
    @JvmStatic
    fun fitXY(pool: BitmapPool, toTransform: Bitmap, width: Int, height: Int): Bitmap {
        if (toTransform.width == width && toTransform.height == height) return toTransform
        val result = pool.get(width, height, toTransform.config ?: Bitmap.Config.ARGB_8888)
        result.setHasAlpha(toTransform.hasAlpha())
        Canvas(result).drawBitmap(toTransform, null, Rect(0, 0, width, height), Paint(Paint.FILTER_BITMAP_FLAG))
        return result
    }
}
