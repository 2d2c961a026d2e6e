/*
 * Binds the item_voting_edit_list layout, whose FrameLayout root holds a single required EditText.
 * inflate creates the view and calls bind. bind returns the binding, or throws
 * NullPointerException naming optionEditView's ID if that child is absent.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ItemVotingEditListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final EditText optionEditView;

    private ItemVotingEditListBinding(@NonNull FrameLayout rootView,
            @NonNull EditText optionEditView) {
        this.rootView = rootView;
        this.optionEditView = optionEditView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVotingEditListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVotingEditListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the FrameLayout root instead of parent, so the cast in
        // bind succeeds. Layout params are still derived from parent, which must be non-null when
        // attaching.
        View root = inflater.inflate(R.layout.item_voting_edit_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVotingEditListBinding bind(@NonNull View rootView) {
        // Looks up the required child; if missing, it is reported by its ID.
        int id;
        missingId: {
            id = R.id.optionEditView;
            EditText optionEditView = ViewBindings.findChildViewById(rootView, id);
            if (optionEditView == null) {
                break missingId;
            }

            // A root of any type other than FrameLayout throws ClassCastException here.
            return new ItemVotingEditListBinding((FrameLayout) rootView, optionEditView);
        }
        // There is only one lookup, so id can only be R.id.optionEditView when this line runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
