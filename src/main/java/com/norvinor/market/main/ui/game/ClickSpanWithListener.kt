/*
 * A pressable text span that forwards each span click to the supplied View.OnClickListener,
 * passing along the widget, which may be null.
 */
package com.norvinor.market.main.ui.game

import android.view.View

import com.norvinor.core.widget.PressableClickableSpan

/**
 * 带监听器的ClickableSpan
 */
internal class ClickSpanWithListener(color: Int, private val listener: View.OnClickListener) : PressableClickableSpan(color) {
    override fun onSpanClicked(widget: View?) {
        listener.onClick(widget)
    }
}
