/*
 * Makes its content draggable inside its parent and, when released after a drag, bounces it to the
 * parent's left or right edge. onLayout records margin-based limits, and ACTION_DOWN samples the
 * parent's size and window position. ACTION_MOVE shifts the view by each finger delta, clamped to
 * the parent, and ACTION_UP animates the snap. The isDrag and isAttach flags from XML switch
 * dragging and snapping on or off. Once a move passes the threshold, events are consumed, so the
 * release is not also taken as a click.
 */
package com.norvinor.core.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import android.widget.FrameLayout
import com.norvinor.core.R
import kotlin.math.sqrt

class AttachLayout : FrameLayout {
    private var lastTouchX = 0f
    private var lastTouchY = 0f
    /**
     * Set once a move passes the threshold and reset on each ACTION_DOWN; it decides whether
     * events are consumed or handed to the base handler.
     */
    private var isDragging = false

    /**
     * Threshold in pixels for starting a drag, read on first use from the dp_1 dimension.
     */
    private val mMoveDistance by lazy { resources.getDimensionPixelSize(R.dimen.dp_1) }
    private var parentWidth = 0 //父容器的宽
    private var parentHeight = 0 //父容器的高
    private var parentTopInWindow = 0 //父容器在窗口内的顶部位置

    //是否有吸附效果
    private var isAttach = false
    /**
     * isAttach and isDrag stay false when no AttributeSet is passed, because loadAttributes
     * returns early; from XML both default to true.
     */
    private var isDrag = false
    private var minX = 0f
    private var topMargin = 0f
    /**
     * Holds the width plus the end margin, so parentWidth - maxX is the x of the right-hand snap
     * position.
     */
    private var maxX = 0f
    private var maxY = 0f

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        isClickable = true
        loadAttributes(context, attrs)
    }

    private fun loadAttributes(context: Context, attrs: AttributeSet?) {
        if (attrs == null) {
            return
        }

        context.obtainStyledAttributes(attrs, R.styleable.AttachLayout).apply {
            isAttach = getBoolean(R.styleable.AttachLayout_isAttach, true)
            isDrag = getBoolean(R.styleable.AttachLayout_isDrag, true)
            recycle()
        }
    }

    /**
     * Always reports the event as handled, so this view keeps receiving the rest of each gesture
     * even when the base dispatch declines it.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        super.dispatchTouchEvent(event)
        return true
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Refreshed on every layout, so margin changes apply to the next drag or snap; the params
        // must be MarginLayoutParams or the cast throws.
        with(layoutParams) {
            if (this != null) {
                this as MarginLayoutParams
                minX = marginStart.toFloat()
                this@AttachLayout.topMargin = this.topMargin.toFloat()
                maxX = measuredWidth + marginEnd.toFloat()
                maxY = measuredHeight + bottomMargin.toFloat()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {

        if (event == null || !isDrag) {
            return super.onTouchEvent(event)
        }
        val rawX = event.rawX
        val rawY = event.rawY

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // 记录初次按下的位置
                isDragging = false
                lastTouchX = rawX
                lastTouchY = rawY
                // Parent size and position are sampled once per gesture, so a parent resized
                // mid-drag is only seen on the next press.
                parent.let {
                    if (it is ViewGroup) {
                        IntArray(2).let { location ->
                            it.getLocationInWindow(location)
                            parentHeight = it.measuredHeight
                            parentWidth = it.measuredWidth
                            parentTopInWindow = location[1]
                        }
                    }
                }
            }

            MotionEvent.ACTION_MOVE -> {
                // These locals shadow the fields: x is kept in minX..parentWidth - width (parent
                // 1080, view 200 gives 880) and y in 0..parentHeight - height.
                val maxX = parentWidth - measuredWidth.toFloat()
                val maxY = parentHeight - measuredHeight.toFloat()
                // A finger left or right of the parent's span, or below its bottom counted from
                // its window top, ends this move without moving the view; during a drag the event
                // is still consumed.
                if (!(rawX in 0f..parentWidth.toFloat() && rawY in 0f..(parentHeight + parentTopInWindow).toFloat())) {
                    return if (!isDragging) super.onTouchEvent(event) else isDragging
                }
                // 计算滑动距离
                val tempTouchX = rawX - lastTouchX
                val tempTouchY = rawY - lastTouchY
                if (!isDragging) {
                    // The first two tests catch only rightward or downward motion; the distance
                    // test covers any direction, e.g. a delta of (-3, -4) has length 5.
                    isDragging =
                        tempTouchX >= mMoveDistance
                                || tempTouchY >= mMoveDistance
                                || sqrt(tempTouchX * tempTouchX + tempTouchY * tempTouchY) >= mMoveDistance
                }
                // The view follows every move event, even before the threshold is reached; only
                // the decision to consume waits for isDragging.
                val tempX = x
                val tempY = y
                val agX = tempX + tempTouchX
                val agY = tempY + tempTouchY
                // 更新视图位置
                val moveX = if (agX < minX) {
                    minX
                } else if (agX > maxX) {
                    maxX
                } else
                    agX

                val moveY = if (agY < 0) {
                    0f
                } else if (agY > maxY) {
                    maxY
                } else agY

                x = moveX
                y = moveY

                // 记录上次触摸位置
                lastTouchX = rawX
                lastTouchY = rawY
            }

            MotionEvent.ACTION_UP -> if (isAttach && isDragging) {
                // The side comes from the last raw touch x against half the parent width (integer
                // division, 540 for 1080); with parent 1080, view 200 and end margin 16 the right
                // target is 864.
                if (lastTouchX <= parentWidth / 2) {
                    // 放到屏幕左边
                    animate().setInterpolator(BounceInterpolator()).setDuration(500).x(minX).start()
                } else {
                    // 放到屏幕右边
                    animate().setInterpolator(BounceInterpolator()).setDuration(500)
                        .x(parentWidth - maxX).start()
                }
            }
        }
        // Consuming events while dragging keeps the release from also counting as a click; the base
        // handler gets them only as a cancel.
        return if (!isDragging) super.onTouchEvent(event) else {
            // The copy is turned into a cancel so the base handler drops any press it was
            // tracking, then recycled because obtain takes it from a shared pool.
            val cancel = MotionEvent.obtain(event)
            cancel.action = MotionEvent.ACTION_CANCEL
            super.onTouchEvent(cancel)
            cancel.recycle()
            isDragging
        }
    }
}
