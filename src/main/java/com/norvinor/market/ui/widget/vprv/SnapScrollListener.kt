/*
 * Adds up the scroll distance from the start of a drag until the list goes idle. At idle, if
 * SnapStateHelper reports a pending snap, it clears the scrolling flag and asks for a snap by the
 * summed distance. It then resets both totals for the next drag. Every helper call passes null as
 * the helper.
 */
package com.norvinor.market.ui.widget.vprv

import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class SnapScrollListener() : RecyclerView.OnScrollListener() {

    private var scrolledX: Int = 0
    private var scrolledY: Int = 0


    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        println("tag=== onScrollStateChanged, state: $newState")
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            // 开始拖拽滚动
            SnapStateHelper.setScrolling(null, true)
        }
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // 结束拖拽状态
            if (SnapStateHelper.isSnapPending(null)) {
                SnapStateHelper.setScrolling(null, false)
                // No snap is requested when the list ended up where the drag began.
                if (abs(scrolledX) > 0 || abs(scrolledY) > 0) {
                    SnapStateHelper.snapBy(null, scrolledX, scrolledY)
                }
            }
            // 复原为0，记录下一次拖拽的滚动距离
            scrolledX = 0
            scrolledY = 0
        }
    }

    /**
     * onScrolled fires for drag, fling and programmatic scrolls alike, so the totals cover the
     * whole movement until idle.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // 记录滚动距离
        scrolledX += dx
        scrolledY += dy
    }


}
