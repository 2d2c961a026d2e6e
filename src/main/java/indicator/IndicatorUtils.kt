/*
 * Geometry helpers for indicator dots: dot centre positions, radius, and dp-to-pixel conversion.
 */
package indicator

import android.content.res.Resources
import indicatorconfig.IndicatorOptions

/** 指示器 帮助类  */
object IndicatorUtils {
    /** 计算屏幕指示器的正中位置的X坐标  */
    fun getIndicatorX(
        indicatorOptions: IndicatorOptions,
        maxDiameter: Float,
        index: Int,
    ): Float {
        // Example: maxDiameter 10, dotSize 8, dotSpacing 4, index 2 gives 5 + 12 * 2 = 29.
        return getRadius(maxDiameter) + (indicatorOptions.dotSize + indicatorOptions.dotSpacing) * index
    }

    fun getRadius(maxDiameter: Float): Float {
        return (maxDiameter / 2)
    }

    @JvmStatic
    fun dpToPx(dpValue: Float): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel.
        return (dpValue * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }
}
