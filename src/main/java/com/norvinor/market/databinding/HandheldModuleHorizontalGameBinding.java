/*
 * Binds the inflated handheld_module_horizontal_game layout to typed references for its cover
 * image, name text and platform label. Either inflate overload inflates the layout and passes the
 * root to bind. bind resolves each child by resource ID and returns a binding only when all three
 * are present; otherwise it throws. The binding holds no state beyond the four view references set
 * at construction.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.ruffian.library.widget.RTextView;

public final class HandheldModuleHorizontalGameBinding implements ViewBinding {
    /**
     * Top-level ConstraintLayout of the layout, exposed only through getRoot. The three public
     * views were all found beneath it by bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView coverView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final RTextView platformTextView;

    private HandheldModuleHorizontalGameBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView coverView, @NonNull TextView nameView,
            @NonNull RTextView platformTextView) {
        this.rootView = rootView;
        this.coverView = coverView;
        this.nameView = nameView;
        this.platformTextView = platformTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HandheldModuleHorizontalGameBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root gets no parent to build layout parameters from and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HandheldModuleHorizontalGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attachToParent is true, so the parent only
        // supplies layout parameters and the addView below does the attaching. Passing
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.handheld_module_horizontal_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HandheldModuleHorizontalGameBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its ID, which is reported below.
        int id;
        // Lookups run in a fixed order: cover, then name, then platform. When several children are
        // missing, only the first one's ID is reported.
        missingId: {
            id = R.id.coverView;
            ShapeableImageView coverView = ViewBindings.findChildViewById(rootView, id);
            if (coverView == null) {
                break missingId;
            }

            id = R.id.nameView;
            TextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }

            id = R.id.platformTextView;
            RTextView platformTextView = ViewBindings.findChildViewById(rootView, id);
            if (platformTextView == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
            // ClassCastException here, even after all three children were found.
            return new HandheldModuleHorizontalGameBinding((ConstraintLayout) rootView, coverView,
                    nameView, platformTextView);
        }
        // getResourceName returns the full name in the form package:id/entry. A missing nameView
        // therefore yields "Missing required view with ID: package:id/nameView".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
