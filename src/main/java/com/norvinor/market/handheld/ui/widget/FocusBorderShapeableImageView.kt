package com.norvinor.market.handheld.ui.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import com.google.android.material.imageview.ShapeableImageView
import com.norvinor.gamebox.R

/**
 * Focusable shaped image that draws a border in the focused surface colour while it has focus.
 */
class FocusBorderShapeableImageView(context: Context, attrs: AttributeSet?) : ShapeableImageView(context, attrs) {

    init {
        isFocusable = true
        setStrokeColorResource(R.color.color_surface_focused_handheld)
        strokeWidth = 0f
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        strokeWidth = if (gainFocus) resources.getDimension(R.dimen.dp_2_handheld) else 0f
    }
}
