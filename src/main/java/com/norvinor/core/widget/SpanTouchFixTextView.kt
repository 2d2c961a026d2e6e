package com.norvinor.core.widget

import android.content.Context
import android.text.Spannable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView

/**
 * TextView whose pressable spans (PressableSpanListener) take their own touches: a touch on such
 * a span neither presses nor clicks the view itself, a touch elsewhere does.
 */
open class SpanTouchFixTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr), TouchSpanHitReceiver {

    private var touchSpanHit = false
    private var pressedRecord = false

    /**
     * Routes touches on the text through LinkTouchMovementMethod, which hands them to the span
     * under the finger; called after spans are set.
     */
    fun updateSpanTouchFix() {
        val method = LinkTouchMovementMethod.getMovementMethod()
        if (movementMethod !== method) {
            val wasClickable = isClickable
            val wasLongClickable = isLongClickable
            movementMethod = method
            // setMovementMethod makes the view clickable and focusable; keep what it was.
            isClickable = wasClickable
            isLongClickable = wasLongClickable
            isFocusable = false
        }
    }

    override fun setTouchSpanHit(hit: Boolean) {
        if (touchSpanHit != hit) {
            touchSpanHit = hit
            isPressed = pressedRecord
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (text !is Spannable) {
            return super.onTouchEvent(event)
        }
        // The movement method, reached through super, sets touchSpanHit for this event.
        touchSpanHit = true
        val handled = super.onTouchEvent(event)
        return handled || touchSpanHit
    }

    override fun performClick(): Boolean = if (touchSpanHit) false else super.performClick()

    override fun performLongClick(): Boolean = if (touchSpanHit) false else super.performLongClick()

    override fun setPressed(pressed: Boolean) {
        pressedRecord = pressed
        super.setPressed(pressed && !touchSpanHit)
    }
}
