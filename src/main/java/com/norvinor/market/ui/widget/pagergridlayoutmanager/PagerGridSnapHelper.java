/*
 * Snaps a PagerGridLayoutManager list so that one page lines up once a drag or fling ends. When
 * scrolling settles, findSnapView picks a page's first item from the attached children.
 * calculateDistanceToFinalSnap then turns that item into a scroll offset, either onto the layout
 * manager's snap rectangle or onto the layout end. A fling goes instead through
 * findTargetSnapPosition and the PagerGridSmoothScroller built by createScroller. The static
 * helpers measure along one axis, treating the layout as vertical whenever it cannot scroll
 * horizontally, and pageStartViews is scratch space filled and emptied within a single
 * findSnapView call.
 */
package com.norvinor.market.ui.widget.pagergridlayoutmanager;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 配合{@link PagerGridLayoutManager}实现按页对齐的SnapHelper
 */
class PagerGridSnapHelper extends SnapHelper {
    /**
     * 当前可见的每页开始项
     */
    private final List<View> pageStartViews = new ArrayList<>(2);
    /**
     * 附加的RecyclerView
     */
    private RecyclerView recyclerView;

    /**
     * 获取水平移动的距离，如果不支持水平方向的滚动，则返回0
     *
     * @param layoutManager 每页显示最大列数 x 每页最大行数的布局管理器
     * @param targetView    子项的边界
     * @return 水平移动的距离（末端到子项边缘的距离）
     */
    static int getHorizontalDistance(PagerGridLayoutManager layoutManager, @NonNull Rect targetView) {
        // Returns 0 when horizontal scrolling is off, so that axis gets no movement. Otherwise the
        // result is layout end minus the rect's left edge: end 1060 and left 1100 give -40, which
        // calculateDistanceToFinalSnap negates into a scroll of 40 that brings the left edge onto
        // the end.
        if (!layoutManager.canScrollHorizontally()) {
            return 0;
        }
        // 末端位置 - 子项边缘的位置
        return getLayoutEnd(layoutManager) - targetView.left;
    }

    /**
     * 获取竖直移动的距离，如果不支持竖直方向的滚动，则返回0
     *
     * @param layoutManager 每页显示最大列数 x 每页最大行数的布局管理器
     * @param targetView    子项的边界
     * @return 竖直移动的距离（末端到子项边缘的距离）
     */
    static int getVerticalDistance(PagerGridLayoutManager layoutManager, @NonNull Rect targetView) {
        // Vertical twin of getHorizontalDistance: it returns 0 unless vertical scrolling is
        // allowed, and otherwise layout end minus the rect's top.
        if (!layoutManager.canScrollVertically()) {
            return 0;
        }
        // 末端位置 - 子项边缘的位置
        return getLayoutEnd(layoutManager) - targetView.top;
    }

    /**
     * 得到{@link RecyclerView.LayoutManager}在某个方向上的中心点
     *
     * @param layoutManager 每页显示最大列数 x 每页最大行数的布局管理器
     * @return 中心点位置
     */
    static int getLayoutCenter(RecyclerView.LayoutManager layoutManager) {
        // Uses integer halving of the content size, added to the start padding. For example,
        // paddingStart 20, width 1080 and paddingEnd 20 give 20 + 1040 / 2 = 540. Both snap
        // decisions compare item edges against this point.
        return getLayoutStart(layoutManager) + getContentSize(layoutManager) / 2;
    }

    /**
     * 得到{@link RecyclerView.LayoutManager}在某个方向上的末端
     *
     * @param layoutManager 每页显示最大列数 x 每页最大行数的布局管理器
     * @return 某个方向上的末端位置
     */
    static int getLayoutEnd(RecyclerView.LayoutManager layoutManager) {
        // A layout manager that cannot scroll horizontally is measured along its height, so one
        // that scrolls in neither direction also gets vertical values. getLayoutStart,
        // getContentSize, getViewStart and getViewEnd make the same choice.
        if (layoutManager.canScrollHorizontally()) {
            return layoutManager.getWidth() - layoutManager.getPaddingEnd();
        }
        return layoutManager.getHeight() - layoutManager.getPaddingBottom();
    }

