/*
 * Smooth scroller that, once the target item is laid out, scrolls by the distance that aligns its
 * decorated bounds with the layout manager's snap rectangle, decelerating over a time derived from
 * that distance. The distance helpers are static and package-visible and take the layout manager
 * explicitly. Finding the target also updates the layout manager's current page.
 */
package com.norvinor.market.ui.widget.pagergridlayoutmanager;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 把目标页的开始项滚到{@link PagerGridLayoutManager#getSnapRect()}的平滑滚动器
 */
class PagerGridSmoothScroller extends LinearSmoothScroller {
    private final PagerGridLayoutManager layoutManager;

    PagerGridSmoothScroller(@NonNull RecyclerView recyclerView, @NonNull PagerGridLayoutManager layoutManager) {
        super(recyclerView.getContext());
        this.layoutManager = layoutManager;
    }

    /**
     * 水平方向要滚动的距离：把子项的起始边（从右到左布局时为末端边）移到对齐区域的同一边
     */
    static int calculateHorizontalDistance(PagerGridLayoutManager layoutManager, Rect targetRect, Rect viewBounds) {
        if (!layoutManager.canScrollHorizontally()) {
            return 0;
        }
        if (layoutManager.shouldReverseLayout()) {
            // In a reversed layout a page's first item sits at its right edge, so right edges are
            // aligned; an item right of 1500 with a snap right of 1000 gives 500.
            return viewBounds.right - targetRect.right;
        }
        return viewBounds.left - targetRect.left;
    }

    /**
     * 竖直方向要滚动的距离：把子项的顶边移到对齐区域的顶边
     */
    static int calculateVerticalDistance(PagerGridLayoutManager layoutManager, Rect targetRect, Rect viewBounds) {
        if (!layoutManager.canScrollVertically()) {
            return 0;
        }
        // A positive result scrolls content up, e.g. an item top of 1200 with a snap top of 0
        // gives 1200.
        return viewBounds.top - targetRect.top;
    }

    @Override
    protected void onTargetFound(View targetView, RecyclerView.State state, Action action) {
        Rect bounds = new Rect();
        layoutManager.getDecoratedBoundsWithMargins(targetView, bounds);
        Rect snapRect = layoutManager.getSnapRect();
        int dx = calculateHorizontalDistance(layoutManager, snapRect, bounds);
        int dy = calculateVerticalDistance(layoutManager, snapRect, bounds);
        // The longer of the two distances sets the duration; a zero distance gives time 0 and no
        // update to the action.
        int time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
        if (time > 0) {
            action.update(dx, dy, time, mDecelerateInterpolator);
        }
        // The current page follows the target's page as soon as it is found, before the scroll
        // finishes.
        layoutManager.updateCurrentPage(layoutManager.getPosition(targetView));
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // 100 ms for each inch, a little slower than the default 25 ms per inch so page turns read.
        return 100f / displayMetrics.densityDpi;
    }
}
