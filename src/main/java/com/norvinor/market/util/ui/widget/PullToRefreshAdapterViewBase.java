/*
 * Pull-to-refresh base for list-style views. It wraps the list in a frame so an empty view can sit
 * over it. Pulling is allowed only when the list is empty or its first row's top is not above the
 * list's top. It registers itself as the list's scroll listener and relays events to one outside
 * listener set through setOnScrollListener.
 */
package com.norvinor.market.util.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.FrameLayout;

@SuppressWarnings("ConstantConditions")
public abstract class PullToRefreshAdapterViewBase<T extends AbsListView> extends PullToRefreshBaseView<T> implements AbsListView.OnScrollListener {

    private FrameLayout frameContainer;
    private View emptyView;

    private AbsListView.OnScrollListener scrollListener;

    public PullToRefreshAdapterViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The base constructor has already created and added refreshableView, so it is non-null
        // here. Setting another scroll listener directly on the list would replace this one and
        // stop the relay.
        refreshableView.setOnScrollListener(this);
    }

    /**
     * Whether the list is empty or its first item is fully visible at the top.
     */
    private boolean isAtTop() {
        if (refreshableView.getCount() == 0) {
            return true;
        } else if (refreshableView.getFirstVisiblePosition() == 0) {
            final View firstVisibleChild = refreshableView.getChildAt(0);
            // If position 0 is reported visible but no child is attached yet, this falls through
            // to false.
            if (firstVisibleChild != null) {
                return firstVisibleChild.getTop() >= refreshableView.getTop();
            }
        }
        return false;
    }

    @Override
    protected boolean isReadyForPull() {
        return isAtTop();
    }

    @Override
    void addRefreshableView(Context context, T refreshableView) {
        frameContainer = new FrameLayout(context);
        frameContainer.addView(refreshableView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Zero height with weight 1 lets the frame fill whatever the vertical layout leaves after
        // the header.
        addView(frameContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
    }

    @Override
    public final void onScroll(final AbsListView view, final int first, final int visible, final int total) {
        if (null != scrollListener) {
            scrollListener.onScroll(view, first, visible, total);
        }
    }

    @Override
    public final void onScrollStateChanged(final AbsListView view, final int state) {
        if (null != scrollListener) {
            scrollListener.onScrollStateChanged(view, state);
        }
    }

    /**
     * Removes any previous empty view. Detaches the new one from its old parent first, since a
     * view can have only one parent. Then stacks it full-size in the frame over the list. Passing
     * null just clears it. Lists implementing EmptyViewInternalSetter receive it through that
     * hook; others receive it through AbsListView's setter.
     */
    final void setEmptyView(View newEmptyView) {
        if (null != emptyView) {
            frameContainer.removeView(emptyView);
        }
        if (null != newEmptyView) {
            ViewParent newEmptyViewParent = newEmptyView.getParent();
            if (null != newEmptyViewParent && newEmptyViewParent instanceof ViewGroup) {
                ((ViewGroup) newEmptyViewParent).removeView(newEmptyView);
            }

            frameContainer.addView(newEmptyView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        if (refreshableView instanceof EmptyViewInternalSetter) {
            ((EmptyViewInternalSetter) refreshableView).setEmptyViewInternal(newEmptyView);
        } else {
            refreshableView.setEmptyView(newEmptyView);
        }
        emptyView = newEmptyView;
    }

    public final void setOnScrollListener(AbsListView.OnScrollListener listener) {
        scrollListener = listener;
    }
}
