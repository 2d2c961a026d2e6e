/*
 * Provides one shared LinkMovementMethod that offers each touch to a SpanTouchHandler first and
 * uses the platform's plain Touch handling only when that handler returns false.
 */
package com.norvinor.core.widget

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.text.method.Touch
import android.view.MotionEvent
import android.widget.TextView

/**
 * @description :事件处理类
 */
class LinkTouchMovementMethod private constructor(): LinkMovementMethod() {

    companion object {
        private val instance: LinkTouchMovementMethod by lazy { InstanceHolder.instance }

        fun getMovementMethod(): MovementMethod? {
            return instance
        }
    }

    private val clickHandler = SpanTouchHandler()

    override fun onTouchEvent(widget: TextView?, buffer: Spannable?, event: MotionEvent?): Boolean {
        // Short-circuit: when clickHandler consumes the event, Touch.onTouchEvent is not called
        // for it.
        return clickHandler.onTouchEvent(widget, buffer, event) || Touch.onTouchEvent(widget, buffer, event)
    }

    /**
     * The holder object creates the single instance when the lazy property is first read.
     */
    private object InstanceHolder {
        val instance = LinkTouchMovementMethod()
    }
}
