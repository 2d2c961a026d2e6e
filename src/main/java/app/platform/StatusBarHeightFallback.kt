package app.platform

import android.content.Context

/**
 * The status bar height the system declares (its status_bar_height dimension), or 24dp.
 */
object StatusBarHeightFallback {

    @JvmStatic
    fun getHeight(context: Context): Int {
        val resources = context.resources
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else (24 * resources.displayMetrics.density + 0.5f).toInt()
    }
}
