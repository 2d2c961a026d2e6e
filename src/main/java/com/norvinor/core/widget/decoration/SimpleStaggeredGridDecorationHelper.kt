/*
 * Computes offsets for a StaggeredGridLayoutManager. In horizontal orientation each item gets
 * main-axis space before it, edge space at the ends of its span, and cross-axis spacing split as
 * in a grid. For each span it remembers the smallest adapter position seen and the latest position
 * among the final spanCount items. These maps last as long as the helper and decide which items
 * get edge spaces. A copy of each computed rect goes into the item view's tag under
 * R.id.app_decoration_tag_id.
 */
package com.norvinor.core.widget.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.norvinor.core.R

class SimpleStaggeredGridDecorationHelper(
    builder: SuperOffsetDecoration.Builder,
    mLayoutManager: StaggeredGridLayoutManager
) : DecorationHelper(builder) {

    /**
     * Holds the smallest position seen per span index; a smaller position seen later replaces it.
     */
    private val firstPositions = mutableMapOf<Int, Int>()
    private val layoutManager = mLayoutManager
    /**
     * For each span index, the position last written among the final spanCount items; a later
     * write replaces an earlier one.
     */
    private var lastPositions = mutableMapOf<Int, Int>()
    private val spanCount = mLayoutManager.spanCount
    /**
     * Computed on first use from the builder's values at that moment, with the grid helper's
     * formula; e.g. edge 16, gap 8 and 3 spans give 16.
     */
    private val eachSpaceLazy by lazy {
        //获取两边的间隔总空间
        val doubleEdgeSpace = getBuilder().getCrossAxisEdgeSpace() * 2
        //获取间隔总空间数量
        val gapCount = spanCount - 1
        //获取间隔总空间
        val totalGapSpace = getBuilder().getCrossAxisSpace() * gapCount
        (doubleEdgeSpace + totalGapSpace) / spanCount
    }

    private fun getEachSpace() = eachSpaceLazy

    override fun getItemOffsets(
        outRect: Rect,
        childAdapterPosition: Int,
        itemCount: Int,
        child: View,
        parent: RecyclerView
    ) {
        if (layoutManager.orientation == RecyclerView.VERTICAL) {
            applyVerticalOffsets(outRect, childAdapterPosition, itemCount)
        } else if (layoutManager.orientation == RecyclerView.HORIZONTAL) {
            applyHorizontalOffsets(outRect, childAdapterPosition, itemCount)
        }
    }

    override fun onDraw(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
    }

    private fun applyVerticalOffsets(outRect: Rect, childAdapterPosition: Int, itemCount: Int) {
    }


    // 记录每个span的首尾位置，计算偏移量并存入View的tag
    private fun applyHorizontalOffsets(outRect: Rect, childAdapterPosition: Int, itemCount: Int) {
        // The span index comes from the view's StaggeredGridLayoutManager.LayoutParams; when the
        // position has no view or the params are of another type, outRect is left unchanged.
        val firstView = layoutManager.findViewByPosition(childAdapterPosition) ?: return
        val lp = firstView.layoutParams
        val layoutManagerLp = lp as? StaggeredGridLayoutManager.LayoutParams ?: return
        val spanIndex = layoutManagerLp.spanIndex
        val recordedFirst = firstPositions[spanIndex]
        if (recordedFirst == null || childAdapterPosition < recordedFirst) {
            firstPositions[spanIndex] = childAdapterPosition
        }
        // E.g. with itemCount 10 and spanCount 3, positions 7, 8 and 9 count as possible span
        // ends.
        if (childAdapterPosition >= (itemCount - spanCount)) {
            lastPositions[spanIndex] = childAdapterPosition
        }
        computeOffsets(spanIndex, childAdapterPosition, outRect, true)

        // The tag holds a copy, so its values stay fixed if outRect changes afterwards.
        val bgRect = Rect(outRect)
        firstView.setTag(R.id.app_decoration_tag_id, bgRect)
    }

    private fun computeOffsets(
        spanIndex: Int,
        position: Int,
        outRect: Rect,
        isHorizontal: Boolean
    ) {
        val firstPosition = firstPositions[spanIndex]
        // The first item of a span gets the start edge space and every other item gets the
        // main-axis space in front. Only the recorded last item gets trailing end edge space, the
        // rest get 0, so neighbours are exactly the main-axis space apart.
        val isFirstPosition = firstPosition != null && firstPosition == position
        val lastPosition = lastPositions[spanIndex]
        val isLastPosition = lastPosition != null && lastPosition == position
        val mainStartSpace = if (isFirstPosition) {
            getBuilder().getMainAxisStartEdgeSpace()
        } else {
            getBuilder().getMainAxisSpace()
        }

        val mainEndSpace = if (isLastPosition) {
            getBuilder().getMainAxisEndEdgeSpace()
        } else {
            0
        }

        // With one span the edge space is used; otherwise spanCount - 1 is the divisor. E.g. edge 16, gap 8, 3
        // spans, eachSpace 16: (16 - 32) / 2 = -8, so span 1 gets 8 before and 8 after.
        val unitSpace = if (spanCount > 1) {
            ((getEachSpace() - getBuilder().getCrossAxisEdgeSpace() * 2) / (spanCount - 1) * spanIndex) + getBuilder().getCrossAxisEdgeSpace()
        } else {
            getBuilder().getCrossAxisEdgeSpace()
        }

        val secondaryStartSpace = unitSpace
        val secondaryEndSpace = getEachSpace() - unitSpace

        // The first and last spans replace the computed values with the edge space. In the example
        // above, span 0 gets 16 and 0 and span 2 gets 0 and 16, so every gap stays at 8.
        if (isHorizontal) {
            outRect.top =
                if (spanIndex == 0) getBuilder().getCrossAxisEdgeSpace() else secondaryStartSpace
            outRect.bottom =
                if (spanIndex == layoutManager.spanCount - 1) getBuilder().getCrossAxisEdgeSpace() else secondaryEndSpace
            outRect.left = mainStartSpace
            outRect.right = mainEndSpace
        } else {
            // When isHorizontal is false, the cross axis goes on left and right and the main axis
            // on top and bottom.
            outRect.left =
                if (spanIndex == 0) getBuilder().getCrossAxisEdgeSpace() else secondaryStartSpace
            outRect.right =
                if (spanIndex == layoutManager.spanCount - 1) getBuilder().getCrossAxisEdgeSpace() else secondaryEndSpace
            outRect.top = mainStartSpace
            outRect.bottom = mainEndSpace
        }
    }
}
