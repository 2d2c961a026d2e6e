package com.norvinor.market.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A LinearLayoutManager whose RecyclerView grows with its items up to maxHeight pixels and
 * scrolls beyond that. A maxHeight of 0 or less means no limit.
 */
public class MaxHeightLinearLayoutManager extends LinearLayoutManager {

    private int maxHeight;

    public MaxHeightLinearLayoutManager(Context context) {
        super(context);
    }

    public MaxHeightLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }

    @Override
    public void setMeasuredDimension(Rect childrenBounds, int wSpec, int hSpec) {
        if (maxHeight > 0) {
            int size = View.MeasureSpec.getSize(hSpec);
            int limit = View.MeasureSpec.getMode(hSpec) == View.MeasureSpec.UNSPECIFIED ? maxHeight : Math.min(size, maxHeight);
            hSpec = View.MeasureSpec.makeMeasureSpec(limit, View.MeasureSpec.AT_MOST);
        }
        super.setMeasuredDimension(childrenBounds, wSpec, hSpec);
    }
}
