/*
 * Maps TextView touches to the PressableSpanListener under the finger and drives a
 * press-then-click cycle. getPressedSpan converts the touch point to layout coordinates, finds the
 * character offset there, and returns the first matching span or null. onTouchEvent presses the
 * span and selects its range on DOWN, drops it if a MOVE leaves it, and clicks it on UP. Any other
 * action clears the state. Between events only a weak reference to the pressed span is held. Each
 * branch reports the hit result to a widget that implements TouchSpanHitReceiver and returns that
 * same value.
 */
package com.norvinor.core.widget

import android.text.Selection
import android.text.Spannable
import android.view.MotionEvent
import android.widget.TextView
import com.norvinor.core.utils.AppLogger
import java.lang.ref.WeakReference

/**
 * 处理 TextView 中自定义 span 的触摸高亮逻辑
 */
class SpanTouchHandler {
    /**
     * Set only on DOWN and cleared on UP, on other actions and when a MOVE leaves the span.
     */
    private var pressedSpanRef: WeakReference<PressableSpanListener>? = null

    /**
     * 根据触摸位置查找对应的 span
     */
    fun getPressedSpan(
        widget: TextView,
        spannable: Spannable,
        event: MotionEvent
    ): PressableSpanListener? {
        val touchX = event.x.toInt()
        val touchY = event.y.toInt()

        // 减去 padding、加上 scroll，得到布局中的实际坐标
        var x = touchX
        var y = touchY
        // Example: touch x 50, totalPaddingLeft 16 and scrollX 0 give a layout x of 34.
        x -= widget.totalPaddingLeft
        y -= widget.totalPaddingTop
        x += widget.scrollX
        y += widget.scrollY

        val layout = widget.layout
        val line = layout.getLineForVertical(y)
        return try {
            var off = layout.getOffsetForHorizontal(line, x.toFloat())
            // A touch left or right of the line's text gets offset -1 instead of snapping to the
            // nearest character.
            if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
                off = -1
            }
            val candidates =
                spannable.getSpans(off, off, PressableSpanListener::class.java)

            // When spans overlap, only the first one returned is used.
            if (candidates.isNotEmpty()) candidates[0] else null
        } catch (e: IndexOutOfBoundsException) {
            // A bad offset is logged and treated as no hit.
            AppLogger.debugWithThrowable(toString(), "getPressedSpan", e)
            null
        }
    }

    /**
     * TextView 的 onTouchEvent 分发入口
     */
    fun onTouchEvent(widget: TextView?, spannable: Spannable?, event: MotionEvent?): Boolean {
        // A null argument means the event is not handled.
        if (widget == null || spannable == null || event == null) return false
        var handled = false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val span = getPressedSpan(widget, spannable, event)
                if (span != null) {
                    span.setPressed(true)
                    Selection.setSelection(
                        spannable,
                        spannable.getSpanStart(span),
                        spannable.getSpanEnd(span)
                    )
                    pressedSpanRef = WeakReference(span)
                }
                handled = span != null
                (widget as? TouchSpanHitReceiver)?.setTouchSpanHit(handled)
            }

            MotionEvent.ACTION_MOVE -> {
                val hitSpan = getPressedSpan(widget, spannable, event)
                var cached = pressedSpanRef?.get()
                // Leaving the span unpresses it and clears the selection. Moving back does not
                // press it again, since only DOWN sets the reference.
                if (cached != null && cached != hitSpan) {
                    cached.setPressed(false)
                    cached = null
                    pressedSpanRef = null
                    Selection.removeSelection(spannable)
                }
                // The result stays true only while the finger remains on the pressed span.
                handled = cached != null
                (widget as? TouchSpanHitReceiver)?.setTouchSpanHit(handled)
            }

            MotionEvent.ACTION_UP -> {
                val cached = pressedSpanRef?.get()
                if (cached != null) {
                    cached.setPressed(false)
                    if (event.action == MotionEvent.ACTION_UP) {
                        // The click fires only if the span stayed pressed through every MOVE.
                        cached.onClick(widget)
                    }
                    handled = true
                }
                pressedSpanRef = null
                Selection.removeSelection(spannable)
                (widget as? TouchSpanHitReceiver)?.setTouchSpanHit(handled)
            }

            else -> {
                // Covers ACTION_CANCEL and any other action, which end the press without a click.
                pressedSpanRef?.get()?.setPressed(false)
                (widget as? TouchSpanHitReceiver)?.setTouchSpanHit(false)
                pressedSpanRef = null
                Selection.removeSelection(spannable)
            }
        }
        return handled
    }

}
