/*
 * A relative layout that exposes a keyboard-shown flag and watches its own size changes. The first
 * size change after creation is skipped; later ones reach the density lookups below.
 */
package com.norvinor.market.util.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class KeyboardMonitorLayout extends RelativeLayout {

    private boolean keyboardShow = false;

    /**
     * Stays true until the first onSizeChanged returns, so the initial layout size is not treated
     * as a change.
     */
    private boolean skipFirstSizeChange = true;

    interface KeyboardChangedListener {
    }

    public void setOnKeyboardChangedListener(KeyboardChangedListener listener) {
    }

    public boolean getKeyboardShow() {
        return keyboardShow;
    }

    public KeyboardMonitorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardMonitorLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (skipFirstSizeChange) {
            skipFirstSizeChange = false;
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float densityAgain = getResources().getDisplayMetrics().density;
    }

}
