/*
 * A square text view that draws a filled circle, an outline, centered text and a progress arc that
 * sweeps with a value from 0 to 100. restart() resets the value and posts a runnable that steps it
 * by one per tick, every timeMillis/100 milliseconds, down from 100 when progressType is 1 and up
 * from 0 otherwise, notifying the listener and redrawing after each step. The runnable stops by
 * itself once the value would leave 0..100, and stopAndReset or detaching from the window cancels
 * it early.
 */
package com.norvinor.market.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import com.norvinor.core.utils.ScreenUtils
import com.norvinor.market.R

/**
 * A circular progress bar drawn around its text.
 * Use restart() to start the countdown; setProgressType chooses its direction.
 */
class CircleCountDownProgressbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * 1 counts down from 100, anything else counts up from 0
     */
    private var progressType: Int = 0
    /**
    * inner circle color
    */
    private var inCircleColor = Color.parseColor("#505559")
    /**
     * outline color
     */
    private var outLineColor: Int = 0
    /**
     * outline stroke width
     */
    private var strokeWidth: Float = 0f

    private var progress: Int = 100

    /**
     * progress arc color
     */
    private var progressColor = 0
    /**
     * progress arc stroke width
     */
    private var progressLineWidth = 0f
    /**
     * margin radius
     */
    private var margin = 0f

    private var countdownProgressListener: ((Int) -> Unit)? = null

    private val mPaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
        }
    }

    private var timeMillis: Long = 3000

    /**
     * Reused by onDraw
     */
    private val drawingRect: Rect = Rect()
    private val path = Path()
    private val rectF = RectF()

    /**
     * With the default 3000 ms each tick waits 30 ms, so a full run of 100 steps takes about three
     * seconds; the delay is read on each tick, so setTimeMillis affects a run already in progress.
     */
    private val progressRunnable = object : Runnable {
        override fun run() {
            // Drops any other pending copy of this runnable so only one chain of ticks is
            // scheduled.
            removeCallbacks(this)
            if (progressType == 1) {
                progress--
            } else {
                progress++
            }
            // One step past the end, e.g. counting down from 0 to -1, is clamped back to 0 and the
            // chain ends without another listener call or redraw, so the listener sees 99 down to
            // 0 on a countdown and 1 up to 100 counting up.
            if (progress !in 0..100) {
                progress = clampProgress(progress)
                return
            }
            countdownProgressListener?.invoke(progress)
            invalidate()
            postDelayed(this, timeMillis/100)
        }
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            var ta: TypedArray? = null
            try {
                // Values are read by index 0 to 6, which follows the declared order of the
                // CircleCountDownProgressbar styleable; any value not set keeps the default
                // assigned before.
                ta = context.obtainStyledAttributes(attrs, R.styleable.CircleCountDownProgressbar)
                inCircleColor = ta!!.getColor(0, inCircleColor)
                outLineColor = ta.getColor(1, outLineColor)
                strokeWidth = ta.getDimension(2, strokeWidth)
                progressColor = ta.getColor(3, progressColor)
                progressLineWidth = ta.getDimension(4, progressLineWidth)
                margin = ta.getDimension(5, margin)
                timeMillis = ta.getInt(6, timeMillis.toInt()).toLong()
            } catch (e: Exception) {
                //do nothing
            } finally {
                ta?.recycle()
            }

        }
        // Runs during construction while progressType is still 0, so the initial value becomes 0.
        resetProgress()
    }

    init {
        progressLineWidth = ScreenUtils.dpToPxFloat(context, 2f)
        margin = progressLineWidth
        progressColor = Color.parseColor("#1BB079")
        initAttributes(context, attrs)
    }

    private fun clampProgress(progress: Int): Int {
        return when {
            progress > 100 -> 100
            progress < 0 -> 0
            else -> progress
        }
    }

    /**
     * Reset the progress and start the countdown
     */
    fun restart() {
        resetProgress()
        restartCountdown()
    }

    /**
     * Restart this progress bar
     */
    private fun restartCountdown() {
        stopCountdown()
        post(progressRunnable)
    }

    /**
     * Stop this progress bar
     */
    private fun stopCountdown() {
        removeCallbacks(progressRunnable)
    }

    fun resetProgress() {
        progress = if (progressType == 1) 100 else 0
        invalidate()
    }

    fun stopAndReset() {
        stopCountdown()
        resetProgress()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopCountdown()
    }

    override fun onDraw(canvas: Canvas) {
        getDrawingRect(drawingRect)
        val valueLen: Int = if (drawingRect.height() > drawingRect.width()) {
            drawingRect.width()
        } else {
            drawingRect.height()
        }
        val radius: Float = 1.0f * valueLen / 2
        // fill inner circle
        var paint = mPaint
        paint.style = Paint.Style.FILL
        paint.color = inCircleColor
        canvas.drawCircle(drawingRect.centerX().toFloat(), drawingRect.centerY().toFloat(), radius - strokeWidth, mPaint)
        // draw outline
        paint = mPaint
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.color = outLineColor
        // Drawing the outline at radius minus half its width keeps the outer edge of the stroke at
        // the radius.
        canvas.drawCircle(drawingRect.centerX().toFloat(), drawingRect.centerY().toFloat(), radius - strokeWidth / 2.0f, mPaint)
        // draw text
        val textPaint = getPaint()
        textPaint.color = currentTextColor
        textPaint.isAntiAlias = true
        textPaint.textAlign = Paint.Align.CENTER
        // Offsetting the baseline by half of descent plus ascent centers the text vertically.
        val textY = drawingRect.centerY().toFloat() - (textPaint.descent() + textPaint.ascent()) / 2
        // Text is drawn here instead of by the superclass, which onDraw never calls.
        canvas.drawText(text.toString(), drawingRect.centerX().toFloat(), textY, getPaint())
        // draw progress arc
        paint = mPaint
        paint.color = progressColor
        paint.strokeWidth = progressLineWidth
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        // Inset by the outline width plus half the arc width so the arc stroke lies just inside
        // the outline.
        val d = strokeWidth + (progressLineWidth / 2.0f)
        rectF.set(drawingRect)
        rectF.inset(d, d)
        path.reset()
        // The arc starts at 0 degrees and sweeps 360 times progress/100, e.g. 50 gives 180
        // degrees.
        path.addArc(rectF, 0F, 360 * progress.toFloat() /100);
        canvas.drawPath(path, mPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Grows the larger measured side by both stroke widths and the margin on each side and
        // forces a square; e.g. 40x20 text with strokeWidth 0, progressLineWidth 6 and margin 6
        // gives 24 + 40 = 64 px.
        val d = 2 * (strokeWidth + progressLineWidth + margin)
        val w = d + Math.max(measuredWidth, measuredHeight).toFloat()
        val size = (w + 0.5f).toInt()
        setMeasuredDimension(size, size)
    }

    fun setCountdownProgressListener(listener: ((Int) -> Unit)?) {
        countdownProgressListener = listener
    }

    fun setInCircleColor(@ColorInt color: Int) {
        inCircleColor = color
        invalidate()
    }

    fun setOutLineColor(color: Int) {
        outLineColor = color
        invalidate()
    }

    fun setProgressLineWidth(width: Float) {
        progressLineWidth = width
        invalidate()
    }

    fun setProgress(value: Int) {
        progress = clampProgress(value)
        invalidate()
    }

    fun getProgress(): Int {
        return progress
    }

    fun getProgressType(): Int {
        return progressType
    }

    /**
     * Resets the value to match the new direction but leaves a running countdown scheduled.
     */
    fun setProgressType(type: Int) {
        progressType = type
        resetProgress()
        invalidate()
    }

    fun setProgressColor(color: Int){
        progressColor = color
        invalidate()
    }

    fun setTimeMillis(timeMillis: Long) {
        this.timeMillis = timeMillis
        invalidate()
    }

    companion object

}
