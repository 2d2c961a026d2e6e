package com.norvinor.core.animation.transformer

import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * Pages shrink toward their outer edge as they leave and grow back as they come in; the page in
 * the middle is at full size.
 */
class ScaleInOutTransformer : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.pivotX = if (position < 0f) 0f else page.width.toFloat()
        page.pivotY = page.height / 2f
        val scale = if (position < -1f || position > 1f) 0f else 1f - Math.abs(position)
        page.scaleX = scale
        page.scaleY = scale
    }
}
