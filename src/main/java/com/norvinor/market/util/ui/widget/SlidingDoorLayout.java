/*
 * A relative layout that slides its content sideways with a Scroller. Status 2 is the resting
 * position. advanceStatus moves from 2 to 3 by animating scrollX to slideOffset when moving right
 * is allowed, and computeScroll turns 3 into 1 once that animation ends. In status 1, a touch with
 * positive content x is consumed and calls advanceStatus, which animates back to zero and returns
 * the status to 2.
 */
package com.norvinor.market.util.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.norvinor.gamebox.R;

/**
 * 侧滑栏
 */
public class SlidingDoorLayout extends RelativeLayout {


    /**
     * Starts at 2; expectedStatus takes the same value at construction.
     */
    private int status = 2, expectedStatus = status;

    private final int slideOffset;
    /**
     * Moving right is blocked by default, so advanceStatus does nothing from status 2 until
     * setDisableMoveRight(false) is called.
     */
    private boolean disableMoveRight = true, disableMoveLeft;
    private boolean childViewDisabled;

    private final Scroller scroller;
    private VelocityTracker velocityTracker;

    public SlidingDoorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingDoorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        // The slide distance in pixels, read once from a dimension resource.
        slideOffset = context.getResources().getDimensionPixelSize(R.dimen.size240);
    }

    public void setOnStatusListener(OnStatusListener onStatusListener) {
    }

    public OnStatusListener getOnStatusListener() {
        return null;
    }

    //滚动，实际上不是跟手滚动，而是有一整段动画
    private void smoothScrollToX(int x) {
        // Animates over 500ms from the current scrollX by the difference to x. The frames are
        // applied in computeScroll after invalidate triggers a redraw.
        scroller.startScroll(getScrollX(), 0, -getScrollX() + x, 0, 500);
        invalidate();
    }

    //通过velocityTracker来计算滑动速度
    private int getScrollVelocity() {
        // Gives pixels per second with the direction dropped. It requires velocityTracker to be
        // non-null.
        velocityTracker.computeCurrentVelocity(1000);
        return Math.abs((int) velocityTracker.getXVelocity());
    }

    public void setCanMove(boolean canMove) {
    }

    /**
     * 推进状态
     */
    public void advanceStatus() {
        if (status == 3) {
            return;
        }
        if (status == 2 && !disableMoveRight) {
            smoothScrollToX(slideOffset);
            this.status++;
        }
        if (status == 1) {
            this.smoothScrollToX(0);
            this.status++;
        }
    }

    @Override
    public void computeScroll() {
        // While the Scroller runs, each frame applies its position and schedules another. Status 3
        // becomes 1 on the first call after the animation ends.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        } else {
            if (status == 3) {
                status = 1;
            }
            super.computeScroll();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (this.status == 1) {
            // Adding scrollX converts the touch x into content coordinates.
            if ((event.getX() + getScrollX()) > 0) {
                advanceStatus();
                return true;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

    }

    public void setDisableMoveRight(boolean disable) {
        this.disableMoveRight = disable;
    }

    public void setDisableMoveLeft(boolean disable) {
        this.disableMoveLeft = disable;
    }

    public void setChildViewDisable(boolean childViewDisable) {
        this.childViewDisabled = childViewDisable;
    }

    public interface OnStatusListener {
    }
}
