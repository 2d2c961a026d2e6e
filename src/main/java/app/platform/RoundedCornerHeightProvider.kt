package app.platform

import android.content.Context

/**
 * Systems that tell their screen features through android.util.FtFeature (feature 0x20: a notch
 * with rounded corners, Android 8 phones); their status bar is 27dp high.
 */
object RoundedCornerHeightProvider {

    @JvmStatic
    fun isSupported(): Boolean = try {
        Class.forName("android.util.FtFeature").getMethod("isFeatureSupport", Int::class.javaPrimitiveType)
            .invoke(null, 0x20) as Boolean
    } catch (e: Throwable) {
        false
    }

    @JvmStatic
    fun getHeight(context: Context): Int = (27 * context.resources.displayMetrics.density + 0.5f).toInt()
}
