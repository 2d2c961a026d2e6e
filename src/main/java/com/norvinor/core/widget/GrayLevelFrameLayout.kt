/*
 * Renders its own content and its children in grayscale. It draws them into an offscreen layer
 * whose paint carries a zero-saturation color filter, and the filter is applied when the layer is
 * restored onto the canvas. Both draw and dispatchDraw wrap the parent implementation between
 * saveLayer and restore. Since View.draw calls dispatchDraw, children pass through both layers,
 * and a second zero-saturation filter leaves gray output unchanged.
 */
package com.norvinor.core.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout
import app.device.BuildInfo

class GrayLevelFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    // 创建灰色画笔
    private val grayPaint: Paint = Paint().apply {
        // 设置颜色矩阵（灰度变换）
        val colorMatrix = ColorMatrix()
        colorMatrix.setSaturation(0f) // 饱和度为0，完全灰度
        colorFilter = ColorMatrixColorFilter(colorMatrix)
    }

    // 重写dispatchDraw方法，在绘制子View之前应用灰度效果
    override fun dispatchDraw(canvas: Canvas) {
        // 保存当前画布状态
        if (BuildInfo.getInstance().getSdkInt("GrayLevelFrameLayout dispatchDraw") >= 21) {
            // The saveLayer overload without flags exists from API 21; null bounds leave the layer
            // limited only by the current clip.
            canvas.saveLayer(null, grayPaint)
        } else {
            @Suppress("DEPRECATION")
            canvas.saveLayer(null, grayPaint, Canvas.ALL_SAVE_FLAG);
        }

        // 调用父类的dispatchDraw方法，绘制子View
        super.dispatchDraw(canvas)

        // 恢复画布状态
        canvas.restore()
    }

    // 可选：重写draw方法，如果需要对自身进行灰度处理
    override fun draw(canvas: Canvas) {
        // 保存画布状态
        if (BuildInfo.getInstance().getSdkInt("GrayLevelFrameLayout draw") >= 21) {
            canvas.saveLayer(null, grayPaint)
        } else {
            @Suppress("DEPRECATION")
            canvas.saveLayer(null, grayPaint, Canvas.ALL_SAVE_FLAG);
        }

        super.draw(canvas)

        // Pairs with the saveLayer above; the filtered layer is composited back onto the canvas
        // here.
        canvas.restore()
    }
}
