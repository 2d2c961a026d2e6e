package com.norvinor.market.ui.widget.smooth;

import android.content.Context;
import android.util.AttributeSet;

import ui.indicator.AbstractIndicatorDrawer;
import ui.indicator.RadioAnimDrawer;

/** A radio button: a ring that fills with a dot when checked. */
public class SmoothRadioButton extends SmoothAbstractButton {

    public SmoothRadioButton(Context context) {
        super(context, (AttributeSet) null);
    }

    public SmoothRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmoothRadioButton(Context context, int activeColor, int inactiveColor) {
        super(context, activeColor, inactiveColor);
    }

    @Override
    protected AbstractIndicatorDrawer createDrawer(Context context, int activeColor, int inactiveColor) {
        return new RadioAnimDrawer(context, activeColor, inactiveColor);
    }

    /**
     * A click checks a radio button; only setChecked clears it.
     */
    @Override
    public void toggle() {
        if (!isChecked()) super.toggle();
    }
}
