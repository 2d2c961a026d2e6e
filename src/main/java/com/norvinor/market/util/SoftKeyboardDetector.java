/*
 * Detects the soft keyboard showing or hiding from layout changes of a root view. When the view's
 * bottom edge moves up by more than a third of the screen height, this counts as shown; when it
 * moves down by that much, hidden. skipNextLayout is shared by every layout callback of the
 * registered listener.
 */
package com.norvinor.market.util;

import android.content.Context;
import android.view.View;

import com.norvinor.core.utils.ScreenUtils;

public class SoftKeyboardDetector {
    private final Context context;
    /**
     * Layout events are evaluated only while this equals 1. Any other value makes the next event
     * reset it to 1 and return early.
     */
    private int skipNextLayout = 0;

    public interface KeyboardListener{
        void onKeyboardShown(int keyboardHeight);
        void onKeyboardHidden(int keyboardHeight);
    }

    public SoftKeyboardDetector(Context context) {
        this.context = context;
        skipNextLayout = 1;
    }

    /**
     * Returns without registering if the view or the listener is null. Each call adds one more
     * layout listener to the view.
     */
    public void setKeyboardListener(View rootView,final KeyboardListener listener) {
        if (listener == null) {
            return;
        }
        if (rootView == null) {
            return;
        }
        rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // With a screen height of 1920 the threshold is 640. A bottom moving from 1800 to
                // 1000 (a drop of 800) reports shown. A zero bottom on either side skips both
                // callbacks.
                int height = ScreenUtils.getScreenHeight();
                if (skipNextLayout != 1) {
                    skipNextLayout = 1;
                    return;
                }
                // 布局底部变化超过屏幕高度的三分之一时回调
                if ((oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > (height / 3))) {
                    listener.onKeyboardShown(0);//显示的弃置Keyboard高度为0
                } else if ((oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > (height / 3))) {
                    listener.onKeyboardHidden(0);//隐藏的弃置Keyboard高度为0
                }
            }
        });
    }
}
