/*
 * The frame hosts the view built by its current navigator and relays the pager's three callbacks
 * to that navigator. While no navigator is set, those callbacks do nothing.
 */
package com.norvinor.market.bt.ui.view.widget.magicindicator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * Page indicator frame: it shows its navigator's view and hands it the pager's page events.
 */
class MagicIndicator(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /** Draws the indicator and follows the pages. */
    interface Navigator {
        fun createView(context: Context): View
        fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)
        fun onPageSelected(position: Int)
        fun onPageScrollStateChanged(state: Int)
    }

    var navigator: Navigator? = null
        set(value) {
            field = value
            // Setting a navigator drops the old view before building the new one, and the new view
            // fills the frame. Setting null leaves the frame empty.
            removeAllViews()
            value?.let { addView(it.createView(context), LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
        }

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        navigator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    fun onPageSelected(position: Int) {
        navigator?.onPageSelected(position)
    }

    fun onPageScrollStateChanged(state: Int) {
        navigator?.onPageScrollStateChanged(state)
    }
}
