package com.norvinor.market.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A GridLayoutManager whose RecyclerView grows with its rows up to maxHeight pixels and scrolls
 * beyond that. A maxHeight of 0 or less means no limit.
 */
public class MaxHeightGridLayoutManager extends GridLayoutManager {

    private int maxHeight;

    public MaxHeightGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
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
