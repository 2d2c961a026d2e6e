/*
 * Singleton that SnapScrollListener calls to set the scrolling flag, query a pending snap and
 * request a snap by distance.
 */
package com.norvinor.market.ui.widget.vprv

object SnapStateHelper {

    fun setScrolling(helper: SnapStateHelper?, scrolling: Boolean) {
        throw NullPointerException()
    }

    fun isSnapPending(helper: SnapStateHelper?): Boolean {
        throw NullPointerException()
    }

    fun snapBy(helper: SnapStateHelper?, dx: Int, dy: Int) {
        throw NullPointerException()
    }

}
