/*
 * Check box variant of SmoothAbstractButton with rounded corners: the constructors pass straight
 * to the base class, and this class only supplies the indicator drawer through the createDrawer
 * override.
 */
package com.norvinor.market.ui.widget.customView;

import android.content.Context;
import android.util.AttributeSet;

import com.norvinor.market.ui.widget.smooth.SmoothAbstractButton;

import ui.indicator.AbstractIndicatorDrawer;
import ui.indicator.CheckboxAnimDrawer;

/**
 * A check box with rounded corners and an animated tick, with optional text after it.
 */
public class SmoothCheckBox extends SmoothAbstractButton {

    public SmoothCheckBox(Context context) {
        // The cast picks the (Context, AttributeSet) base constructor, so the base gets no XML
        // attributes.
        super(context, (AttributeSet) null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmoothCheckBox(Context context, int activeColor, int inactiveColor) {
        super(context, activeColor, inactiveColor);
    }

    @Override
    protected AbstractIndicatorDrawer createDrawer(Context context, int activeColor, int inactiveColor) {
        // Both colours go to the drawer, and its corner ratio is set to 0.2 before it is handed
        // back.
        CheckboxAnimDrawer drawer = new CheckboxAnimDrawer(context, activeColor, inactiveColor);
        drawer.setCornerRatio(0.2f);
        return drawer;
    }
}
