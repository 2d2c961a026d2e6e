/*
 * Reserves a strip below each item when the adapter holds more than one page of pageSize items,
 * and draws one line per page in that strip over the list. The active page follows the first
 * visible position reported by a LinearLayoutManager. Other layout managers get the space but no
 * lines.
 */
package com.norvinor.market.ui.widget;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Page indicator of the paged home menu (style 24): one short line per page of pageSize items
 * along the bottom of the list, the page of the first visible item highlighted. With a single
 * page nothing is drawn.
 */
public class LinePagerFor24IndicatorDecoration extends RecyclerView.ItemDecoration {

    /**
     * System display metrics, read once and shared by all instances.
     */
    private final static float density = Resources.getSystem().getDisplayMetrics().density;

    private final int pageSize;
    private final int activeColor = 0xFF0079FE;
    private final int inactiveColor = 0xFFF2F2F2;
    private final int bottomOffset = (int) (12 * density);
    private final float lineLength = 8 * density;
    private final float lineSpacing = 2 * density;
    private final Paint paint = new Paint();

    public LinePagerFor24IndicatorDecoration(int pageSize) {
        // Kept at 1 or more so that pageCount never divides by zero.
        this.pageSize = Math.max(1, pageSize);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3 * density);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
    }

    public int getPageSize() {
        return pageSize;
    }

    private int pageCount(RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int itemCount = adapter == null ? 0 : adapter.getItemCount();
        // Ceiling division: 11 items with pageSize 10 give (11 + 9) / 10 = 2 pages; no adapter
        // gives 0 pages.
        return (itemCount + pageSize - 1) / pageSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (pageCount(parent) > 1) {
            outRect.bottom = bottomOffset;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int pages = pageCount(parent);
        if (pages <= 1 || !(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int first = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        // For example, position 13 with pageSize 10 falls on page 1.
        int activePage = first == RecyclerView.NO_POSITION ? 0 : first / pageSize;
        // Three pages take 3 × 8dp + 2 × 2dp = 28dp, centred by start.
        float total = pages * lineLength + (pages - 1) * lineSpacing;
        float start = (parent.getWidth() - total) / 2F;
        // Middle of the reserved strip, 6dp above the bottom.
        float y = parent.getHeight() - bottomOffset / 2F;
        for (int i = 0; i < pages; i++) {
            paint.setColor(i == activePage ? activeColor : inactiveColor);
            c.drawLine(start, y, start + lineLength, y, paint);
            start += lineLength + lineSpacing;
        }
    }
}
