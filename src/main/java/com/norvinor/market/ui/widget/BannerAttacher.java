/*
 * Replaces a ViewPager's private mScroller field through reflection with this Scroller. Both
 * startScroll overloads ignore any requested duration and use scrollDuration (800 unless changed).
 * If the field cannot be found or set, the error is printed and the ViewPager keeps its own
 * scroller.
 */
package com.norvinor.market.ui.widget;

import android.content.Context;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class BannerAttacher extends Scroller {

    private int scrollDuration = 800;

    public BannerAttacher(Context context) {
        super(context);
    }

    public void injectScroller(ViewPager viewPager) {
        try {
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            scrollerField.set(viewPager, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setScrollDuration(int duration) {
        this.scrollDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }
}
