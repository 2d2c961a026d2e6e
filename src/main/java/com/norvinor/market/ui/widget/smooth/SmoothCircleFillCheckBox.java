/*
 * Like the round check box, this uses a CheckboxAnimDrawer with corner ratio 1. Here, though, the
 * drawer's colours are then replaced with fixed values through its setColors, after it is built
 * from the constructor's active and inactive colours.
 */
package com.norvinor.market.ui.widget.smooth;

import android.content.Context;
import android.util.AttributeSet;

import ui.indicator.AbstractIndicatorDrawer;
import ui.indicator.CheckboxAnimDrawer;

/** A round check box filled white while unchecked. */
public class SmoothCircleFillCheckBox extends SmoothAbstractButton {

    public SmoothCircleFillCheckBox(Context context) {
        super(context, (AttributeSet) null);
    }

    public SmoothCircleFillCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmoothCircleFillCheckBox(Context context, int activeColor, int inactiveColor) {
        super(context, activeColor, inactiveColor);
    }

    @Override
    protected AbstractIndicatorDrawer createDrawer(Context context, int activeColor, int inactiveColor) {
        CheckboxAnimDrawer drawer = new CheckboxAnimDrawer(context, activeColor, inactiveColor);
        drawer.setCornerRatio(1f);
        // White inside while unchecked and a white tick when checked.
        drawer.setColors(0xFFFFFFFF, 0xFFFFFFFF);
        // createDrawer reapplies the fixed colours each time, so they also hold after the base
        // class's setColors rebuilds the drawer.
        return drawer;
    }
}
