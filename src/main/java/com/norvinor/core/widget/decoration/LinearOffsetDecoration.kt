/*
 * Spaces and paints dividers for a RecyclerView that uses a LinearLayoutManager, following its
 * orientation and reverseLayout flag. getItemOffsets reserves an edge gap before the first adapter
 * item and after the last one, a main-axis gap after every other item, and a cross-axis gap on
 * both sides. onDraw rebuilds each gap's rectangle from the child bounds, and drawDivider paints a
 * bar inside it using the builder's sizes and colors.
 */
package com.norvinor.core.widget.decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/**
 * <pre>
 * RecyclerView的分隔线
</pre> *
 */
class LinearOffsetDecoration(builder: SuperOffsetDecoration.Builder, private val mLayoutManager: LinearLayoutManager) :
    DecorationHelper(builder) {

    /**
     * Paints one bar inside the gap rectF. The bar runs from start to end along the cross axis,
     * and cap1..cap2 set its thickness on the main axis. In a vertical list the bar is horizontal,
     * and start and end are the left and right sides of rectF.
     */
    private fun drawDivider(c: Canvas, rectF: RectF, rectPaint: Paint, isVertical: Boolean, dividerType: Int) {
        /**
         * 获取item宽度或者高度（即垂直或者水平方向的分割线大小）
         */
        var width: Float

        // A positive divider size fixes the thickness. Otherwise the bar fills its own kind of
        // gap; for example, size 0 with TYPE_END takes the main-axis end edge space.
        width = if (getBuilder().getDividerSize() > 0) {
            getBuilder().getDividerSize().toFloat()
        } else {
            if (dividerType == TYPE_START) {
                getBuilder().getMainAxisStartEdgeSpace().toFloat()
            } else if (dividerType == TYPE_END) {
                getBuilder().getMainAxisEndEdgeSpace().toFloat()
            } else {
                getBuilder().getMainAxisSpace().toFloat()
            }
        }

        /**
         * 获取距离中点的绘制长度
         */
        val halfOffset = (width / 2.0f).roundToInt()


        var cap1 = 0f
        var cap2 = 0f
        var start = 0f
        var end = 0f

        // Middle bars are centered in the gap, but edge bars sit against the item. For TYPE_START
        // with rectF.bottom at 200 and halfOffset 4, cap1 becomes 196 and then 192, and cap2
        // becomes 200, so the bar meets the child's top. TYPE_END mirrors this from rectF.top.
        if (isVertical) {
            cap1 = if (dividerType == TYPE_START) {
                rectF.bottom - halfOffset
            } else if (dividerType == TYPE_END) {
                rectF.top + halfOffset
            } else {
                rectF.centerY()
            }
            cap1 -= halfOffset
            // The bar is 2 * halfOffset thick, so an odd width gains a pixel: width 5 rounds
            // halfOffset to 3 and gives a 6-pixel bar.
            cap2 = cap1 + halfOffset * 2
            start = rectF.left
            end = rectF.right
        } else {
            cap1 = if (dividerType == TYPE_START) {
                rectF.right - halfOffset
            } else if (dividerType == TYPE_END) {
                rectF.left + halfOffset
            } else {
                rectF.centerX()
            }
            cap1 -= halfOffset
            cap2 = cap1 + halfOffset * 2
            start = rectF.top
            end = rectF.bottom
        }

        /**
         * 两端留有间距时，先用底色铺满整条分隔线
         */
        if (getBuilder().getPaddingStart() > 0 || getBuilder().getPaddingEnd() > 0) {
            // When padding is set, the whole bar, inset only by the first and last item offsets,
            // is first filled with the end color. The padded ends then show that color around the
            // start-color bar drawn next.
            rectPaint.color = getBuilder().getEndColor()
            if (isVertical) {
                c.drawRect(
                    start + getBuilder().getFirstItemOffset(),
                    cap1, end - getBuilder().getLastItemOffset(), cap2,
                    rectPaint
                )
            } else {
                c.drawRect(
                    cap1,
                    start + getBuilder().getFirstItemOffset(),
                    cap2,
                    end - getBuilder().getLastItemOffset(), rectPaint
                )
            }
        }

        rectPaint.color = getBuilder().getStartColor()
        if (isVertical) {
            c.drawRect(
                start + getBuilder().getPaddingStart(),
                cap1, end - getBuilder().getPaddingEnd(), cap2, rectPaint
            )
        } else {
            c.drawRect(
                cap1, start + getBuilder().getPaddingStart(),
                cap2, end - getBuilder().getPaddingEnd(), rectPaint
            )
        }
    }

    /**
     * One RectF is reused for every gap, so each branch sets all four of its sides before
     * drawDivider reads them. The cross axis always spans the full canvas.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount

        val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        val rectF = RectF()

        var child: View
        var isVertical: Boolean
        for (i in 0 until childCount) {
            child = parent.getChildAt(i)
            isVertical = mLayoutManager.orientation == RecyclerView.VERTICAL
            if (isVertical) {
                rectF.left = 0f
                rectF.right = c.width.toFloat()
                // Index 0 is the first child currently attached to the parent, not necessarily
                // adapter position 0.
                if (i == 0 && isShowFirstDivider(
                        getBuilder()
                    )
                ) {
                    rectF.bottom = child.top.toFloat()
                    rectF.top = rectF.bottom - getBuilder().getMainAxisStartEdgeSpace()
                    drawDivider(c, rectF, mPaint, true, TYPE_START)
                }
                rectF.top = child.bottom.toFloat()
                if (i == childCount - 1 && isShowLastDivider(
                        getBuilder()
                    )
                ) {
                    rectF.bottom = rectF.top + getBuilder().getMainAxisEndEdgeSpace()
                    drawDivider(c, rectF, mPaint, true, TYPE_END)
                    // Returning skips the middle divider, which would otherwise overdraw the end
                    // bar of this final child.
                    return
                } else {
                    rectF.bottom = rectF.top + getBuilder().getMainAxisSpace()
                }
            } else {
                rectF.top = 0f
                rectF.bottom = c.height.toFloat()
                if (i == 0 && isShowFirstDivider(
                        getBuilder()
                    )
                ) {
                    rectF.right = child.left.toFloat()
                    rectF.left = rectF.right - getBuilder().getMainAxisStartEdgeSpace()
                    drawDivider(c, rectF, mPaint, false, TYPE_START)
                }
                rectF.left = child.right.toFloat()
                if (i == childCount - 1 && isShowLastDivider(
                        getBuilder()
                    )
                ) {
                    rectF.right = rectF.left + getBuilder().getMainAxisEndEdgeSpace()
                    drawDivider(c, rectF, mPaint, false, TYPE_END)
                    return
                } else {
                    rectF.right = rectF.left + getBuilder().getMainAxisSpace()
                }
            }
            // A middle bar needs both the per-child check and the builder flag. A last child whose
            // last divider is hidden also reaches this point, with a gap of main-axis size.
            if (shouldDrawItem(child, parent)) {
                if (isShowMiddleDivider(getBuilder())) {
                    drawDivider(c, rectF, mPaint, isVertical, TYPE_MIDDLE)
                }
            }
        }
    }

    override fun getItemOffsets(
        outRect: Rect, childAdapterPosition: Int, itemCount: Int, child: View, parent: RecyclerView
    ) {
        var childAdapterPosition = childAdapterPosition
        val shouldDrawItem = shouldDrawItem(child, parent)
        var itemSpace = 0
        var offsetSpace = if (shouldDrawItem) getBuilder().getMainAxisSpace() else 0
        val crossAxisSpace = if (shouldDrawItem) getBuilder().getCrossAxisEdgeSpace() else 0

        // Positions are mirrored so that first and last follow the visual order. With itemCount 5
        // in a reversed layout, position 4 becomes 0 and gets the start edge space.
        if (mLayoutManager.reverseLayout) {
            childAdapterPosition = (itemCount - 1) - childAdapterPosition
        }
        // A single item matches both checks and gets both edge gaps. Edge gaps apply even when
        // shouldDrawItem is false, because that flag zeroes only the main-axis and cross-axis
        // gaps.
        if (childAdapterPosition == 0) {
            itemSpace = getBuilder().getMainAxisStartEdgeSpace()
        }
        if (childAdapterPosition == itemCount - 1) {
            offsetSpace = getBuilder().getMainAxisEndEdgeSpace()
        }
        // Vertical lists put main-axis gaps at the top and bottom and cross-axis gaps at the left
        // and right; horizontal lists swap them.
        if (mLayoutManager.orientation == RecyclerView.VERTICAL) {
            outRect.set(crossAxisSpace, itemSpace, crossAxisSpace, offsetSpace)
        } else {
            outRect.set(itemSpace, crossAxisSpace, offsetSpace, crossAxisSpace)
        }
    }

    companion object {
        private const val TYPE_START = 1
        private const val TYPE_END = 4
        private const val TYPE_MIDDLE = 2
    }
}
