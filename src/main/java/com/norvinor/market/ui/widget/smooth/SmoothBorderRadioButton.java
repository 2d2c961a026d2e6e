package com.norvinor.market.ui.widget.smooth;

import android.content.Context;
import android.util.AttributeSet;

import ui.indicator.AbstractIndicatorDrawer;
import ui.indicator.RadioAnimDrawer;

/** A radio button whose ring stays in the unchecked colour. */
public class SmoothBorderRadioButton extends SmoothAbstractButton {

    public SmoothBorderRadioButton(Context context) {
        super(context, (AttributeSet) null);
    }

    public SmoothBorderRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmoothBorderRadioButton(Context context, int activeColor, int inactiveColor) {
        super(context, activeColor, inactiveColor);
    }

    @Override
    protected AbstractIndicatorDrawer createDrawer(Context context, int activeColor, int inactiveColor) {
        RadioAnimDrawer drawer = new RadioAnimDrawer(context, activeColor, inactiveColor);
        // The ring keeps the unchecked colour; only the dot takes the checked one.
        drawer.setUseActiveColor(false);
        return drawer;
    }

    @Override
    public void toggle() {
        if (!isChecked()) super.toggle();
    }
}
