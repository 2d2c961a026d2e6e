/*
 * A pager that takes over a gesture from its children once horizontal travel wins. It sums
 * absolute per-move distances from the last down event. It intercepts when total horizontal travel
 * exceeds the dp_5 slop and also exceeds total vertical travel; otherwise the stock pager logic
 * decides.
 */
package com.norvinor.market.util.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.norvinor.gamebox.R;

/**
 * 用于处理滑动事件的冲突
 */
public class DispatchViewPager extends ViewPager {

    private float lastX, lastY;
    /**
     * These are path lengths, not net displacement: moving right 10px and then back left 10px
     * counts as 20px.
     */
    private float totalDx, totalDy;
    private boolean intercepted = false;
    private int touchSlop;

    public DispatchViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = getResources().getDimensionPixelOffset(R.dimen.dp_5);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                totalDx = 0;
                totalDy = 0;
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float curX = ev.getX(), curY = ev.getY();
                float dx = Math.abs(curX - lastX), dy = Math.abs(curY - lastY);
                totalDx += dx;
                totalDy += dy;
                lastX = curX;
                lastY = curY;
                // Example: with a 10px slop, moves of (6,2) and then (6,3) give totals of 12 and
                // 5, so the second move intercepts.
                if (totalDx > touchSlop && totalDx > totalDy) {
                    intercepted = true;
                    return true;
                }
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

    public void setTouch(boolean isTouch) {
        this.intercepted = isTouch;
    }
}
