// Stand-in for vlayout (com.alibaba.android.vlayout): Central serves only 1.2.40, built on android.support RecyclerView; this app uses androidx. Only the members this app calls.
package com.alibaba.android.vlayout.layout;

import android.graphics.Rect;

/**
 * Items in rows of {@code spanCount} columns of equal width, {@code hGap} between columns and
 * {@code vGap} between rows. With auto expand, the items of an unfilled last row share its width.
 */
public class GridLayoutHelper extends BaseLayoutHelper {
    private final int spanCount;
    private int hGap, vGap;
    private boolean autoExpand = true;
    private SpanSizeLookup spanSizeLookup;

    public abstract static class SpanSizeLookup {
        /** Columns taken by the item at this position of the range. */
        public abstract int getSpanSize(int position);
    }

    public GridLayoutHelper(int spanCount) {
        this(spanCount, -1, 0);
    }

    public GridLayoutHelper(int spanCount, int itemCount) {
        this(spanCount, itemCount, 0);
    }

    public GridLayoutHelper(int spanCount, int itemCount, int gap) {
        this.spanCount = Math.max(1, spanCount);
        if (itemCount >= 0) {
            setItemCount(itemCount);
        }
        hGap = vGap = gap;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void setGap(int gap) {
        hGap = vGap = gap;
    }

    public void setHGap(int hGap) {
        this.hGap = hGap;
    }

    public void setVGap(int vGap) {
        this.vGap = vGap;
    }

    public void setAutoExpand(boolean autoExpand) {
        this.autoExpand = autoExpand;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        this.spanSizeLookup = spanSizeLookup;
    }

    private int columnsOf(int offset) {
        int columns = spanSizeLookup == null ? 1 : spanSizeLookup.getSpanSize(offset);
        return Math.max(1, Math.min(spanCount, columns));
    }

    /** {row, first column, columns} of the item at offset. */
    private int[] place(int offset) {
        int row = 0, column = 0;
        for (int i = 0; i <= offset; i++) {
            int columns = columnsOf(i);
            if (column + columns > spanCount) {
                row++;
                column = 0;
            }
            if (i == offset) {
                return new int[]{row, column, columns};
            }
            column += columns;
        }
        return new int[]{0, 0, 1};
    }

    @Override
    protected int getSpanSize(int offset, int total) {
        if (autoExpand && spanSizeLookup == null) {
            int lastRow = getItemCount() % spanCount;
            if (lastRow > 0 && offset >= getItemCount() - lastRow) {
                return total / lastRow;
            }
        }
        return total / spanCount * columnsOf(offset);
    }

    @Override
    protected void getItemOffsets(Rect outRect, int offset, boolean vertical) {
        int[] place = place(offset);
        int[] last = place(Math.max(0, getItemCount() - 1));
        int columns = spanCount;
        int column = place[1];
        int span = place[2];
        if (autoExpand && spanSizeLookup == null) {
            int lastRow = getItemCount() % spanCount;
            if (lastRow > 0 && place[0] == last[0]) {
                columns = lastRow;
            }
        }
        int edgeStart = vertical ? mMarginLeft + mPaddingLeft : mMarginTop + mPaddingTop;
        int edgeEnd = vertical ? mMarginRight + mPaddingRight : mMarginBottom + mPaddingBottom;
        int gap = vertical ? hGap : vGap;
        float share = (edgeStart + edgeEnd + (columns - 1) * gap) / (float) columns;
        int start = Math.round(edgeStart + column * gap - column * share);
        int end = Math.round((column + span) * share - edgeStart - (column + span - 1) * gap);
        int before = place[0] == 0 ? (vertical ? mMarginTop + mPaddingTop : mMarginLeft + mPaddingLeft) : (vertical ? vGap : hGap);
        int after = place[0] == last[0] ? (vertical ? mMarginBottom + mPaddingBottom : mMarginRight + mPaddingRight) : 0;
        if (vertical) {
            outRect.set(start, before, end, after);
        } else {
            outRect.set(before, start, after, end);
        }
    }
}
