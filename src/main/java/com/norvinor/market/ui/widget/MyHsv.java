/*
 * A HorizontalScrollView that records in the static MyViewPager.isHsvTouching whether a touch
 * gesture is in progress on it, so other code can read that, and then handles each event as usual.
 */
package com.norvinor.market.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class MyHsv extends HorizontalScrollView {
    public MyHsv(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyHsv(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 按下时置标记，抬起或取消时清除标记
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // getAction is compared unmasked, so secondary-pointer down and up events leave the flag
        // unchanged.
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            MyViewPager.isHsvTouching = true;
        }else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            MyViewPager.isHsvTouching = false;
        }
        return super.dispatchTouchEvent(ev);
    }
}
