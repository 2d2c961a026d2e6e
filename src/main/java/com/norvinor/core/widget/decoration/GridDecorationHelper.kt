/*
 * Computes item offsets for a GridLayoutManager so that every column gets the same total
 * cross-axis inset, each inner gap equals the cross-axis space and both outer edges get the edge
 * space. Along the main axis the first row gets the start edge space, every row but the last gets
 * the main-axis space after it, and the last row gets the end edge space. All sizes are read from
 * the builder once, at construction, so later builder changes are not seen.
 */
package com.norvinor.core.widget.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridDecorationHelper(builder: SuperOffsetDecoration.Builder, mLayoutManager: GridLayoutManager) :
    DecorationHelper(builder)  {

    private val layoutManager = mLayoutManager
    private val spanCount = layoutManager.spanCount
    private val spanSizeLookup = layoutManager.spanSizeLookup
    //获取两边的间隔总空间
    private val doubleEdgeSpace = getBuilder().getCrossAxisEdgeSpace() * 2
    //获取间隔总空间数量
    private val gapCount = spanCount - 1
    //获取间隔总空间
    private val totalGapSpace = getBuilder().getCrossAxisSpace() * gapCount
    /**
     * Total cross-axis inset per item, using integer division; e.g. edge 16, gap 8 and 3 spans
     * give (32 + 16) / 3 = 16.
     */
    private val eachSpace = (doubleEdgeSpace + totalGapSpace) / spanCount
    init {
        // Caches span indexes for the repeated getSpanIndex lookups in getItemOffsets.
        spanSizeLookup.isSpanIndexCacheEnabled = true
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    }

    override fun getItemOffsets(
        outRect: Rect,
        childAdapterPosition: Int,
        itemCount: Int,
        child: View,
        parent: RecyclerView
    ) {
        // Group index of the last item, which is the number of rows minus one.
        val tempPosition = itemCount - 1
        val totalGroupCount = spanSizeLookup.getSpanGroupIndex(tempPosition,
            spanCount
        )
        var groupIndex = spanSizeLookup.getSpanGroupIndex(childAdapterPosition,
            spanCount
        )

        if (layoutManager.reverseLayout) {
            // Mirrors the row index under reverseLayout; e.g. with 4 rows, row 0 becomes 3 and
            // takes the end edge space.
            groupIndex = totalGroupCount - groupIndex
        }

        val spanIndex = spanSizeLookup.getSpanIndex(childAdapterPosition, spanCount)
        //将总的空间分成spanCount份
        val unitSpace = getBuilder().getCrossAxisEdgeSpace() + spanIndex * getBuilder().getCrossAxisSpace()

        // 计算传给Item的长度
        val leftSpace = unitSpace - spanIndex * eachSpace

        // With edge 16, gap 8 and eachSpace 16, span 0 gets 16 and 0, span 1 gets 8 and 8, and
        // span 2 gets 0 and 16, so neighbouring insets add up to 8.
        val rightSpace = eachSpace - leftSpace
        val startSpace = if (groupIndex == 0) getBuilder().getMainAxisStartEdgeSpace() else 0
        val endSpace = if (groupIndex == totalGroupCount) getBuilder().getMainAxisEndEdgeSpace() else getBuilder().getMainAxisSpace()
        // Vertical lists put the cross axis on left and right and the main axis on top and bottom;
        // horizontal lists swap them.
        if (layoutManager.orientation == RecyclerView.VERTICAL) {
            outRect.set(leftSpace, startSpace, rightSpace, endSpace)
        } else if (layoutManager.orientation == RecyclerView.HORIZONTAL) {
            outRect.set(startSpace, leftSpace, endSpace, rightSpace)
        }
    }
}
