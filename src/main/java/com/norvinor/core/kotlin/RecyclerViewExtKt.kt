/*
 * Helpers that manage RecyclerView decorations, item animation and layout managers.
 * setupOffsetDecoration and replaceItemDecoration first empty the decoration list through
 * clearItemDecorations, so repeated calls do not stack spacing. setupOffsetDecoration lets the
 * caller fill a SuperOffsetDecoration.Builder. For a FlexboxLayoutManager it turns that spacing
 * into two FlexboxItemDecoration dividers plus padding, and otherwise adds the builder's own
 * decoration. The layout helpers choose a linear, grid or staggered manager from the span count.
 */
package com.norvinor.core.kotlin

import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.norvinor.core.widget.decoration.SuperOffsetDecoration
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * 替换RecyclerView的ItemDecoration
 */
fun RecyclerView.replaceItemDecoration(itemDecoration: RecyclerView.ItemDecoration) {
    // 清除所有ItemDecoration
    this.clearItemDecorations()

    // 添加新的ItemDecoration
    addItemDecoration(itemDecoration)
}

/**
 * 初始化RecyclerView的ItemDecoration
 */
inline fun RecyclerView.setupOffsetDecoration(block: SuperOffsetDecoration.Builder.() -> Unit) {
    // 清除所有ItemDecoration
    this.clearItemDecorations()

    val builder = SuperOffsetDecoration.Builder()
    // The caller's block runs before the layout manager is checked, so both branches read the same
    // configured values.
    block(builder)

    // The layout manager must already be set before this call, because it decides the branch. With
    // none set, the builder's decoration is used.
    val layoutManager = layoutManager
    if (layoutManager is FlexboxLayoutManager) {
        val itemDecoration = FlexboxItemDecoration(context)
        // Each GradientDrawable has no color and is sized square to the gap, so it only reserves
        // space. The first divider uses the main-axis space with HORIZONTAL orientation, and the
        // second uses the cross-axis space with VERTICAL.
        itemDecoration.setDrawable(GradientDrawable().apply { setSize(builder.getMainAxisSpace(), builder.getMainAxisSpace()) })
        itemDecoration.setOrientation(FlexboxItemDecoration.HORIZONTAL)
        addItemDecoration(itemDecoration)

        val itemDecoration2 = FlexboxItemDecoration(context)
        itemDecoration2.setDrawable(GradientDrawable().apply { setSize(builder.getCrossAxisSpace(), builder.getCrossAxisSpace()) })
        itemDecoration2.setOrientation(FlexboxItemDecoration.VERTICAL)
        addItemDecoration(itemDecoration2)

        // Edge spacing is applied as padding, with cross-axis edge space on the left and right and
        // main-axis start and end space on the top and bottom. This replaces any padding set
        // earlier.
        setPadding(builder.getCrossAxisEdgeSpace(), builder.getMainAxisStartEdgeSpace(), builder.getCrossAxisEdgeSpace(), builder.getMainAxisEndEdgeSpace())
    } else {
        // Any other layout manager, or none at all, gets the single decoration built by the
        // builder.
        addItemDecoration(builder.build())
    }
}

/**
 * 清除所有的ItemDecoration
 */
fun RecyclerView.clearItemDecorations() {
    // 清除所有ItemDecoration
    while (itemDecorationCount > 0) {
        // Index 0 is removed repeatedly until the count reaches 0, so shifting indexes never skip
        // an entry.
        removeItemDecorationAt(0)
    }
}

/**
 * 关闭默认ItemAnimator的所有动画和效果
 */
fun RecyclerView.disableItemAnimations() {
    val animator = itemAnimator
    if (animator != null) {
        animator.addDuration = 0
        animator.changeDuration = 0
        animator.moveDuration = 0
        animator.removeDuration = 0
        // With change animations off, a changed item rebinds in place instead of running a
        // separate change animation.
        if (animator is SimpleItemAnimator) animator.supportsChangeAnimations = false
    }
}

/**
 * 水平布局
 *
 * @param spanCount 列数
 * @param reverse 是否反向
 * @param staggered 是否开启瀑布流效果
 */
fun RecyclerView.setHorizontalLayout(
    spanCount: Int = 1,
    reverse: Boolean = false,
    staggered: Boolean = false,
) {
    // A spanCount of 1 or less, including 0 or negative values, gives a LinearLayoutManager. A
    // value above 1 gives a grid, or a staggered grid when staggered is set.
    layoutManager = if (spanCount > 1) {
        if (staggered) {
            // Only the horizontal staggered case clears the item animator, and it stays null after
            // later layout changes.
            itemAnimator = null
            // This constructor has no reverse flag, so reverseLayout is set afterwards.
            StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.HORIZONTAL).apply { reverseLayout = reverse }
        } else {
            GridLayoutManager(context, spanCount, RecyclerView.HORIZONTAL, reverse)
        }
    } else {
        LinearLayoutManager(context, RecyclerView.HORIZONTAL, reverse)
    }
}

/**
 * 垂直布局
 *
 * @param spanCount 列数
 * @param reverse 是否反向
 * @param staggered 是否开启瀑布流效果
 */
fun RecyclerView.setVerticalLayout(
    spanCount: Int = 1,
    reverse: Boolean = false,
    staggered: Boolean = false,
) {
    // Uses the same choice as setHorizontalLayout but vertical, and leaves the item animator
    // untouched.
    layoutManager = if (spanCount > 1) {
        if (staggered) {
            StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL).apply { reverseLayout = reverse }
        } else {
            GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, reverse)
        }
    } else {
        LinearLayoutManager(context, RecyclerView.VERTICAL, reverse)
    }
}
