/*
 * Decides from the first moves of a gesture whether it is a drag along the configured axis. Once
 * it is, it keeps asking the parent not to intercept, so an outer scroller does not take the
 * gesture. All work happens in onInterceptTouchEvent, which only observes and returns
 * FrameLayout's answer, so children still receive the events. The drag flag is reset on down, up
 * and cancel.
 */
package com.norvinor.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import com.norvinor.core.R
import kotlin.math.abs

/**
 * 按设置的方向判断拖动，拖动时禁止父布局拦截触摸事件
 */
class FixDragLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Read from android:orientation; 0 equals LinearLayoutCompat.HORIZONTAL, so horizontal is the
     * default. Any other value leaves dragging false.
     */
    private var orientation: Int = 0
    private var dragging = false
    private var downX: Float = 0.0f
    private var downY: Float = 0.0f

    init {
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.FixDragLayout)
            orientation = ta.getInt(R.styleable.FixDragLayout_android_orientation, 0)
            ta.recycle()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                this.downX = ev.x
                this.downY = ev.y
                dragging = false
            }

            MotionEvent.ACTION_MOVE -> {
                // Once a drag is recognised it stays set until the next down, up or cancel, so
                // later diagonal moves do not release the parent.
                if (!dragging) {
                    val dx = abs(ev.x - this.downX)
                    val dy = abs(ev.y - this.downY)
                    when (orientation) {
                        // Example: touchSlop 8, dx 12 and dy 5 start a horizontal drag; dx 12 and
                        // dy 15 do not, since the vertical motion is larger.
                        LinearLayoutCompat.HORIZONTAL -> dragging = dx > this.touchSlop && dx > dy
                        LinearLayoutCompat.VERTICAL -> dragging = dy > this.touchSlop && dy > dx
                    }
                }
                // Sent on every move; before a drag is recognised this passes false, leaving the
                // parent free to take the gesture.
                parent.requestDisallowInterceptTouchEvent(dragging)
            }

            MotionEvent.ACTION_UP -> {
                dragging = false
                parent.requestDisallowInterceptTouchEvent(false)
            }

            MotionEvent.ACTION_CANCEL -> {
                dragging = false
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    companion object
}
