// Stand-in for vlayout (com.alibaba.android.vlayout): Central serves only 1.2.40, built on android.support RecyclerView; this app uses androidx. Only the members this app calls.
package com.alibaba.android.vlayout.layout;

import android.graphics.Rect;

/** A range of one item over the whole width. */
public class SingleLayoutHelper extends BaseLayoutHelper {
    public SingleLayoutHelper() {
        setItemCount(1);
    }

    @Override
    protected int getSpanSize(int offset, int spanCount) {
        return spanCount;
    }

    @Override
    protected void getItemOffsets(Rect outRect, int offset, boolean vertical) {
        rowOffsets(outRect, true, true, 0, vertical);
    }
}
