/*
 * Watches global layouts of the activity window to tell whether the soft keyboard is open and how
 * tall it is. The layout listener is registered in the constructor and compares the root view
 * height with the bottom of the visible display frame; a gap larger than a sixth of the root
 * counts as open. When open it stores the height, less the soft button bar height under the
 * version check, and on every layout it passes the raw gap to the KeyboardListener. The view's
 * context must be an Activity, since each measurement casts it.
 */
package com.norvinor.market.ui.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import app.platform.CutoutHeightProvider;
import com.norvinor.core.kotlin.ExtendsionForCommonKt;
import com.norvinor.core.utils.StatusBarUtils;

public class KeyboardLayout extends FrameLayout {

    private boolean keyboardShown = false;
    private int keyboardHeight = 0;
    private KeyboardListener keyboardListener;
    private GlobalLayoutListener layoutListener = new GlobalLayoutListener();

    public KeyboardLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private int getSoftButtonsBarHeight() {

        //这个方法获取可能不是真实屏幕的高度
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Example: real height 2340, usable 2200 and status bar 80 give 140 on the two versions
        // checked and 60 elsewhere where cutouts are supported; equal heights give 0.
        int usableHeight = metrics.heightPixels;

        //获取当前屏幕的真实高度
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        if (realHeight > usableHeight) {
            if (CutoutHeightProvider.isSupported()) {
                if (ExtendsionForCommonKt.isOsVersionEqual(24) || ExtendsionForCommonKt.isOsVersionEqual(25)) {
                    return realHeight - usableHeight;
                } else {
                    return realHeight - usableHeight - StatusBarUtils.getStatusBarHeightSafe(getContext());
                }
            } else {
                return realHeight - usableHeight;
            }
        } else {
            return 0;
        }
    }

    /**
     * Compares display sizes rather than the keyboard itself: true when the real height differs
     * from the usable height, with the status bar added to usable where cutouts are supported.
     */
    public boolean isKeyboardShown() {
        Display display = ((Activity)getContext()).getWindowManager().getDefaultDisplay();
        Point outPoint = new Point();
        Point realPoint = new Point();
        display.getSize(outPoint);
        display.getRealSize(realPoint);
        if (CutoutHeightProvider.isSupported()) {
            return !(realPoint.y == outPoint.y + StatusBarUtils.getStatusBarHeightSafe(getContext()));
        } else {
            return !(realPoint.y == outPoint.y);
        }
    }

    /**
     * Detaches the listener added in the constructor; after this there are no height updates or
     * callbacks.
     */
    public void removeLayoutListener() {
        this.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    public int getKeyboardHeight() {
        return keyboardHeight;
    }

    public KeyboardListener getKeyboardListener() {
        return keyboardListener;
    }

    public void setKeyboardListener(KeyboardListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }

    public KeyboardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public interface KeyboardListener {
        void onKeyboardChanged(boolean shown, int keyboardHeight);
    }

    private class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        /**
         * Cached root height, taken once it is greater than zero; later size changes of the root
         * are not picked up.
         */
        int rootHeight = 0;

        @Override
        public void onGlobalLayout() {
            Rect keypadRect = new Rect();
            ((Activity) getContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(keypadRect);

            int rootHeight = getRootHeight();

            // Example: root 2000 and frame bottom 1200 give 800, above 2000 / 6 = 333, so open; a
            // bottom of 1950 gives a 50 px gap below the limit, so closed.
            int deltaHeight = rootHeight - keypadRect.bottom;
            boolean shown = Math.abs(deltaHeight) > rootHeight / 6; //键盘弹出条件：键盘高度大于root高度的 1/6

            if (shown) {
                // Only updated while open, so after closing getKeyboardHeight keeps the last open
                // value.
                keyboardHeight = deltaHeight;
                if (ExtendsionForCommonKt.isOsVersionAtLeast(20) && isKeyboardShown()) {
                    keyboardHeight = keyboardHeight - getSoftButtonsBarHeight();
                }
            }
            keyboardShown = shown;

            if (keyboardListener != null) {
                // Receives deltaHeight, not the bar-adjusted keyboardHeight.
                keyboardListener.onKeyboardChanged(shown, deltaHeight);
            }
        }

        private int getRootHeight() {
            if (rootHeight > 0) {
                return rootHeight;
            }
            rootHeight = ((Activity) getContext()).getWindow().getDecorView().getRootView().getHeight();
            return rootHeight;
        }
    }
}
