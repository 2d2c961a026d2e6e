/*
 * A GridLayoutManager that sizes the RecyclerView to its content. It measures every item through
 * the recycler, sums one item per span group along the scroll axis and takes the largest item
 * across it, then adds padding; EXACTLY specs override the sum.
 */
package com.norvinor.market.util;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ExpandedGridLayoutManager extends GridLayoutManager {

    /**
     * Overwritten for each item in the onMeasure loop and only read there.
     */
    private int[] itemSize;

    // 测量指定位置的item，返回包含外边距的宽高，失败时返回null
    private int[] measureItem(RecyclerView.Recycler recycler, int position) {
        try {
            int[] wh = new int[2];
            View v = recycler.getViewForPosition(position);
            // Passing zero used space lets the item take its own size, and the decorated size
            // includes item decorations.
            super.measureChildWithMargins(v, 0, 0);
            RecyclerView.LayoutParams itemLP = (RecyclerView.LayoutParams) v.getLayoutParams();
            int w = getDecoratedMeasuredWidth(v) + itemLP.leftMargin + itemLP.rightMargin;
            int h = getDecoratedMeasuredHeight(v) + itemLP.bottomMargin + itemLP.topMargin;
            wh[0] = w;
            wh[1] = h;
            return wh;
        } catch (Exception e) {
            Log.d("LayoutManager", e.toString());
        }
        return null;
    }

    @Override
    public void onMeasure(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);

        int width = 0;
        int height = 0;
        // 获取itemCount的总和
        int count = getItemCount();
        int spanCount = getSpanCount();
        // 遍历求取子控件的宽和高的总和
        for (int i = 0; i < count; i++) {
            itemSize = measureItem(recycler, i);
            if (itemSize == null) {
                continue;
            }
            // 如果是水平滑动，宽度取宽度总和，高度取高度最长的
            if (getOrientation() == RecyclerView.HORIZONTAL) {
                // Only the first item of each column adds width. For example, with spanCount 3 and
                // 7 items, items 0, 3 and 6 give three columns, and the other items' widths are
                // not counted.
                if ((i % spanCount) == 0) {
                    width += itemSize[0];
                }
                height = Math.max(height, itemSize[1]);
            }
            // 如果是竖直滑动，高度取高度总和，宽度取宽度最长的
            else {
                // The same rule applies vertically: each row's height comes from its first item.
                if ((i % spanCount) == 0) {
                    height += itemSize[1];
                }
                width = Math.max(width, itemSize[0]);
            }
        }
        height = height + getPaddingBottom() + getPaddingTop();
        width = width + getPaddingLeft() + getPaddingRight();
        if (heightMode == View.MeasureSpec.EXACTLY)
            height = heightSize;
        if (widthMode == View.MeasureSpec.EXACTLY)
            width = widthSize;
        // If the content is longer than the bound on the scroll axis, an UNSPECIFIED spec keeps
        // the full content size and any other mode uses normal grid measuring. EXACTLY never gets
        // here, because the size was just set to the spec.
        if (getOrientation() == RecyclerView.HORIZONTAL && width > widthSize) {
            if (widthMode == View.MeasureSpec.UNSPECIFIED) {
                setMeasuredDimension(width, height);
            } else {
                super.onMeasure(recycler, state, widthSpec, heightSpec);
            }
        } else if (getOrientation() == RecyclerView.VERTICAL && height > heightSize) {
            if (heightMode == View.MeasureSpec.UNSPECIFIED) {
                setMeasuredDimension(width, height);
            } else {
                super.onMeasure(recycler, state, widthSpec, heightSpec);
            }
        } else {
            // The content fits, so the summed size (or the EXACTLY size) is used as it is.
            setMeasuredDimension(width, height);
        }
    }

    protected ExpandedGridLayoutManager() {
        super(null, 1);
    }

}
