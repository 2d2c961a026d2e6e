/*
 * A ClickableSpan that swaps its text and background colours between normal and pressed values,
 * driven by setPressed from a touch handler. Clicks reach onSpanClicked only while the widget is
 * attached to a window.
 */
package com.norvinor.core.widget

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.view.ViewCompat

/**
 * 支持按下态颜色的交互 Span，可与 SpanTouchHandler 配合使用
 *
 * @param normalTextColor 默认文字色
 * @param pressedTextColor 按下文字色
 * @param normalBackgroundColor 默认背景色
 * @param pressedBackgroundColor 按下背景色
 */
abstract class PressableClickableSpan(
    private var normalTextColor: Int,
    private var pressedTextColor: Int = normalTextColor,
    private val normalBackgroundColor: Int = Color.TRANSPARENT,
    private val pressedBackgroundColor: Int = Color.TRANSPARENT
) : ClickableSpan(), PressableSpanListener {

    private var pressed = false
    private var underline = false

    override fun setPressed(pressed: Boolean) {
        this.pressed = pressed
    }

    override fun onClick(widget: View) {
        // Clicks that arrive after the view is detached are dropped.
        if (ViewCompat.isAttachedToWindow(widget)) {
            onSpanClicked(widget)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // The pressed flag is read only when the text redraws, so setPressed alone does not
        // repaint.
        ds.color = if (pressed) pressedTextColor else normalTextColor
        ds.bgColor = if (pressed) pressedBackgroundColor else normalBackgroundColor
        ds.isUnderlineText = underline
    }

    /**
     * span 点击回调
     */
    abstract fun onSpanClicked(widget: View?)
}
