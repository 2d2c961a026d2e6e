/*
 * Changes how a collapsing app bar reacts to touches and to nested scrolls from a pull-to-refresh
 * list that sits as the coordinator's second child. When that list allows pulling from the start,
 * downward scrolls are kept from the app bar while the list's first child sits at or below the
 * list's top edge. A fully collapsed bar also stops intercepting move events. Any fling the base
 * behavior runs is halted through reflection on touch-down and at every nested-scroll start. Two
 * flags carry state from a non-touch pre-scroll, through the next touch intercept, to the
 * nested-scroll stop that resets them.
 */
package com.norvinor.gamebox.ui.widget.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import java.lang.reflect.Field;
import java.util.Arrays;

public class AppBarLayoutBehavior extends AppBarLayout.Behavior {

    public AppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Copied from nonTouchScrolling at each intercepted touch event. While true, onNestedScroll
     * and onNestedPreScroll skip the base behavior until onStopNestedScroll clears it.
     */
    private boolean interceptScroll;
    /**
     * Set by a non-touch nested pre-scroll and cleared only in onStopNestedScroll.
     */
    private boolean nonTouchScrolling;//标记是否为非触摸滑动

    /**
     * 获取系统用于滑动的Runnable
     *
     * @throws NoSuchFieldException
     */
    private Field getFlingRunnableField() throws NoSuchFieldException {
        Field mFlingRunnableField = null;
        try {
            // Looks the field up two superclasses above the runtime class. If it is absent there,
            // the fallback goes one level higher under the other name, and a failure of that
            // second lookup propagates to the caller.
            mFlingRunnableField = getClass().getSuperclass().getSuperclass().getDeclaredField("mFlingRunnable");
        } catch (NoSuchFieldException e) {
            //找不到时改用上一级父类中的字段
            mFlingRunnableField = getClass().getSuperclass().getSuperclass().getSuperclass().getDeclaredField("flingRunnable");
        }
        return mFlingRunnableField;
    }

    /**
     * 获取系统滑动用的Scroller
     *
     * @throws NoSuchFieldException
     */
    private Field getScrollerField() throws NoSuchFieldException {
        Field mScrollerField = null;
        try {
            // Same two-step lookup as getFlingRunnableField, applied to the scroller field.
            mScrollerField = getClass().getSuperclass().getSuperclass().getDeclaredField("mScroller");
        } catch (NoSuchFieldException e) {
            //找不到时改用上一级父类中的字段
            mScrollerField = getClass().getSuperclass().getSuperclass().getSuperclass().getDeclaredField("scroller");
        }
        return mScrollerField;
    }

