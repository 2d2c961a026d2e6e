/*
 * Wraps the item_user_medal_parent layout's RelativeLayout root and its RecyclerView and TextView
 * children so that callers read them as fields. Both inflate overloads end in bind. bind checks
 * that every required child exists before the constructor runs, so a binding never holds a null
 * child.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ItemUserMedalParentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView rlMedal;

    @NonNull
    public final TextView tvMedalTypeName;

    private ItemUserMedalParentBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView rlMedal, @NonNull TextView tvMedalTypeName) {
        this.rootView = rootView;
        this.rlMedal = rlMedal;
        this.tvMedalTypeName = tvMedalTypeName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserMedalParentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserMedalParentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params from it. Passing false keeps the
        // returned view as the layout's own root; with true, inflate would return parent, and the
        // RelativeLayout cast in bind would fail. parent must be non-null whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.item_user_medal_parent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserMedalParentBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.rl_medal;
            RecyclerView rlMedal = ViewBindings.findChildViewById(rootView, id);
            if (rlMedal == null) {
                break missingId;
            }

            id = R.id.tv_medal_type_name;
            TextView tvMedalTypeName = ViewBindings.findChildViewById(rootView, id);
            if (tvMedalTypeName == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new ItemUserMedalParentBinding((RelativeLayout) rootView, rlMedal,
                    tvMedalTypeName);
        }
        // This line is reached only through a break, so id holds the lookup that failed. For
        // example, if rl_medal is present but tv_medal_type_name is not, the message ends with
        // tv_medal_type_name's package:type/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
