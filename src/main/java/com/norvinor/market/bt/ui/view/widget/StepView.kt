/*
 * Draws a fixed four-step progress bar: filled circles labelled "01" to "04", spaced evenly across
 * the width, centred vertically and joined by horizontal lines. The constructor builds the paints
 * and sizes once. onMeasure records the measured size in viewWidth and viewHeight, and onDraw uses
 * those values to place every shape, so drawing depends on a measure pass having run first.
 */
package com.norvinor.market.bt.ui.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.norvinor.core.utils.ScreenUtils
import com.beizi.ad.R

class StepView : View {
    private var textPaint: Paint? = null
    private var circlePaint: Paint? = null
    private var linePaint: Paint? = null
    private var textBounds: Rect? = null
    private var strokeWidth = 0f
    private var circleRadius = 0f
    private var viewWidth = 0
    private var viewHeight = 0

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initPaints(context)
    }

    /**
     * Sizes are given in dp or sp and converted to pixels, so the circle has a 12dp radius and the
     * line a 1dp stroke on any screen density.
     */
    private fun initPaints(context: Context) {
        strokeWidth = ScreenUtils.dpToPx(1f).toFloat()
        circleRadius = ScreenUtils.dpToPx(12f).toFloat()
        textPaint = Paint().apply {
            isAntiAlias = true
            textSize = ScreenUtils.spToPx(12).toFloat()
            color = ContextCompat.getColor(context, R.color.white)
            typeface = Typeface.DEFAULT_BOLD
        }

        circlePaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = ContextCompat.getColor(context, com.norvinor.gamebox.R.color.blue_5d9cec)
        }

        linePaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            // The label is needed because inside apply, a plain strokeWidth would name the Paint's
            // own property rather than the view's field.
            strokeWidth = this@StepView.strokeWidth
            color = ContextCompat.getColor(context, com.norvinor.gamebox.R.color.blue_5d9cec)
        }

        textBounds = Rect()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        for (i in 1 until 5) {
            val text = "0$i"
            // Each step sits at the centre of its quarter of the width, so a 400px width puts
            // centres at 50, 150, 250 and 350.
            val cx = viewWidth / 4f * i - viewWidth / 4f / 2
            val cy = viewHeight / 2f
            val textX = cx - textPaint!!.measureText(text) / 2
            textPaint?.getTextBounds(text, 0, text.length, textBounds)
            // Offsetting by half the measured glyph height puts the text baseline roughly at the
            // vertical centre of the circle.
            val textY = cy + textBounds!!.height() / 2
            canvas.drawCircle(cx, cy, circleRadius, circlePaint!!)
            canvas.drawText(text, textX, textY, textPaint!!)

            // Each line runs from this circle's edge to the next centre; the next circle is drawn
            // afterwards and covers the line's end.
            if (i < 4) {
                val int_lineStartX = cx + circleRadius
                val int_lineStopX = cx + viewWidth / 4f
                canvas.drawLine(int_lineStartX, cy, int_lineStopX, cy, linePaint!!)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // Only an exact width or height is used as given; any other mode falls back to the screen
        // width and to a height of one circle diameter.
        val width =
            if (widthMode == MeasureSpec.EXACTLY) MeasureSpec.getSize(widthMeasureSpec) else ScreenUtils.getScreenWidth()
        val height =
            if (heightMode == MeasureSpec.EXACTLY) MeasureSpec.getSize(heightMeasureSpec) else (circleRadius * 2).toInt()
        viewWidth = width
        viewHeight = height

        setMeasuredDimension(width, height)
    }
}
