package app.platform

import android.content.Context

/**
 * Notch size on systems that report it through com.huawei.android.util.HwNotchSizeUtil (Android 8
 * phones, before the platform cutout API): width and height in pixels, or zeros.
 */
object CutoutHeightProvider {
    private const val NOTCH_UTIL = "com.huawei.android.util.HwNotchSizeUtil"

    @JvmStatic
    fun isSupported(): Boolean = try {
        Class.forName(NOTCH_UTIL).getMethod("hasNotchInScreen").invoke(null) as Boolean
    } catch (e: Throwable) {
        false
    }

    @JvmStatic
    fun getHeight(context: Context): IntArray = try {
        Class.forName(NOTCH_UTIL, true, context.classLoader).getMethod("getNotchSize").invoke(null) as IntArray
    } catch (e: Throwable) {
        intArrayOf(0, 0)
    }
}
