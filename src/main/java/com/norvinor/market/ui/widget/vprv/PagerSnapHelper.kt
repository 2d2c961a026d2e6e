package com.norvinor.market.ui.widget.vprv

import android.view.View
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Snaps a list to whole pages of pageSize items: a drag settles on the nearer page start, a fling
 * moves one page forward or back.
 */
class PagerSnapHelper(private val pageSize: Int) : SnapHelper() {
    private var helper: OrientationHelper? = null

    private fun helperFor(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        val current = helper
        if (current != null && current.layoutManager === layoutManager) return current
        return (if (layoutManager.canScrollHorizontally()) OrientationHelper.createHorizontalHelper(layoutManager)
        else OrientationHelper.createVerticalHelper(layoutManager)).also { helper = it }
    }

    /** The first visible child; the distance below is worked out from its place in its page. */
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        var first: View? = null
        for (i in 0 until layoutManager.childCount) {
            val child = layoutManager.getChildAt(i) ?: continue
            if (first == null || layoutManager.getPosition(child) < layoutManager.getPosition(first)) first = child
        }
        return first
    }

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val h = helperFor(layoutManager)
        val itemSize = h.getDecoratedMeasurement(targetView)
        val pageLength = itemSize * pageSize
        // How far the list has moved past the start of the target's page.
        val scrolled = layoutManager.getPosition(targetView) % pageSize * itemSize +
                (h.startAfterPadding - h.getDecoratedStart(targetView))
        val distance = if (scrolled * 2 > pageLength) pageLength - scrolled else -scrolled
        return if (layoutManager.canScrollHorizontally()) intArrayOf(distance, 0) else intArrayOf(0, distance)
    }

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        val first = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
        val page = layoutManager.getPosition(first) / pageSize
        val velocity = if (layoutManager.canScrollHorizontally()) velocityX else velocityY
        val target = if (velocity > 0) (page + 1) * pageSize else page * pageSize
        return target.coerceAtMost(layoutManager.itemCount - 1)
    }
}
