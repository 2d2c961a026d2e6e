/*
 * A NestedScrollView whose touch scrolling can be switched off at runtime through
 * setScrollingEnabled. While it is disabled, both touch hooks return false without calling the
 * parent class, so a drag neither scrolls the view nor is intercepted from its children.
 */
package com.norvinor.market.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class LockableNestedScrollView extends NestedScrollView {

    private boolean scrollingEnabled = true;

    public LockableNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LockableNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return this.scrollingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return this.scrollingEnabled && super.onTouchEvent(event);
    }

    public void setScrollingEnabled(boolean enabled) {
        // Takes effect on the next touch event; scrolling started from code is not gated by this
        // flag.
        this.scrollingEnabled = enabled;
    }

}
