package com.norvinor.market.handheld.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * Focusable frame around a download progress bar. Its children show the frame's focused and
 * pressed states, and a click on the frame without its own listener clicks the progress bar.
 */
class DownProgressBarFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    init {
        isFocusable = true
        isClickable = true
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.isDuplicateParentStateEnabled = true
    }

    override fun performClick(): Boolean {
        if (hasOnClickListeners()) {
            return super.performClick()
        }
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is ProgressBar) {
                return child.performClick()
            }
        }
        return super.performClick()
    }
}
