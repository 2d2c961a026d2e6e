/*
 * A vertical layout with a header above a scrollable child that implements the pull-down gesture.
 * The header is measured once and hidden by a negative top padding of its height; a pull drives
 * scrollY negative so the header slides in. onInterceptTouchEvent claims a downward drag only when
 * the subclass reports the child is at its start. onTouchEvent then follows the finger and
 * switches between pull and release states. Lifting the finger animates back to zero with
 * SmoothScrollRunnable on this view's handler.
 */
package com.norvinor.market.util.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import com.norvinor.gamebox.R;

@SuppressWarnings("ConstantConditions")
public abstract class PullToRefreshBaseView<T extends View> extends LinearLayout {

    /**
     * Measured header height in pixels. It is both the hidden offset and the pull distance that
     * turns pull into release.
     */
    private int headerHeight;
    private float initialDownX;
    private float lastTouchY;
    /**
     * Y of the down event that began the pull; the pull offset is measured from here.
     */
    private float pullStartY;

    private boolean isPullBeingDragged = false;
    private boolean pullToRefreshEnabled = true;
    private int touchSlop;
    private long lastRefreshTime;
    private int state = 0;   //0初始状态 1准备状态 2 刷新状态，此过程不支持用户操作

    private static final int PULL_TO_REFRESH = 0x0;
    private static final int RELEASE_TO_REFRESH = 0x1;
    private static final int REFRESHING = 0x2;

    private PullToRefreshHeaderView headerView;
    /**
     * When true, refreshing takes every gesture at intercept time and onTouchEvent ignores it, so
     * the child cannot scroll.
     */
    private boolean disableScrollingWhileRefreshing = true;
    T refreshableView;
    private final Handler handler = new Handler();
    private SmoothScrollRunnable currentSmoothScroll;

    public PullToRefreshBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(LinearLayout.VERTICAL);
        touchSlop = ViewConfiguration.getTouchSlop();

        // The subclass factory runs inside this constructor, before subclass field initializers
        // and constructor bodies. It must not rely on state they set.
        refreshableView = createRefreshableView(context, attrs);
        addRefreshableView(context, refreshableView);

        String pullLabel = context.getString(R.string.p2r_pull_label);
        String refreshingLabel = context.getString(R.string.p2r_refreshing_label);
        String releaseLabel = context.getString(R.string.p2r_release_label);

        headerView = new PullToRefreshHeaderView(context, releaseLabel, pullLabel, refreshingLabel);
        addView(headerView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        measureView(headerView);
        headerHeight = headerView.getMeasuredHeight();
        // A negative top padding equal to the header height keeps the header above the visible
        // area until scrollY goes negative.
        setPadding(0, -headerHeight, 0, 0);
    }

    private boolean isReadyToPull() {
        return isReadyForPull();
    }

    private boolean isRefreshing() {
        return state == REFRESHING;
    }

    /**
     * Measures a view not yet laid out. The width comes from getChildMeasureSpec with a zero
     * parent size. The height is exact for a positive pixel height in the layout params and
     * unspecified otherwise, so a WRAP_CONTENT header reports its natural height.
     */
    private void measureView(View childView) {
        ViewGroup.LayoutParams layoutParams = childView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }

