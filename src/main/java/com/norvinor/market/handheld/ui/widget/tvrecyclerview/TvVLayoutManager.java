/*
 * Hands child-rectangle scroll requests to the parent's own requestChildRectangleOnScreen when it
 * is a TvRecyclerView, and keeps the inherited virtual layout behaviour in any other RecyclerView.
 */
package com.norvinor.market.handheld.ui.widget.tvrecyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;

public class TvVLayoutManager extends VirtualLayoutManager {
    public TvVLayoutManager(@NonNull Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean requestChildRectangleOnScreen(@NonNull RecyclerView parent, @NonNull View child, @NonNull Rect rect, boolean immediate, boolean focusedChildVisible) {
        // The TvRecyclerView path calls the three-argument overload, so focusedChildVisible is not
        // passed on.
        if (parent instanceof TvRecyclerView) {
            return parent.requestChildRectangleOnScreen(child, rect, immediate);
        }
        return super.requestChildRectangleOnScreen(parent, child, rect, immediate, focusedChildVisible);

    }
}
