// Stand-in for RWidgetHelper (com.ruffian.library.widget), which no registry serves: only the members this app calls.
package com.ruffian.library.widget.helper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

/** Background as in {@link RBaseHelper}, plus text colours per state and a left/right icon of a given size. */
public class RTextViewHelper extends RBaseHelper<TextView> {
    private int mTextColorNormal;
    private int mTextColorPressed;
    private int mTextColorChecked;
    private boolean mHasNormal, mHasPressed, mHasChecked;
    private Drawable mIconNormalLeft, mIconNormalRight;
    private int mIconLeftWidth, mIconLeftHeight, mIconRightWidth, mIconRightHeight;

    public RTextViewHelper(Context context, TextView view) {
        // Layout attributes are not read here, unlike the library's helper, which takes its
        // colours, radii and icons from the view's AttributeSet.
        super(context, view);
    }

    /** Until set, the view's own text colour. */
    public int getTextColorNormal() {
        return mHasNormal ? mTextColorNormal : mView.getTextColors().getDefaultColor();
    }

    public void setTextColorNormal(int color) {
        mTextColorNormal = color;
        mHasNormal = true;
        applyTextColor();
    }

    /** The text colour while pressed or focused. */
    public int getTextColorPressed() {
        return mTextColorPressed;
    }

    public void setTextColorPressed(int color) {
        mTextColorPressed = color;
        mHasPressed = true;
        applyTextColor();
    }

    public int getTextColorChecked() {
        return mTextColorChecked;
    }

    public void setTextColorChecked(int color) {
        mTextColorChecked = color;
        mHasChecked = true;
        applyTextColor();
    }

    private void applyTextColor() {
        int[][] states = new int[4][];
        int[] colors = new int[4];
        int n = 0;
        if (mHasChecked) {
            states[n] = new int[]{android.R.attr.state_checked};
            colors[n++] = mTextColorChecked;
        }
        if (mHasPressed) {
            states[n] = new int[]{android.R.attr.state_pressed};
            colors[n++] = mTextColorPressed;
            states[n] = new int[]{android.R.attr.state_focused};
            colors[n++] = mTextColorPressed;
        }
        states[n] = new int[]{};
        colors[n++] = getTextColorNormal();
        int[][] usedStates = new int[n][];
        int[] usedColors = new int[n];
        System.arraycopy(states, 0, usedStates, 0, n);
        System.arraycopy(colors, 0, usedColors, 0, n);
        mView.setTextColor(new ColorStateList(usedStates, usedColors));
    }

    public Drawable getIconNormalLeft() {
        return mIconNormalLeft;
    }

    public void setIconNormalLeft(Drawable icon) {
        mIconNormalLeft = icon;
        applyIcons();
    }

    public Drawable getIconNormalRight() {
        return mIconNormalRight;
    }

    public void setIconNormalRight(Drawable icon) {
        mIconNormalRight = icon;
        applyIcons();
    }

    /** Size of the left icon in px; 0 keeps its own size. */
    public void setIconSizeLeft(int width, int height) {
        mIconLeftWidth = width;
        mIconLeftHeight = height;
        applyIcons();
    }

    /** Size of the right icon in px; 0 keeps its own size. */
    public void setIconSizeRight(int width, int height) {
        mIconRightWidth = width;
        mIconRightHeight = height;
        applyIcons();
    }

    private static void bounds(Drawable icon, int width, int height) {
        if (icon != null) {
            icon.setBounds(0, 0, width > 0 ? width : icon.getIntrinsicWidth(), height > 0 ? height : icon.getIntrinsicHeight());
        }
    }

    private void applyIcons() {
        bounds(mIconNormalLeft, mIconLeftWidth, mIconLeftHeight);
        bounds(mIconNormalRight, mIconRightWidth, mIconRightHeight);
        Drawable[] current = mView.getCompoundDrawables();
        mView.setCompoundDrawables(mIconNormalLeft, current[1], mIconNormalRight, current[3]);
    }
}
