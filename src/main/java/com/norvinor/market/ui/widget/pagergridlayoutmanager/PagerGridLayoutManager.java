/*
 * Lays out RecyclerView items in pages of rows x columns equal cells, filling each page row by row
 * from the left, with pages placed end to end along the one scroll direction (mirrored for a
 * horizontal right-to-left layout). A single pixel offset, scrollOffset, drives everything: fill()
 * derives from it which pages meet the visible area, scrolling clamps and moves it, and the
 * scrollbar methods report it. currentPage is updated at scroll idle, by scrollToPosition and by
 * the smooth scroller, and it keeps the same page in view when the page size changes. Each page is
 * exactly the padded content area.
 */
package com.norvinor.market.ui.widget.pagergridlayoutmanager;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 每页显示最大列数 x 每页最大行数的布局管理器：按页排布，页内按行从左到右填充，
 * 页与页沿滚动方向依次相接（水平方向在从右到左的布局里从右往左排）。
 * 与{@link PagerGridSnapHelper}一起使用时按页对齐。
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private final int rows;
    private final int columns;
    private final int orientation;
    /**
     * 沿滚动方向已滚过的距离
     */
    private int scrollOffset;
    private int currentPage;
    /**
     * Page extent seen at the last real layout; it starts at 0, so the first layout sets
     * scrollOffset from currentPage.
     */
    private int lastPageExtent;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        // Rows and columns below 1 are raised to 1, so the page size is never 0 and the divisions
        // by it cannot divide by zero.
        this.rows = Math.max(1, rows);
        this.columns = Math.max(1, columns);
        this.orientation = orientation;
    }

    /** 每页的项数 */
    public int getPageSize() {
        return rows * columns;
    }

    public int getPageCount() {
        int itemCount = getItemCount();
        // Ceiling division: 10 items at 3 x 2 per page gives (10 + 5) / 6 = 2 pages, and 0 items
        // gives 0.
        return (itemCount + getPageSize() - 1) / getPageSize();
    }

    /** 当前页的索引 */
    public int getCurrentPage() {
        return currentPage;
    }

    /** 按某项所在的页更新当前页 */
    public void updateCurrentPage(int position) {
        if (position >= 0) {
            // Integer division maps a position to its page, e.g. position 13 with 6 per page is
            // page 2; a negative position such as NO_POSITION leaves the page unchanged.
            currentPage = position / getPageSize();
        }
    }

    /** 第一个子View的位置，没有子View时为NO_POSITION */
    public int findFirstChildPosition() {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        return child == null ? RecyclerView.NO_POSITION : getPosition(child);
    }

    /** 水平方向且布局从右到左时，页和列都从右往左排 */
    public boolean shouldReverseLayout() {
        return orientation == HORIZONTAL && getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** 每页开始项对齐的区域，也就是去掉padding后的整个可见区域 */
    public Rect getSnapRect() {
        return new Rect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private int getContentWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int getContentHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    /** 一页沿滚动方向的长度 */
    private int getPageExtent() {
        return orientation == HORIZONTAL ? getContentWidth() : getContentHeight();
    }

    private int getMaxScrollOffset() {
        // Offset at which the last page exactly fills the view; 3 pages of 1000 px give 2000, and
        // no items give 0.
        return Math.max(0, (getPageCount() - 1) * getPageExtent());
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            scrollOffset = 0;
            currentPage = 0;
            return;
        }
        // The pre-layout pass leaves the children as they are; only the real pass places them.
        if (state.isPreLayout()) {
            return;
        }
        int extent = getPageExtent();
        // A new size keeps the current page in place.
        if (extent != lastPageExtent) {
            // E.g. page 2 when the width changes from 1000 to 1200 px moves the offset from 2000
            // to 2400.
            scrollOffset = currentPage * extent;
            lastPageExtent = extent;
        }
        // Clamping covers items removed since the last layout; the item count is above 0 here, so
        // the page cap is at least 0.
        scrollOffset = Math.max(0, Math.min(scrollOffset, getMaxScrollOffset()));
        currentPage = Math.min(currentPage, getPageCount() - 1);
        fill(recycler);
    }

    /**
     * 摆放与可见区域相交的页里的所有项，其余的回收
     */
    private void fill(RecyclerView.Recycler recycler) {
        // Every child goes to scrap first and the visible ones are taken back from it, so each
        // fill rebuilds the visible pages completely.
        detachAndScrapAttachedViews(recycler);
        int extent = getPageExtent();
        if (extent <= 0) {
            return;
        }
        int itemWidth = getContentWidth() / columns;
        // Integer division can leave up to columns - 1 (or rows - 1) pixels unused at the end of
        // each page.
        int itemHeight = getContentHeight() / rows;
        // At most two pages meet the view: with extent 1000 and offset 1500 the pages are 1 and
        // 2499 / 1000 = 2; at offset 2000 both are 2.
        int firstPage = scrollOffset / extent;
        int lastPage = Math.min(getPageCount() - 1, (scrollOffset + extent - 1) / extent);
        boolean reverse = shouldReverseLayout();
        int itemCount = getItemCount();
        for (int page = firstPage; page <= lastPage; page++) {
            // Page start relative to the content area, negative for a page partly scrolled off the
            // start.
            int pageStart = page * extent - scrollOffset;
            int end = Math.min(itemCount, (page + 1) * getPageSize());
            for (int position = page * getPageSize(); position < end; position++) {
                int index = position % getPageSize();
                int row = index / columns;
                int column = index % columns;
                int left;
                int top;
                if (orientation == HORIZONTAL) {
                    left = pageStart + column * itemWidth;
                    top = row * itemHeight;
                } else {
                    left = column * itemWidth;
                    top = pageStart + row * itemHeight;
                }
                if (reverse) {
                    // Mirrors the position within the content width, so pages advance leftwards
                    // and columns run right to left.
                    left = getContentWidth() - left - itemWidth;
                }
                View view = recycler.getViewForPosition(position);
                addView(view);
                measureItem(view, itemWidth, itemHeight);
                layoutDecoratedWithMargins(view, getPaddingLeft() + left, getPaddingTop() + top,
                        getPaddingLeft() + left + itemWidth, getPaddingTop() + top + itemHeight);
            }
        }
        List<RecyclerView.ViewHolder> scrap = recycler.getScrapList();
        // Scrap still present holds views of positions no longer visible; walking backwards keeps
        // the indices valid as each recycled view leaves the scrap list.
        for (int i = scrap.size() - 1; i >= 0; i--) {
            recycler.recycleView(scrap.get(i).itemView);
        }
    }

    /** 每项占满一个格子（去掉装饰和外边距） */
    private void measureItem(View view, int itemWidth, int itemHeight) {
        Rect insets = new Rect();
        calculateItemDecorationsForChild(view, insets);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Decoration insets and margins come out of the cell, floored at 0, and the view is
        // measured exactly to what is left, so layoutDecoratedWithMargins fills the cell.
        int width = Math.max(0, itemWidth - insets.left - insets.right - lp.leftMargin - lp.rightMargin);
        int height = Math.max(0, itemHeight - insets.top - insets.bottom - lp.topMargin - lp.bottomMargin);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // In a reversed layout content moves the other way, so the offset grows with a negative dx.
        int consumed = scrollBy(shouldReverseLayout() ? -dx : dx, recycler);
        // The consumed amount is flipped back to the RecyclerView's sign convention.
        return shouldReverseLayout() ? -consumed : consumed;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler);
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        // With no children nothing has been laid out yet, so nothing is consumed.
        if (getChildCount() == 0 || delta == 0) {
            return 0;
        }
        // The target is clamped to 0..max and the difference is returned as consumed; at offset
        // 1900 a delta of 300 with max 2000 consumes only 100.
        int target = Math.max(0, Math.min(scrollOffset + delta, getMaxScrollOffset()));
        int consumed = target - scrollOffset;
        scrollOffset = target;
        fill(recycler);
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        updateCurrentPage(position);
        // Jumps to the start of the target's page; the requested layout then places the items
        // there.
        scrollOffset = currentPage * getPageExtent();
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        // The scroller aims at the first item of the target's page.
        PagerGridSmoothScroller scroller = new PagerGridSmoothScroller(recyclerView, this);
        // E.g. position 13 with 6 per page targets position 12.
        scroller.setTargetPosition(position / getPageSize() * getPageSize());
        startSmoothScroll(scroller);
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        // Sign of the distance from the current offset to the start of the target's page, so -1, 0
        // or 1; for a reversed horizontal layout x is flipped to match the mirrored pages.
        int direction = Integer.signum(targetPosition / getPageSize() * getPageExtent() - scrollOffset);
        if (orientation == HORIZONTAL) {
            return new PointF(shouldReverseLayout() ? -direction : direction, 0);
        }
        return new PointF(0, direction);
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE && getPageExtent() > 0) {
            // Rounds to the nearest page: offset 1600 with extent 1000 gives (1600 + 500) / 1000 =
            // 1, and 1500 already gives 2.
            currentPage = (scrollOffset + getPageExtent() / 2) / getPageExtent();
        }
    }

    @Override
    public int computeHorizontalScrollOffset(@NonNull RecyclerView.State state) {
        return canScrollHorizontally() ? scrollOffset : 0;
    }

    @Override
    public int computeVerticalScrollOffset(@NonNull RecyclerView.State state) {
        return canScrollVertically() ? scrollOffset : 0;
    }

    @Override
    public int computeHorizontalScrollExtent(@NonNull RecyclerView.State state) {
        return canScrollHorizontally() ? getPageExtent() : 0;
    }

    @Override
    public int computeVerticalScrollExtent(@NonNull RecyclerView.State state) {
        return canScrollVertically() ? getPageExtent() : 0;
    }

    @Override
    public int computeHorizontalScrollRange(@NonNull RecyclerView.State state) {
        // The range counts whole pages, so range minus extent equals the largest scroll offset.
        return canScrollHorizontally() ? getPageCount() * getPageExtent() : 0;
    }

    @Override
    public int computeVerticalScrollRange(@NonNull RecyclerView.State state) {
        return canScrollVertically() ? getPageCount() * getPageExtent() : 0;
    }
}
