/*
 * Fades the child rows of an ExpandableListView group in when it opens and out before it closes.
 * The view and its adapter share one state, enteringGroup: expandGroupWithAnimation sets it, and
 * the adapter's final getChildView fades in every row built for that group until a delayed reset
 * clears it. Collapsing uses only the view: it fades the rows already on screen and collapses the
 * group after the fade.
 */
package com.norvinor.market.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * ExpandableListView whose groups can open and close with their rows fading in and out. Its adapter
 * gives the rows through getRealChildView and getRealChildrenCount.
 */
public class AnimatedExpandableListView extends ExpandableListView {

    /**
     * Milliseconds used by the fade-in, the fade-out, and the delayed reset and collapse.
     */
    private static final long DURATION = 250;

    private AnimatedExpandableListAdapter adapter;

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        // Any other adapter leaves this null, so expanding skips the fade while collapsing still
        // fades the visible rows.
        this.adapter = adapter instanceof AnimatedExpandableListAdapter ? (AnimatedExpandableListAdapter) adapter : null;
    }

    public boolean expandGroupWithAnimation(int groupPosition) {
        if (adapter != null) {
            adapter.enteringGroup = groupPosition;
            // After the reset, rows of this group that are built later, for instance while
            // scrolling, appear at full alpha.
            postDelayed(() -> adapter.enteringGroup = -1, DURATION);
        }
        return expandGroup(groupPosition);
    }

    public boolean collapseGroupWithAnimation(int groupPosition) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            // Converts the on-screen child index to a flat list position and then to a packed
            // position, so only visible rows of this group are collected.
            long position = getExpandableListPosition(getFirstVisiblePosition() + i);
            if (getPackedPositionType(position) == PACKED_POSITION_TYPE_CHILD
                    && getPackedPositionGroup(position) == groupPosition) {
                rows.add(getChildAt(i));
            }
        }
        if (rows.isEmpty()) {
            // When no row of the group is on screen there is nothing to fade, so the group
            // collapses at once.
            return collapseGroup(groupPosition);
        }
        for (View row : rows) {
            row.animate().alpha(0f).setDuration(DURATION);
        }
        postDelayed(() -> {
            collapseGroup(groupPosition);
            for (View row : rows) {
                row.animate().cancel();
                // Row views are recycled for other rows, so the alpha that the fade left at zero
                // is restored after collapsing.
                row.setAlpha(1f);
            }
        }, DURATION);
        return true;
    }

    public abstract static class AnimatedExpandableListAdapter extends BaseExpandableListAdapter {

        /** The group whose rows fade in as they are made; -1 when none is opening. */
        private int enteringGroup = -1;

        public abstract View getRealChildView(int groupPosition, int childPosition, boolean isLastChild,
                                              View convertView, ViewGroup parent);

        public abstract int getRealChildrenCount(int groupPosition);

        @Override
        public final View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                                       View convertView, ViewGroup parent) {
            View view = getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent);
            // A recycled convertView may keep alpha 0 from a fade, so rows of every other group
            // are set to 1.
            if (groupPosition == enteringGroup) {
                view.setAlpha(0f);
                view.animate().alpha(1f).setDuration(DURATION);
            } else {
                view.setAlpha(1f);
            }
            return view;
        }

        @Override
        public final int getChildrenCount(int groupPosition) {
            return getRealChildrenCount(groupPosition);
        }
    }
}
