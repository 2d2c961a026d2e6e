package com.norvinor.market.ui.widget.vprv

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import kotlin.math.roundToInt

/**
 * Snaps a horizontal list by pages of pageSize items: a drag settles on the nearest page start,
 * a fling moves one page in its direction.
 */
class PagerSnapHelper(private val pageSize: Int) : SnapHelper() {

    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray {
        val dx = if (layoutManager.canScrollHorizontally()) {
            layoutManager.getDecoratedLeft(targetView) - layoutManager.paddingLeft
        } else 0
        val dy = if (layoutManager.canScrollVertically()) {
            layoutManager.getDecoratedTop(targetView) - layoutManager.paddingTop
        } else 0
        return intArrayOf(dx, dy)
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        val lm = layoutManager as? LinearLayoutManager ?: return null
        val first = lm.findFirstVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION) return null
        val child = lm.findViewByPosition(first) ?: return null
        val width = lm.getDecoratedMeasuredWidth(child).coerceAtLeast(1)
        // Scroll position in items, e.g. item 3 pushed 40% out of view is 3.4.
        val position = first + (lm.paddingLeft - lm.getDecoratedLeft(child)) / width.toFloat()
        val page = (position / pageSize.coerceAtLeast(1)).roundToInt()
        return lm.findViewByPosition(clamp(lm, page * pageSize))
    }

    override fun findTargetSnapPosition(
        layoutManager: RecyclerView.LayoutManager,
        velocityX: Int,
        velocityY: Int
    ): Int {
        val lm = layoutManager as? LinearLayoutManager ?: return RecyclerView.NO_POSITION
        val first = lm.findFirstVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION) return RecyclerView.NO_POSITION
        val size = pageSize.coerceAtLeast(1)
        val velocity = if (lm.canScrollHorizontally()) velocityX else velocityY
        val page = first / size + if (velocity > 0) 1 else 0
        return clamp(lm, page * size)
    }

    private fun clamp(lm: LinearLayoutManager, position: Int): Int {
        return position.coerceIn(0, (lm.itemCount - 1).coerceAtLeast(0))
    }
}
