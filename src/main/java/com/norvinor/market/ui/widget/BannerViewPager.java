package com.norvinor.market.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Banner pager that can turn its pages by itself: while auto play is on and it is shown, it moves
 * to the next of its count pages every duration, wrapping to the first; a touch holds it.
 */
public class BannerViewPager extends ViewPager {

    private int count;
    private boolean autoPlaying;
    private long autoPlayDuration = 3000;
    private boolean touching;

    private final Runnable playNext = new Runnable() {
        @Override
        public void run() {
            if (count > 1 && !touching) {
                setCurrentItem((getCurrentItem() + 1) % count, true);
            }
            schedule();
        }
    };

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Number of pages auto play cycles through. */
    public void setCount(int count) {
        this.count = count;
    }

    public void setAutoPlaying(boolean autoPlaying) {
        this.autoPlaying = autoPlaying;
        schedule();
    }

    public void setAutoPlayDuration(int duration) {
        this.autoPlayDuration = duration;
        schedule();
    }

    private void schedule() {
        removeCallbacks(playNext);
        if (autoPlaying && isAttachedToWindow()) {
            postDelayed(playNext, autoPlayDuration);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
            schedule();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(playNext);
        super.onDetachedFromWindow();
    }
}
