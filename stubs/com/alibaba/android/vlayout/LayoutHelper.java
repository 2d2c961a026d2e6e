// Stand-in for vlayout (com.alibaba.android.vlayout): Central serves only 1.2.40, built on android.support RecyclerView; this app uses androidx. Only the members this app calls.
package com.alibaba.android.vlayout;

import android.graphics.Rect;
import android.view.View;

/** How one adapter's range of rows is laid out: the span each item takes and the space around it. */
public abstract class LayoutHelper {
    int rangeStart = -1;
    private int itemCount;

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    /** The span (of {@code spanCount}) taken by the item at {@code offset} in this range. */
    protected abstract int getSpanSize(int offset, int spanCount);

    /** Space around the item at {@code offset}; {@code vertical} is the layout's direction. */
    protected abstract void getItemOffsets(Rect outRect, int offset, boolean vertical);

    /** Draws the range's background behind the given bounds, if it has one. */
    protected void drawBackground(android.graphics.Canvas canvas, Rect bounds) {
    }

    /** The view whose background is drawn behind the range, or null. */
    protected View getLayoutView(android.content.Context context) {
        return null;
    }
}
