package widgetrender

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import kotlin.math.roundToInt

/**
 * Blocking bitmap loads for widget rendering (call off the main thread): centre-cropped to the
 * given px size with rounded corners. A failed load gives null.
 */
object ImageLoader {

    fun loadBitmap(context: Context, url: String?, cornerSize: Float, width: Int, height: Int): Bitmap? {
        if (url.isNullOrBlank()) return null
        return load(context, url, cornerSize, width, height)
    }

    fun loadDefaultBitmap(context: Context, @DrawableRes resId: Int, cornerSize: Float, width: Int, height: Int): Bitmap? =
        load(context, resId, cornerSize, width, height)

    private fun load(context: Context, model: Any, cornerSize: Float, width: Int, height: Int): Bitmap? = try {
        Glide.with(context.applicationContext).asBitmap().load(model)
            .transform(CenterCrop(), RoundedCorners(cornerSize.roundToInt().coerceAtLeast(1)))
            .submit(width.coerceAtLeast(1), height.coerceAtLeast(1)).get()
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
