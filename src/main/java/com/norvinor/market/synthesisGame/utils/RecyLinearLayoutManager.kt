/*
 * A LinearLayoutManager, vertical by default, whose scrolling is off in both directions until its
 * setters enable it. Each direction scrolls only when its flag is true and the base class also
 * allows it for the current orientation.
 */
package com.norvinor.market.synthesisGame.utils

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

class RecyLinearLayoutManager(val context: Context?) :
    LinearLayoutManager(context) {
    private var horizontalScrollEnabled = false
    private var verticalScrollEnabled = false

    override fun canScrollHorizontally(): Boolean {
        return horizontalScrollEnabled && super.canScrollHorizontally()
    }

    override fun canScrollVertically(): Boolean {
        return verticalScrollEnabled && super.canScrollVertically()
    }

    fun setHorizontalScrollEnabled(isHorizontalScrollEnabled: Boolean) {
        this.horizontalScrollEnabled = isHorizontalScrollEnabled
    }

    fun setVerticalScrollEnabled(isVerticalScrollEnabled: Boolean) {
        this.verticalScrollEnabled = isVerticalScrollEnabled
    }
}