    /**
     * 得到{@link RecyclerView.LayoutManager}在某个方向上的起始边缘的坐标
     *
     * @param layoutManager 每页显示最大列数 x 每页最大行数的布局管理器
     * @return 起始边缘的坐标
     */
    static int getLayoutStart(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager.canScrollHorizontally()) {
            return layoutManager.getPaddingStart();
        }
        return layoutManager.getPaddingTop();
    }

    /**
     * 得到{@link RecyclerView.LayoutManager}在某个方向的内容大小，也就是除去padding的大小
     *
     * @param layoutManager 每页显示最大列数 x 每页最大行数的布局管理器
     * @return 所期望的大小
     */
    static int getContentSize(RecyclerView.LayoutManager layoutManager) {
        int total;
        if (layoutManager.canScrollHorizontally()) {
            total = layoutManager.getWidth() - layoutManager.getPaddingStart() - layoutManager.getPaddingEnd();
        } else {
            total = layoutManager.getHeight() - layoutManager.getPaddingTop() - layoutManager.getPaddingBottom();
        }
        return total;
    }

    /**
     * 获取View的末端坐标
     *
     * @param layoutManager 每页显示最大列数 x 每页最大行数的布局管理器
     * @param view          View
     * @return View的末端坐标
     */
    static int getViewEnd(RecyclerView.LayoutManager layoutManager, @NonNull View view) {
        // The cast expects the child to carry RecyclerView.LayoutParams, and the margin on the
        // scrolling axis is subtracted from the decorated edge.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (layoutManager.canScrollHorizontally()) {
            return layoutManager.getDecoratedRight(view) - lp.rightMargin;
        }
        return layoutManager.getDecoratedBottom(view) - lp.bottomMargin;
    }

    /**
     * 获取View的起始坐标
     *
     * @param layoutManager 每页显示最大列数 x 每页最大行数的布局管理器
     * @param view          View
     * @return View的起始坐标
     */
    static int getViewStart(RecyclerView.LayoutManager layoutManager, @NonNull View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (layoutManager.canScrollHorizontally()) {
            return layoutManager.getDecoratedLeft(view) - lp.leftMargin;
        }
        return layoutManager.getDecoratedTop(view) - lp.topMargin;
    }

    /**
     * 收集每页开始的View
     *
     * @param layoutManager 每页显示最大列数 x 每页最大行数的布局管理器
     */
    private void collectPageStartViews(PagerGridLayoutManager layoutManager) {
        // Starts from an empty list so that views from an earlier call are never counted twice.
        if (!pageStartViews.isEmpty()) {
            pageStartViews.clear();
        }
        // Children are visited in child-index order, and the list keeps that order. A child counts
        // when its adapter position is a multiple of getPageSize(): with a page size of 6,
        // positions 0, 6 and 12 qualify. getPageSize() must be positive because it is the divisor.
        for (int i = 0, count = layoutManager.getChildCount(); i < count; i++) {
            View child = layoutManager.getChildAt(i);
            //noinspection ConstantConditions
            if (child != null && layoutManager.getPosition(child) % layoutManager.getPageSize() == 0) {
                // 每页的第一项
                pageStartViews.add(child);
            }
        }
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        // The superclass attach runs first and throws IllegalStateException if the RecyclerView
        // already has another fling listener, so the field changes only after a successful attach.
        // A null argument clears the field, after which createScroller returns null.
        super.attachToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    /**
     * 计算目标View对齐所需的滚动距离
     */
    @Override
    @Nullable
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        // Stays {0, 0} for any layout manager that is not a PagerGridLayoutManager, so no snap
        // scroll follows.
        int[] out = new int[2];
        int pos = layoutManager.getPosition(targetView);
        if (layoutManager instanceof PagerGridLayoutManager) {
            PagerGridLayoutManager pagerLayoutManager = (PagerGridLayoutManager) layoutManager;
            int layoutCenter = getLayoutCenter(pagerLayoutManager);
            Rect bounds = new Rect();
            // These bounds include decorations and margins. The end-distance branches measure from
            // them, while the center tests use the margin-adjusted edges.
            layoutManager.getDecoratedBoundsWithMargins(targetView, bounds);
            if (pagerLayoutManager.shouldReverseLayout()) {
                // Reversed layouts test the view's end edge. At or past the center the view aligns
                // to getSnapRect(); otherwise the fallback scrolls so that its bounds start at the
                // layout end.
                if (getViewEnd(pagerLayoutManager, targetView) >= layoutCenter) {
                    // View的末端不在中心点前面，滚动到对齐区域
                    Rect targetRect = pagerLayoutManager.getSnapRect();
                    out[0] = PagerGridSmoothScroller.calculateHorizontalDistance(pagerLayoutManager, targetRect, bounds);
                    out[1] = PagerGridSmoothScroller.calculateVerticalDistance(pagerLayoutManager, targetRect, bounds);
                } else {
                    // 否则按布局末端计算滚动距离
                    out[0] = -getHorizontalDistance(pagerLayoutManager, bounds);
                    out[1] = -getVerticalDistance(pagerLayoutManager, bounds);
                }
            } else {
                // Example on a horizontal list with center 540 and end 1060: a view starting at
                // 300 aligns to the snap rect. One whose bounds start at 900 gets out[0] = -(1060
                // - 900) = -160, pushing it back to begin at the layout end, while out[1] stays 0.
                if (getViewStart(pagerLayoutManager, targetView) <= layoutCenter) {
                    // View的起始不在中心点后面，滚动到对齐区域
                    Rect targetRect = pagerLayoutManager.getSnapRect();
                    out[0] = PagerGridSmoothScroller.calculateHorizontalDistance(pagerLayoutManager, targetRect, bounds);
                    out[1] = PagerGridSmoothScroller.calculateVerticalDistance(pagerLayoutManager, targetRect, bounds);
                } else {
                    // 否则按布局末端计算滚动距离
                    out[0] = -getHorizontalDistance(pagerLayoutManager, bounds);
                    out[1] = -getVerticalDistance(pagerLayoutManager, bounds);
                }
            }
            // A zero offset means SnapHelper will not scroll, so the current page is updated here
            // from the target's adapter position.
            if (out[0] == 0 && out[1] == 0) {
                ((PagerGridLayoutManager) layoutManager).updateCurrentPage(pos);
            }
        }
        return out;
    }

    @Override
    @Nullable
    protected RecyclerView.SmoothScroller createScroller(@NonNull RecyclerView.LayoutManager layoutManager) {
        // Returning null makes SnapHelper decline the fling, which leaves it to the RecyclerView's
        // normal handling.
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return null;
        }
        // Null until attachToRecyclerView has stored a RecyclerView, and again after a detach.
        if (recyclerView == null) {
            return null;
        }
        return new PagerGridSmoothScroller(recyclerView, (PagerGridLayoutManager) layoutManager);
    }

    /**
     * 根据可见的每页开始项的数量和位置选出要对齐的View
     */
    @Override
    @Nullable
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return null;
        }
        PagerGridLayoutManager pagerLayoutManager = (PagerGridLayoutManager) layoutManager;
        collectPageStartViews(pagerLayoutManager);
        View targetView;
        switch (pageStartViews.size()) {
            case 1: { // 只有一个每页开始项
                targetView = pageStartViews.get(0);
            }
            break;
            // With two page starts, the second one decides. In normal order it wins unless its
            // start lies past the center: with center 540, a start at 600 keeps the first page and
            // a start at 400 picks the second. In reversed order the first wins when the second's
            // end is at or before the center.
            case 2: { // 有两个每页开始项，按第二个相对中心点的位置选择
                int layoutCenter = getLayoutCenter(pagerLayoutManager);
                View pageStartView0 = pageStartViews.get(0);
                View pageStartView1 = pageStartViews.get(1);
                Rect bounds1 = new Rect();
                layoutManager.getDecoratedBoundsWithMargins(pageStartView1, bounds1);
                if (pagerLayoutManager.shouldReverseLayout()) {
                    if (getViewEnd(pagerLayoutManager, pageStartView1) <= layoutCenter) {
                        targetView = pageStartView0;
                        break;
                    }
                } else {
                    if (getViewStart(pagerLayoutManager, pageStartView1) > layoutCenter) {
                        targetView = pageStartView0;
                        break;
                    }
                }
                targetView = pageStartView1;
            }
            break;
            case 3: { // 有三个每页开始项，取中间的一个
                // With three page starts, the middle one in child order is taken.
                targetView = pageStartViews.get(1);
            }
            break;
            // No visible page start, or more than three, gives null, so nothing is snapped.
            default:
                targetView = null;
                break;
        }
        // Emptied before returning so that the list holds no child views between calls.
        pageStartViews.clear();
        return targetView;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (layoutManager.getItemCount() == 0) {
            return RecyclerView.NO_POSITION;
        }
        int position = RecyclerView.NO_POSITION;
        // With items but no attached children there is no first child to start from, so no
        // position is returned.
        if (layoutManager.getChildCount() == 0) {
            return position;
        }
        // Any other layout manager falls through and gets NO_POSITION.
        if (layoutManager instanceof PagerGridLayoutManager) {
            PagerGridLayoutManager pagerLayoutManager = (PagerGridLayoutManager) layoutManager;
            // The first child starts the first visible page; a forward fling turns to the next one.
            position = pagerLayoutManager.findFirstChildPosition();
            // Only the velocity on the scrolling axis counts. Reversing flips its sign so that
            // positive always means toward later pages.
            int velocity = pagerLayoutManager.canScrollHorizontally() ? velocityX : velocityY;
            if (pagerLayoutManager.shouldReverseLayout()) {
                velocity = -velocity;
            }
            // Only a positive velocity advances, and only while a later page start exists. With
            // page size 6 and 14 items, first position 6 moves to 12, but 12 stays because 18 is
            // not below 14. A zero or negative velocity keeps the first visible page.
            if (velocity > 0 && position + pagerLayoutManager.getPageSize() < layoutManager.getItemCount()) {
                position += pagerLayoutManager.getPageSize();
            }
        }
        return position;
    }
}
