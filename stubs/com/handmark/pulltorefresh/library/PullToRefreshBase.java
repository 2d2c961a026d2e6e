// Stand-in for Android-PullToRefresh (com.handmark.pulltorefresh.library, the fork with a RecyclerView), which no registry serves: only the members this app calls.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A vertical layout of [header row][framed refreshable view][footer row]. Pulling the view down at its top
 * (or up at its end) shows the row; releasing it far enough refreshes until onRefreshComplete().
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean allowsStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean allowsEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final TextView header;
    private final TextView footer;
    private final int rowHeight;
    private final int touchSlop;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;
    private CharSequence headerPull = "下拉刷新", headerRelease = "松开刷新", footerPull = "上拉加载", footerRelease = "松开加载", refreshing = "正在加载...";
    private float downY;
    private int pulling; // 0 none, 1 from start, -1 from end
    private boolean refreshingNow;

    public PullToRefreshBase(Context context) {
        this(context, (AttributeSet) null);
    }

    public PullToRefreshBase(Context context, Mode mode) {
        this(context, (AttributeSet) null);
        this.mode = mode;
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        rowHeight = (int) (56 * context.getResources().getDisplayMetrics().density);
        header = row(context);
        footer = row(context);
        refreshableView = createRefreshableView(context, attrs);
        LayoutParams headerParams = new LayoutParams(LayoutParams.MATCH_PARENT, rowHeight);
        headerParams.topMargin = -rowHeight;
        addView(header, headerParams);
        // The view sits in a frame, as callers set FrameLayout params on it.
        FrameLayout wrapper = new FrameLayout(context);
        wrapper.addView(refreshableView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(wrapper, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        LayoutParams footerParams = new LayoutParams(LayoutParams.MATCH_PARENT, rowHeight);
        footerParams.bottomMargin = -rowHeight;
        addView(footer, footerParams);
    }

    private static TextView row(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the view is scrolled to its top, so a pull from the start may begin. */
    protected abstract boolean isReadyForPullStart();

    /** Whether the view is scrolled to its end, so a pull from the end may begin. */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final Mode getMode() {
        return mode;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
        onRefreshListener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
        onRefreshListener = null;
    }

    public final ILoadingLayout getLoadingLayoutProxy() {
        return new ILoadingLayout() {
            @Override
            public void setHeaderPullLabel(CharSequence label) {
                headerPull = label;
            }

            @Override
            public void setHeaderReleaseLabel(CharSequence label) {
                headerRelease = label;
            }

            @Override
            public void setFooterPullLabel(CharSequence label) {
                footerPull = label;
            }

            @Override
            public void setFooterReleaseLabel(CharSequence label) {
                footerRelease = label;
            }

            @Override
            public void setRefreshingLabel(CharSequence label) {
                refreshing = label;
            }
        };
    }

    public final boolean isRefreshing() {
        return refreshingNow;
    }

    /** Ends the refresh: the row slides away again. */
    public final void onRefreshComplete() {
        refreshingNow = false;
        pulling = 0;
        // The row disappears at once here, whereas PullToRefresh smooth-scrolls the header or
        // footer back out of sight.
        scrollTo(0, 0);
    }

    /** Shows the loaded content: the refreshable view. */
    public final void showSuccessView() {
        refreshableView.setVisibility(VISIBLE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshingNow || mode == Mode.DISABLED) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && mode.allowsStart() && isReadyForPullStart()) {
                    pulling = 1;
                } else if (dy < -touchSlop && mode.allowsEnd() && isReadyForPullEnd()) {
                    pulling = -1;
                }
                return pulling != 0;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pulling == 0) {
            return super.onTouchEvent(event);
        }
        float distance = Math.abs(event.getY() - downY) / 2f;
        TextView row = pulling > 0 ? header : footer;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                scrollTo(0, (int) (-pulling * Math.min(distance, rowHeight * 2)));
                row.setText(distance >= rowHeight ? (pulling > 0 ? headerRelease : footerRelease) : (pulling > 0 ? headerPull : footerPull));
                return true;
            case MotionEvent.ACTION_UP:
                if (distance >= rowHeight) {
                    refreshingNow = true;
                    row.setText(refreshing);
                    scrollTo(0, -pulling * rowHeight);
                    boolean fromStart = pulling > 0;
                    // The listener runs at once, right after the jump to the row's height, whereas
                    // PullToRefresh first smooth-scrolls to the refreshing position and calls the
                    // listener when that scroll ends.
                    if (onRefreshListener != null) {
                        onRefreshListener.onRefresh(this);
                    } else if (onRefreshListener2 != null) {
                        if (fromStart) {
                            onRefreshListener2.onPullDownToRefresh(this);
                        } else {
                            onRefreshListener2.onPullUpToRefresh(this);
                        }
                    }
                } else {
                    onRefreshComplete();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                onRefreshComplete();
                return true;
            default:
                return true;
        }
    }
}
