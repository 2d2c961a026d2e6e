package com.norvinor.market.ui.widget.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.norvinor.gamebox.R

/**
 * A row of dots, one a page; the current page's dot takes the primary colour, and the colour
 * passes to the next dot as the pager moves.
 */
class DotsIndicator(context: Context, attrs: AttributeSet?) : BaseDotsIndicator(context, attrs) {

    private val dotSize = 6 * resources.displayMetrics.density
    private val dotSpacing = 6 * resources.displayMetrics.density
    private val selectedColor = ContextCompat.getColor(context, R.color.color_primary)
    private val dotColor = Color.parseColor("#DDDDDD")
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = if (pageCount > 0) pageCount * dotSize + (pageCount - 1) * dotSpacing else 0f
        setMeasuredDimension(
            resolveSize((width + paddingLeft + paddingRight).toInt(), widthMeasureSpec),
            resolveSize((dotSize + paddingTop + paddingBottom).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        // Hidden for a single page, as there is nothing to choose between.
        if (pageCount <= 1) return
        val rowWidth = pageCount * dotSize + (pageCount - 1) * dotSpacing
        var cx = (width - rowWidth) / 2 + dotSize / 2
        val cy = height / 2f
        for (i in 0 until pageCount) {
            val share = when (i) {
                position -> 1 - positionOffset
                (position + 1) % pageCount -> positionOffset
                else -> 0f
            }
            paint.color = ColorUtils.blendARGB(dotColor, selectedColor, share)
            canvas.drawCircle(cx, cy, dotSize / 2, paint)
            cx += dotSize + dotSpacing
        }
    }
}
