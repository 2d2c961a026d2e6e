/*
 * Adds gaps between RecyclerView items through getItemOffsets and paints them in onDraw from the
 * same offsets, so the painted area matches the gap. The mode picks which sides get a gap. The
 * sizes come from the constructor or from Builder. The edge flags decide whether the first and
 * last items also get a gap on their outer side. Builder fills one instance, and build returns
 * that instance.
 */
package com.norvinor.market.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView divider: gaps between items, filled with a colour (0 leaves them transparent).
 * HORIZONTAL draws lines under items, VERTICAL to the right of items, BOTH does both (grids).
 * Sizes given as int are pixels, sizes given as float are dp.
 */
public class DividerLine extends RecyclerView.ItemDecoration {

    public enum LineDrawMode {HORIZONTAL, VERTICAL, BOTH}

    private LineDrawMode mode = LineDrawMode.HORIZONTAL;
    private int horizontalSize;
    private int verticalSize;
    /**
     * -1 means there is no separate edge size, so outer gaps take the normal line size.
     */
    private int edgeSize = -1;
    private boolean includeEdge;
    private boolean drawFirst;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DividerLine() {
    }

    /** needMargin also puts the gap at the outer edges of the list. */
    public DividerLine(LineDrawMode mode, int size, int color, boolean needMargin) {
        this.mode = mode;
        this.horizontalSize = size;
        this.verticalSize = size;
        this.includeEdge = needMargin;
        paint.setColor(color);
    }

    private boolean drawsHorizontal() {
        return mode != LineDrawMode.VERTICAL;
    }

    private boolean drawsVertical() {
        return mode != LineDrawMode.HORIZONTAL;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // An item without an adapter position, such as one being removed, gets no gap.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        boolean first = position == 0;
        // Only the final adapter position counts as last, in BOTH mode as well.
        boolean last = position == count - 1;
        int edge = edgeSize >= 0 ? edgeSize : -1;
        if (drawsHorizontal()) {
            // Example with size 10px and three items: without edges, items 0 and 1 get bottom 10
            // and item 2 gets 0; with setEdgeSize(4), item 0 also gets top 4 and item 2 gets
            // bottom 4.
            outRect.bottom = last && !includeEdge ? 0 : (last && edge >= 0 ? edge : horizontalSize);
            // drawFirst alone gives the first item a leading gap of the line size, even without
            // includeEdge.
            if (first && (drawFirst || includeEdge)) {
                outRect.top = edge >= 0 ? edge : horizontalSize;
            }
        }
        if (drawsVertical()) {
            outRect.right = last && !includeEdge ? 0 : (last && edge >= 0 ? edge : verticalSize);
            if (first && (drawFirst || includeEdge)) {
                outRect.left = edge >= 0 ? edge : verticalSize;
            }
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A colour of 0 leaves the gaps unpainted.
        if (paint.getColor() == 0) {
            return;
        }
        Rect offsets = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            offsets.setEmpty();
            // Each child's offsets are recomputed rather than stored, so drawing follows any later
            // change of mode or size.
            getItemOffsets(offsets, child, parent, state);
            int l = child.getLeft(), t = child.getTop(), r = child.getRight(), b = child.getBottom();
            // Each rectangle lies just outside the child's layout bounds and spans only the
            // child's width or height.
            if (offsets.bottom > 0) c.drawRect(l, b, r, b + offsets.bottom, paint);
            if (offsets.top > 0) c.drawRect(l, t - offsets.top, r, t, paint);
            if (offsets.right > 0) c.drawRect(r, t, r + offsets.right, b, paint);
            if (offsets.left > 0) c.drawRect(l - offsets.left, t, l, b, paint);
        }
    }

    public static class Builder {
        private final Context context;
        /**
         * The single instance that every setter edits and build returns; setters called after
         * build still change it.
         */
        private final DividerLine line = new DividerLine();

        public Builder(Context context) {
            this.context = context;
        }

        private int dp(float value) {
            // Converts dp to px and rounds, e.g. 1.5dp at density 2 gives 3px.
            return Math.round(value * context.getResources().getDisplayMetrics().density);
        }

        public Builder setColor(int color) {
            line.paint.setColor(color);
            return this;
        }

        /**
         * An int argument such as 2 is taken as pixels; a float such as 2f goes through dp.
         */
        public Builder setSize(int px) {
            line.horizontalSize = px;
            line.verticalSize = px;
            return this;
        }

        public Builder setSize(float dp) {
            return setSize(dp(dp));
        }

        public Builder setThickness(float dp) {
            return setSize(dp);
        }

        public Builder setHorizontalSize(float dp) {
            line.horizontalSize = dp(dp);
            return this;
        }

        public Builder setVerticalSize(float dp) {
            line.verticalSize = dp(dp);
            return this;
        }

        public Builder setMode(LineDrawMode mode) {
            line.mode = mode;
            return this;
        }

        public Builder setDrawMode(LineDrawMode mode) {
            return setMode(mode);
        }

        public Builder setLineDrawMode(LineDrawMode mode) {
            return setMode(mode);
        }

        /** true draws horizontal lines (the default), false vertical ones. */
        public Builder setHorizontal(boolean horizontal) {
            return setMode(horizontal ? LineDrawMode.HORIZONTAL : LineDrawMode.VERTICAL);
        }

        /** The list's orientation: a horizontal list is divided by vertical lines. */
        public Builder setOrientation(int orientation) {
            // Any orientation other than RecyclerView.HORIZONTAL gives horizontal lines.
            return setHorizontal(orientation != RecyclerView.HORIZONTAL);
        }

        public Builder setIncludeEdge(boolean includeEdge) {
            line.includeEdge = includeEdge;
            return this;
        }

        /** Gap at the outer edges, in px; it also turns the edges on. */
        public Builder setEdgeSize(int px) {
            line.edgeSize = px;
            line.includeEdge = true;
            return this;
        }

        /** Also puts a gap before the first item. */
        public Builder setDrawFirst(boolean drawFirst) {
            line.drawFirst = drawFirst;
            return this;
        }

        public DividerLine build() {
            return line;
        }
    }
}
