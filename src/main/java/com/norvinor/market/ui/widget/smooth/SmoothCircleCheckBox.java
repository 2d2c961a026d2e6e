/*
 * A SmoothAbstractButton whose indicator is a CheckboxAnimDrawer with corner ratio 1; click
 * toggling, animation and the listener all come unchanged from the base class.
 */
package com.norvinor.market.ui.widget.smooth;

import android.content.Context;
import android.util.AttributeSet;

import ui.indicator.AbstractIndicatorDrawer;
import ui.indicator.CheckboxAnimDrawer;

/** A round check box. */
public class SmoothCircleCheckBox extends SmoothAbstractButton {

    public SmoothCircleCheckBox(Context context) {
        super(context, (AttributeSet) null);
    }

    public SmoothCircleCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmoothCircleCheckBox(Context context, int activeColor, int inactiveColor) {
        super(context, activeColor, inactiveColor);
    }

    @Override
    protected AbstractIndicatorDrawer createDrawer(Context context, int activeColor, int inactiveColor) {
        CheckboxAnimDrawer drawer = new CheckboxAnimDrawer(context, activeColor, inactiveColor);
        // This is set on every new drawer, so the base class's setColors, which rebuilds the
        // drawer through this method, keeps the shape.
        drawer.setCornerRatio(1f);
        return drawer;
    }
}
