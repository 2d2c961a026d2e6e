package com.norvinor.market.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import com.norvinor.market.R
import kotlin.math.abs

class MyViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {
    private var notScrollX = false
    private var cannotScrollY = false
    private var downX = 0f
    private var downY = 0f

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyViewPager)
        notScrollX = typedArray.getBoolean(0, false)
        typedArray.recycle()
    }

    fun setCannotY(cannotScrollY: Boolean) {
        this.cannotScrollY = cannotScrollY
    }

    fun setNotScrollX(notScrollX: Boolean) {
        this.notScrollX = notScrollX
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // A MyHsv inside the pager is being touched: its horizontal scroll keeps the gesture.
        if (isHsvTouching) return false
        // When set, the pager never intercepts, so children receive every touch and swiping
        // between pages is disabled.
        if (notScrollX) return false
        // Once a move passes 10 px from the last ACTION_DOWN on either axis, the pager claims the
        // gesture, so children never see vertical scrolls.
        if (cannotScrollY) {
            val x = event.x
            val y = event.y
            if (event.action == MotionEvent.ACTION_DOWN) {
                downX = x
                downY = y
            } else if (abs(downX - x) > 10 || abs(downY - y) > 10) {
                // The super call still runs so the pager's own drag tracking sees this event
                // before it is claimed.
                super.onInterceptTouchEvent(event)
                return true
            }
        }
        var result = false
        try {
            result = super.onInterceptTouchEvent(event)
        } catch (e: IllegalArgumentException) {
            // the event is then simply not intercepted
        }

        return result
    }

    companion object {
        /** Set by MyHsv while one of them is touched; shared by every pager. */
        @JvmField
        var isHsvTouching = false
    }
}
