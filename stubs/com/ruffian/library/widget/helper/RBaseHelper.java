// Stand-in for RWidgetHelper (com.ruffian.library.widget), which no registry serves: only the members this app calls.
package com.ruffian.library.widget.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

/**
 * Draws a view's background from colours per state (normal, pressed or focused, checked), an optional
 * normal gradient and corner radii, as a GradientDrawable per state.
 */
public class RBaseHelper<T extends View> {
    protected final T mView;
    protected final Context mContext;
    private float mCornerRadius = 0;
    /** top-left, top-right, bottom-right, bottom-left; used when {@link #mUseRadii}. */
    private final float[] mCornerRadii = new float[4];
    private boolean mUseRadii;
    private int mBackgroundColorNormal;
    private int mBackgroundColorPressed;
    private int mBackgroundColorChecked;
    private boolean mHasNormal, mHasPressed, mHasChecked;
    private int[] mBackgroundColorNormalArray;
    private GradientDrawable.Orientation mGradientOrientation = GradientDrawable.Orientation.TOP_BOTTOM;

    public RBaseHelper(Context context, T view, AttributeSet attrs) {
        this(context, view);
    }

    public RBaseHelper(Context context, T view) {
        mContext = context;
        mView = view;
        // A plain colour from the layout becomes the normal colour, so radii set later round it.
        Drawable background = view.getBackground();
        if (background instanceof ColorDrawable) {
            mBackgroundColorNormal = ((ColorDrawable) background).getColor();
            mHasNormal = true;
        }
    }

    /** Layout hook of the host view; the backgrounds size themselves, so there is nothing to redo. */
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    /** Draw hook of the host view, for clipping the content to the corners, which is off here. */
    public void onDispatchDraw(Canvas canvas) {
    }

    public float getCornerRadius() {
        return mCornerRadius;
    }

    public void setCornerRadius(float radius) {
        mCornerRadius = radius;
        mUseRadii = false;
        applyBackground();
    }

    public void setCornerRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        mCornerRadii[0] = topLeft;
        mCornerRadii[1] = topRight;
        mCornerRadii[2] = bottomRight;
        mCornerRadii[3] = bottomLeft;
        mUseRadii = true;
        applyBackground();
    }

    public int getBackgroundColorNormal() {
        return mBackgroundColorNormal;
    }

    public void setBackgroundColorNormal(int color) {
        mBackgroundColorNormal = color;
        mBackgroundColorNormalArray = null;
        mHasNormal = true;
        applyBackground();
    }

    public void setBackgroundColorNormalArray(int[] colors) {
        mBackgroundColorNormalArray = colors;
        mHasNormal = true;
        applyBackground();
    }

    /** The colour while pressed or focused (a remote's focus stands for the touch). */
    public int getBackgroundColorPressed() {
        return mBackgroundColorPressed;
    }

    public void setBackgroundColorPressed(int color) {
        mBackgroundColorPressed = color;
        mHasPressed = true;
        applyBackground();
    }

    public int getBackgroundColorChecked() {
        return mBackgroundColorChecked;
    }

    public void setBackgroundColorChecked(int color) {
        mBackgroundColorChecked = color;
        mHasChecked = true;
        applyBackground();
    }

    public void setGradientOrientation(GradientDrawable.Orientation orientation) {
        mGradientOrientation = orientation;
        applyBackground();
    }

    private GradientDrawable shape(int color, int[] colors) {
        GradientDrawable drawable = colors != null && colors.length > 1
                ? new GradientDrawable(mGradientOrientation, colors) : new GradientDrawable();
        if (colors == null || colors.length <= 1) {
            drawable.setColor(colors != null && colors.length == 1 ? colors[0] : color);
        }
        if (mUseRadii) {
            float[] r = mCornerRadii;
            drawable.setCornerRadii(new float[]{r[0], r[0], r[1], r[1], r[2], r[2], r[3], r[3]});
        } else {
            drawable.setCornerRadius(mCornerRadius);
        }
        return drawable;
    }

    private void applyBackground() {
        if (!mHasNormal && !mHasPressed && !mHasChecked) {
            return;
        }
        Drawable normal = shape(mBackgroundColorNormal, mBackgroundColorNormalArray);
        if (!mHasPressed && !mHasChecked) {
            mView.setBackground(normal);
            return;
        }
        StateListDrawable states = new StateListDrawable();
        if (mHasChecked) {
            states.addState(new int[]{android.R.attr.state_checked}, shape(mBackgroundColorChecked, null));
        }
        if (mHasPressed) {
            states.addState(new int[]{android.R.attr.state_pressed}, shape(mBackgroundColorPressed, null));
            states.addState(new int[]{android.R.attr.state_focused}, shape(mBackgroundColorPressed, null));
        }
        states.addState(new int[]{}, normal);
        mView.setBackground(states);
    }
}
