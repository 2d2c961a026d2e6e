/*
 * Binds the search_item_default_group layout: a LinearLayout root holding two ImageViews,
 * actionView and iconView, a RecyclerView and a titleView TextView. inflate builds the tree,
 * attaches it only on request, and passes it to bind. bind finds the four children in alphabetical
 * order, setting id before each, and throws at the first miss, so a returned binding always has
 * every field filled.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class SearchItemDefaultGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView actionView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleView;

    /**
     * Only bind invokes this, after all four lookups return non-null views.
     */
    private SearchItemDefaultGroupBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView actionView, @NonNull ImageView iconView,
            @NonNull RecyclerView recyclerView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.actionView = actionView;
        this.iconView = iconView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchItemDefaultGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchItemDefaultGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets the parent set layout params without adding the
        // view; addView below handles attachment and requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.search_item_default_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchItemDefaultGroupBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Because id is written before each search, a break reports the first missing view in
            // order: if iconView and titleView are both absent, iconView is named.
            id = R.id.actionView;
            ImageView actionView = ViewBindings.findChildViewById(rootView, id);
            if (actionView == null) {
                break missingId;
            }

            id = R.id.iconView;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The cast expects a LinearLayout root; a mismatch raises ClassCastException rather
            // than the missing-view error below.
            return new SearchItemDefaultGroupBinding((LinearLayout) rootView, actionView, iconView,
                    recyclerView, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