        int lpWidth = layoutParams.width;
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, lpWidth);
        int lpHeight = layoutParams.height;
        int childHeightSpec;
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        childView.measure(childWidthSpec, childHeightSpec);
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPull();

    /**
     * Half the finger travel below pullStartY becomes the scroll offset, and upward travel is
     * clamped to zero. Example: a finger 300px below the start gives deltaPull -150. With a 120px
     * header that switches to RELEASE_TO_REFRESH. Moving back to 200px gives -100 and returns to
     * PULL_TO_REFRESH.
     */
    private void updatePullOffset() {
        int pullY = getScrollY();
        int deltaPull = Math.round(Math.min(pullStartY - lastTouchY, 0) / 2.0f);
        setHeaderScroll(deltaPull);

        if (deltaPull != 0) {

            // The header changes only on a threshold crossing, so each crossing runs one label and
            // arrow update. REFRESHING matches neither branch and is left alone.
            if (state == PULL_TO_REFRESH && headerHeight < Math.abs(deltaPull)) {
                state = RELEASE_TO_REFRESH;
                this.headerView.showReleaseState();
            } else if (state == RELEASE_TO_REFRESH && headerHeight >= Math.abs(deltaPull)) {
                state = PULL_TO_REFRESH;
                this.headerView.showPullState();
            }
        }
    }

    /**
     * Cancels any running animation first so two runnables never write scrollY at once. Nothing is
     * posted when the view is already at the target.
     */
    private void smoothScrollTo(int y) {
        if (currentSmoothScroll != null) {
            currentSmoothScroll.cancel();
        }

        if (getScrollY() != y) {
            currentSmoothScroll = new SmoothScrollRunnable(handler, getScrollY(), y);
            handler.post(currentSmoothScroll);
        }

    }

    private void setHeaderScroll(int y) {
        scrollTo(0, y);
    }

    /**
     * Animates scrollY from fromY to toY over about 190ms, stepping every 16ms. The first run only
     * records the start time. Later runs map elapsed time to a progress value from 0 to 1000, ease
     * it, and scroll to fromY minus the eased share of the distance. Example: from -150 to 0, at
     * 95ms the progress is 500, the eased value is 0.5 and currentY is -75.
     */
    final class SmoothScrollRunnable implements Runnable {
        private final Interpolator interpolator;
        private final int fromY;
        private final Handler handler;
        private final int toY;
        private boolean continueRunning = true;
        private long duration = 190L;
        private long startTime = -1L;
        private int currentY = -1;

        SmoothScrollRunnable(Handler handler, int fromY, int toY) {
            this.interpolator = new AccelerateDecelerateInterpolator();
            this.handler = handler;
            this.fromY = fromY;
            this.toY = toY;
        }

        @Override
        public void run() {
            if (this.startTime == -1L) {
                this.startTime = System.currentTimeMillis();
            } else {
                // Clamping at 1000 makes a late frame land exactly on toY, which ends the loop.
                long deltaY = Math.max(Math.min((System.currentTimeMillis() - this.startTime) * 1000L / this.duration, 1000L), 0L);
                int deltaYY = Math.round((float) (this.fromY - this.toY) * this.interpolator.getInterpolation((float) deltaY / 1000.0F));
                this.currentY = this.fromY - deltaYY;
                setHeaderScroll(this.currentY);
            }

            if (this.continueRunning && this.toY != this.currentY) {
                this.handler.postDelayed(this, 16L);
            }

        }

        /**
         * Removing callbacks as well stops a runnable whose next step is already queued.
         */
        void cancel() {
            this.continueRunning = false;
            this.handler.removeCallbacks(this);
        }
    }

    void addRefreshableView(Context context, T refreshableView) {
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0F));
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    /**
     * Takes the gesture only for a clear downward drag that starts while the child is at its top.
     * The movement since the down must exceed the system touch slop, exceed the horizontal
     * movement, and point downward. Once dragging, every later move is taken; up or cancel resets
     * the drag.
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent e) {
        if (!pullToRefreshEnabled) {
            return false;
        } else if (isRefreshing() && disableScrollingWhileRefreshing) {
            return true;
        } else {
            int action = e.getAction();
            if (action != MotionEvent.ACTION_CANCEL && action != MotionEvent.ACTION_UP) {
                if (action != MotionEvent.ACTION_DOWN && isPullBeingDragged) {
                    return true;
                }
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_MOVE && isReadyToPull()) {
                        float currentPullY = e.getY();
                        float dy = currentPullY - this.lastTouchY;
                        float absDy = Math.abs(dy);
                        float dx = Math.abs(e.getX() - this.initialDownX);
                        if (absDy > (float) this.touchSlop && absDy > dx && dy >= 1.0E-4F && this.isReadyForPull()) {
                            // pullStartY stays at the down point, so the distance used to pass the
                            // slop already counts toward the pull offset.
                            this.lastTouchY = currentPullY;
                            this.isPullBeingDragged = true;
                            // The header shows a date only when lastRefreshTime is positive.
                            if (this.lastRefreshTime > 0L) {
                                headerView.setRefreshDate(lastRefreshTime);
                            }
                        }
                    }
                } else if (isReadyToPull()) {
                    this.pullStartY = e.getY();
                    this.lastTouchY = this.pullStartY;
                    this.initialDownX = e.getX();
                    this.isPullBeingDragged = false;
                }

                return this.isPullBeingDragged;
            } else {
                this.isPullBeingDragged = false;
                return false;
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (this.pullToRefreshEnabled && (!isRefreshing() || !disableScrollingWhileRefreshing)) {
            if (event.getAction() == MotionEvent.ACTION_DOWN && event.getEdgeFlags() != 0) {
                return false;
            } else {
                int action = event.getAction();
                int state;
                switch (action) {
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        // Releasing a touch that never became a drag returns false and leaves the
                        // scroll position unchanged.
                        if (!this.isPullBeingDragged) {
                            return false;
                        }

                        this.isPullBeingDragged = false;
                        state = this.state;
                        // Every released drag animates back to zero, which hides the header.
                        this.smoothScrollTo(0);

                        return true;
                    case MotionEvent.ACTION_DOWN:
                        // Uses the same readiness check as interception. Returning true keeps the
                        // rest of the gesture here when no child took the down.
                        if (isReadyToPull()) {
                            this.pullStartY = event.getY();
                            this.lastTouchY = this.pullStartY;
                            return true;
                        } else {
                            return false;
                        }
                    case MotionEvent.ACTION_MOVE:
                        if (this.isPullBeingDragged) {
                            this.lastTouchY = event.getY();
                            this.updatePullOffset();
                            return true;
                        } else {
                            return false;
                        }
                }

                return false;
            }
        } else {
            return false;
        }
    }

    final void setDisableScrollingWhileRefreshing(boolean disableScrollingWhileRefreshing) {
        this.disableScrollingWhileRefreshing = disableScrollingWhileRefreshing;
    }

    public final void setOnRefreshListener(PullToRefreshBaseView.OnRefreshListener listener) {
    }

    /**
     * The stored label appears the next time the header enters that state; the current text is not
     * updated.
     */
    public void setPullLabel(String pullLabel) {
        if (headerView != null) {
            headerView.setPullLabel(pullLabel);
        }
    }

    public final void setPullToRefreshEnabled(boolean enabled) {
        this.pullToRefreshEnabled = enabled;
    }

    /**
     * 是否显示顶部布局
     *
     * @param doSCT 是否平滑滚动
     */
    public void setRefreshingInternal(boolean doSCT) {
        // The state is set before the header changes, so touch handling locks at once. Without
        // doSCT the scroll position is left as it is.
        this.state = REFRESHING;
        if (headerView != null) {
            headerView.showRefreshingState();
        }

        if (doSCT) {
            smoothScrollTo(-headerHeight);
        }
    }

    public void setRefreshingLabel(String refreshLabel) {
        if (headerView != null) {
            headerView.setRefreshingLabel(refreshLabel);
        }
    }

    public void setReleaseLabel(String releaseLabel) {
        if (headerView != null) {
            headerView.setReleaseLabel(releaseLabel);
        }
    }

    public interface OnRefreshListener {
    }

}
