// Stand-in for vlayout (com.alibaba.android.vlayout): Central serves only 1.2.40, built on android.support RecyclerView; this app uses androidx. Only the members this app calls.
package com.alibaba.android.vlayout.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.alibaba.android.vlayout.LayoutHelper;

/**
 * Margins (outside the range's background) and paddings (inside it), and the background itself: a
 * colour, or whatever the bind listener puts on the range's layout view.
 */
public abstract class BaseLayoutHelper extends LayoutHelper {
    protected int mMarginLeft, mMarginTop, mMarginRight, mMarginBottom;
    protected int mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom;
    private int bgColor;
    private LayoutViewBindListener bindListener;
    private View layoutView;

    public interface LayoutViewBindListener {
        void onBind(View layoutView, BaseLayoutHelper baseLayoutHelper);
    }

    public void setMargin(int left, int top, int right, int bottom) {
        mMarginLeft = left;
        mMarginTop = top;
        mMarginRight = right;
        mMarginBottom = bottom;
    }

    public int getMarginTop() {
        return mMarginTop;
    }

    public void setMarginTop(int margin) {
        mMarginTop = margin;
    }

    public int getMarginBottom() {
        return mMarginBottom;
    }

    public void setMarginBottom(int margin) {
        mMarginBottom = margin;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        mPaddingLeft = left;
        mPaddingTop = top;
        mPaddingRight = right;
        mPaddingBottom = bottom;
    }

    public void setPaddingTop(int padding) {
        mPaddingTop = padding;
    }

    public void setPaddingBottom(int padding) {
        mPaddingBottom = padding;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setLayoutViewBindListener(LayoutViewBindListener listener) {
        bindListener = listener;
        layoutView = null;
    }

    @Override
    protected View getLayoutView(Context context) {
        if (layoutView == null && (bindListener != null || bgColor != 0)) {
            layoutView = new View(context);
            if (bgColor != 0) {
                layoutView.setBackgroundColor(bgColor);
            }
            if (bindListener != null) {
                bindListener.onBind(layoutView, this);
            }
        }
        return layoutView;
    }

    @Override
    protected void drawBackground(Canvas canvas, Rect bounds) {
        // The background is only drawn as a drawable behind the range's items. vlayout instead
        // adds the layout view to the RecyclerView and lays it out, so anything the bind listener
        // puts on that view besides its background is neither shown nor reachable here.
        Drawable background = layoutView == null ? null : layoutView.getBackground();
        if (background == null && bgColor != 0) {
            background = new ColorDrawable(bgColor);
        }
        if (background != null) {
            background.setBounds(bounds);
            background.draw(canvas);
        }
    }

    /** Offsets of a list of rows: outer space on the first and last, {@code gap} between rows. */
    protected void rowOffsets(Rect out, boolean first, boolean last, int gap, boolean vertical) {
        int before = first ? (vertical ? mMarginTop + mPaddingTop : mMarginLeft + mPaddingLeft) : gap;
        int after = last ? (vertical ? mMarginBottom + mPaddingBottom : mMarginRight + mPaddingRight) : 0;
        if (vertical) {
            out.set(mMarginLeft + mPaddingLeft, before, mMarginRight + mPaddingRight, after);
        } else {
            out.set(before, mMarginTop + mPaddingTop, after, mMarginBottom + mPaddingBottom);
        }
    }
}
