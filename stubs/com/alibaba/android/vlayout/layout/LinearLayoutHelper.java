// Stand-in for vlayout (com.alibaba.android.vlayout): Central serves only 1.2.40, built on android.support RecyclerView; this app uses androidx. Only the members this app calls.
package com.alibaba.android.vlayout.layout;

import android.graphics.Rect;

/** One item per row, rows apart by the divider height. */
public class LinearLayoutHelper extends BaseLayoutHelper {
    private int dividerHeight;

    public LinearLayoutHelper() {
    }

    public LinearLayoutHelper(int dividerHeight) {
        this.dividerHeight = dividerHeight;
    }

    public void setDividerHeight(int dividerHeight) {
        this.dividerHeight = dividerHeight;
    }

    @Override
    protected int getSpanSize(int offset, int spanCount) {
        return spanCount;
    }

    @Override
    protected void getItemOffsets(Rect outRect, int offset, boolean vertical) {
        rowOffsets(outRect, offset == 0, offset == getItemCount() - 1, dividerHeight, vertical);
    }
}
