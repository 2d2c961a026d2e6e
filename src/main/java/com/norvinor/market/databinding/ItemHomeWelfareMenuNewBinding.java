/*
 * Gives typed access to the item_home_welfare_menu_new layout: a LinearLayout root and its
 * RecyclerView. Inflation delegates to bind, which fails with an exception naming the id if the
 * RecyclerView is missing.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

/**
 * A view binding class for the layout `res/layout/item_home_welfare_menu_new.xml`.
 */
public final class ItemHomeWelfareMenuNewBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView contentView;

    private ItemHomeWelfareMenuNewBinding(
            @NonNull LinearLayout rootView,

            @NonNull RecyclerView contentView) {
        this.rootView = rootView;

        this.contentView = contentView;

    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeWelfareMenuNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeWelfareMenuNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated unattached and added by hand when asked. A null parent with
        // attachToParent true would fail at addView.
        View root = inflater.inflate(R.layout.item_home_welfare_menu_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeWelfareMenuNewBinding bind(@NonNull View rootView) {
        int id;

        // Only one view is required. If it is absent, id still holds its value for the exception
        // message below.
        missingId: {
            id = R.id.contentView;
            RecyclerView contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new ItemHomeWelfareMenuNewBinding((LinearLayout) rootView, contentView);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
