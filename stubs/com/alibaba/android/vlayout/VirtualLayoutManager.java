// Stand-in for vlayout (com.alibaba.android.vlayout): Central serves only 1.2.40, built on android.support RecyclerView; this app uses androidx. Only the members this app calls.
package com.alibaba.android.vlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out ranges of items each by its own LayoutHelper: a grid of {@link #SPANS} spans in which each
 * helper gives its items their share, and an item decoration that adds the helpers' margins, paddings
 * and gaps and draws their backgrounds.
 */
public class VirtualLayoutManager extends GridLayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;
    /** Divisible by every column count from 1 to 10. */
    static final int SPANS = 2520;

    private final List<LayoutHelper> helpers = new ArrayList<>();
    /**
     * Margins, paddings, gaps and backgrounds come from this item decoration in this stub, whereas
     * in vlayout each LayoutHelper applies them itself while laying out its views.
     */
    private final RecyclerView.ItemDecoration decoration = new HelperDecoration();

    public VirtualLayoutManager(@NonNull Context context) {
        this(context, VERTICAL, false);
    }

    public VirtualLayoutManager(@NonNull Context context, int orientation) {
        this(context, orientation, false);
    }

    public VirtualLayoutManager(@NonNull Context context, int orientation, boolean reverseLayout) {
        // Items are placed by GridLayoutManager in 2520 spans, each helper claiming a share of
        // them. vlayout's VirtualLayoutManager instead builds on its own linear layout manager and
        // lets each LayoutHelper lay out its views directly.
        super(context, SPANS, orientation, reverseLayout);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                LayoutHelper helper = findHelper(position);
                return helper == null ? SPANS : Math.max(1, Math.min(SPANS, helper.getSpanSize(position - helper.rangeStart, SPANS)));
            }
        });
    }

    public void setLayoutHelpers(List<LayoutHelper> layoutHelpers) {
        helpers.clear();
        if (layoutHelpers != null) {
            helpers.addAll(layoutHelpers);
        }
        getSpanSizeLookup().invalidateSpanIndexCache();
        requestLayout();
    }

    public List<LayoutHelper> getLayoutHelpers() {
        return helpers;
    }

    LayoutHelper findHelper(int position) {
        for (LayoutHelper helper : helpers) {
            if (position >= helper.rangeStart && position < helper.rangeStart + helper.getItemCount()) {
                return helper;
            }
        }
        return null;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        view.removeItemDecoration(decoration);
        view.addItemDecoration(decoration);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        view.removeItemDecoration(decoration);
        super.onDetachedFromWindow(view, recycler);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static class LayoutParams extends GridLayoutManager.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }

    private final class HelperDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            LayoutHelper helper = position == RecyclerView.NO_POSITION ? null : findHelper(position);
            if (helper != null) {
                helper.getItemOffsets(outRect, position - helper.rangeStart, getOrientation() == VERTICAL);
            } else {
                outRect.setEmpty();
            }
        }

        @Override
        public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            for (LayoutHelper helper : helpers) {
                if (helper.getLayoutView(parent.getContext()) == null) {
                    continue;
                }
                Rect bounds = null;
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View child = parent.getChildAt(i);
                    int position = parent.getChildAdapterPosition(child);
                    if (position >= helper.rangeStart && position < helper.rangeStart + helper.getItemCount()) {
                        Rect rect = new Rect(getDecoratedLeft(child), getDecoratedTop(child), getDecoratedRight(child), getDecoratedBottom(child));
                        if (bounds == null) {
                            bounds = rect;
                        } else {
                            bounds.union(rect);
                        }
                    }
                }
                if (bounds != null) {
                    helper.drawBackground(canvas, bounds);
                }
            }
        }
    }
}
