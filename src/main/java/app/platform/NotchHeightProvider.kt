package app.platform

import android.content.Context

/**
 * Notch height on systems that flag the notch in the ro.miui.notch property and declare its
 * height as the notch_height dimension (Android 8 phones, before the platform cutout API).
 */
object NotchHeightProvider {

    @JvmStatic
    fun isSupported(): Boolean = try {
        val properties = Class.forName("android.os.SystemProperties")
        properties.getMethod("getInt", String::class.java, Int::class.javaPrimitiveType).invoke(null, "ro.miui.notch", 0) == 1
    } catch (e: Throwable) {
        false
    }

    @JvmStatic
    fun getHeight(context: Context): Int {
        val resources = context.resources
        val id = resources.getIdentifier("notch_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