    /**
     * 停止系统的滑动
     */
    private void stopFling(AppBarLayout appBarLayout) {
        try {
            Field mFlingRunnableField = getFlingRunnableField();
            Field mScrollerField = getScrollerField();
            // Both fields are private in the base classes, so access must be opened before get and
            // set.
            mFlingRunnableField.setAccessible(true);
            mScrollerField.setAccessible(true);

            Runnable mFlingRunnable = (Runnable) mFlingRunnableField.get(this);
            OverScroller mScroller = (OverScroller) mScrollerField.get(this);
            // Removing the posted runnable from the app bar's queue halts the fling steps still
            // pending. Nulling the field drops the stored reference to it.
            if (mFlingRunnable != null) {
                Log.d("AppbarLayoutBehavior", "存在flingRunnable");
                appBarLayout.removeCallbacks(mFlingRunnable);
                mFlingRunnableField.set(this, null);
            }
            // isFinished keeps an idle scroller from being aborted again; abortAnimation marks a
            // running one finished.
            if (mScroller != null && !mScroller.isFinished()) {
                mScroller.abortAnimation();
            }
        } catch (NoSuchFieldException e) {
            // A missing field or denied access is only printed, so the fling keeps running and
            // callers carry on as normal.
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        //非触摸滑动进行中时，忽略之后的嵌套滑动，直到本次嵌套滑动结束
        interceptScroll = nonTouchScrolling;
        int action = ev.getActionMasked();
        // A new finger-down halts any fling still moving the app bar, so the fling does not keep
        // moving the bar under the new touch.
        if (action == MotionEvent.ACTION_DOWN) {
            stopFling(child);
        }
        if (action == MotionEvent.ACTION_MOVE) {
            if (parent.getChildCount() > 1) {
                // Index 1 is assumed to hold the scrolling content; any other view type there
                // skips this check.
                View mChildView = parent.getChildAt(1);
                if (mChildView instanceof PullToRefreshRecyclerView) {
                    PullToRefreshRecyclerView pullToRefreshRecyclerView = (PullToRefreshRecyclerView) mChildView;
                    PullToRefreshBase.Mode mode = pullToRefreshRecyclerView.getMode();
                    //如果支持下拉刷新，并且AppBarLayout已经完全折叠，不拦截事件（把事件分发给子View）
                    if (mode == PullToRefreshBase.Mode.BOTH || mode == PullToRefreshBase.Mode.PULL_FROM_START) {
                        // Fully collapsed means the offset has used the whole range. With a range
                        // of 300, an offset of -300 gives 300 <= 300 and the event is not
                        // intercepted. An offset of -120 gives 300 <= 120, which is false, so the
                        // event falls to the base behavior.
                        if (child.getTotalScrollRange() <= Math.abs(getTopAndBottomOffset())) {
                            Log.d("AppbarLayoutBehavior", "onInterceptTouchEvent:" + false);
                            return false;
                        }
                    }
                }
            }
        }
        Log.d("AppbarLayoutBehavior", "onInterceptTouchEvent:super;action=" + action);
        // Every other case, including ACTION_DOWN after the fling stop, uses the base interception
        // decision.
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    /**
     * RecyclerView 滑动到顶部，内容未滑动时，禁止fling，同时给一个最小的滑动距离
     */
    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // A negative dyUnconsumed is downward scroll the list could not use itself.
        if ((dyUnconsumed < 0)
                && coordinatorLayout.getChildCount() > 1) {
            View mChildView = coordinatorLayout.getChildAt(1);
            if (mChildView instanceof PullToRefreshRecyclerView) {
                PullToRefreshRecyclerView pullToRefreshRecyclerView = (PullToRefreshRecyclerView) mChildView;
                PullToRefreshBase.Mode mode = pullToRefreshRecyclerView.getMode();
                if (mode == PullToRefreshBase.Mode.BOTH || mode == PullToRefreshBase.Mode.PULL_FROM_START) {
                    RecyclerView mRecyclerView = pullToRefreshRecyclerView.getRefreshableView();
                    if (mRecyclerView.getChildCount() != 0) {
                        View view = mRecyclerView.getChildAt(0);
                        // diff is the first laid-out child's top relative to the list's top; a
                        // negative value means that child is partly hidden above the edge.
                        int diff = view.getTop() - mRecyclerView.getTop();
                        if (diff < 0) {
                            // Limits the leftover handed to the app bar to the hidden amount. A
                            // dyUnconsumed of -50 with diff -20 becomes -20, while -10 with diff
                            // -20 stays -10.
                            if (diff > dyUnconsumed) {
                                dyUnconsumed = diff;
                                Log.d("AppbarLayoutBehavior", "onNestedScroll:diff > dyUnconsumed,dyConsumed=" + dyConsumed);
                            }
                        } else {
                            // With the first child fully shown, the fling is halted and nothing
                            // reaches the base behavior, so this call does not expand the app bar.
                            stopFling(child);
                            return;
                        }
                    } else {
                        // An empty list passes a zero dyUnconsumed, so the base behavior gets no
                        // downward leftover. This return also skips the interceptScroll check.
                        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, 0, type);
                        return;
                    }
                }
            }
        }
        // Reached with the possibly clamped dyUnconsumed. It is skipped entirely while a touch
        // arrived during a non-touch scroll.
        if (!interceptScroll)
            super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        // Marks a fling-driven nested scroll; the flag lasts until onStopNestedScroll.
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            nonTouchScrolling = true;
        }
        if ((dy < 0)
                && coordinatorLayout.getChildCount() > 1) {
            View mChildView = coordinatorLayout.getChildAt(1);
            if (mChildView instanceof PullToRefreshRecyclerView) {
                PullToRefreshRecyclerView pullToRefreshRecyclerView = (PullToRefreshRecyclerView) mChildView;
                PullToRefreshBase.Mode mode = pullToRefreshRecyclerView.getMode();
                if (mode == PullToRefreshBase.Mode.BOTH || mode == PullToRefreshBase.Mode.PULL_FROM_START) {
                    RecyclerView mRecyclerView = pullToRefreshRecyclerView.getRefreshableView();
                    if (mRecyclerView.getChildCount() > 0) {
                        View view = mRecyclerView.getChildAt(0);
                        int diff = view.getTop() - mRecyclerView.getTop();
                        // With the first child at or below the list's top, a downward pre-scroll
                        // returns before the base behavior. consumed is left as passed in, so the
                        // list keeps the whole dy. An empty list falls through to the base
                        // behavior.
                        if (diff >= 0) {
                            stopFling(child);
                            Log.d("AppbarLayoutBehavior", "onNestedPreScroll:diff>0 type:" + type + " ,offset:" + getTopAndBottomOffset() + " ,dx:" + dx + " ,dy:" + dy + " ,consumed:" + Arrays.toString(consumed) + " ,totalScrollRange=" + child.getTotalScrollRange());
                            return;
                        }
                    }
                }
            }
        }
        // Skipped while a touch arrived during a non-touch nested scroll.
        if (!interceptScroll)
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        // Each new nested scroll first halts a leftover fling; whether to accept the scroll is
        // still decided by the base behavior.
        stopFling(child);
        Log.d("AppbarLayoutBehavior", "onStartNestedScroll");
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout parent, AppBarLayout abl, View target, int type) {
        super.onStopNestedScroll(parent, abl, target, type);
        Log.d("AppbarLayoutBehavior", "onStopNestedScroll");
        // The flags are reset after the base stop, so the next touch no longer blocks nested
        // scrolls.
        nonTouchScrolling = false;
        interceptScroll = false;
    }
}
