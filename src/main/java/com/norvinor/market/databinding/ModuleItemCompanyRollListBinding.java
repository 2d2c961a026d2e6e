/*
 * Binds the module_item_company_roll_list layout: a ConstraintLayout root with a RecyclerView for
 * apps and a shaped cover image. Both inflate overloads end in bind, which finds the two children
 * in order and builds the instance only when both exist.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ModuleItemCompanyRollListBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same view bind received, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView appRecyclerView;
    @NonNull
    public final ShapeableImageView coverImageView;

    private ModuleItemCompanyRollListBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull RecyclerView appRecyclerView,
                                             @NonNull ShapeableImageView coverImageView) {
        this.rootView = rootView;
        this.appRecyclerView = appRecyclerView;
        this.coverImageView = coverImageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleItemCompanyRollListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleItemCompanyRollListBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // Attachment is handled separately below, so a true attachToParent with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.module_item_company_roll_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleItemCompanyRollListBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so the thrown message names whichever of the two views was
        // missing first.
        int id;
        missingId:
        {
            id = R.id.appRecyclerView;
            RecyclerView appRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (appRecyclerView == null) {
                break missingId;
            }

            id = R.id.coverImageView;
            ShapeableImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
            if (coverImageView == null) {
                break missingId;
            }

            // If appRecyclerView is found but coverImageView is not, this line is skipped and the
            // message names coverImageView.
            return new ModuleItemCompanyRollListBinding(
                    (ConstraintLayout) rootView,
                    appRecyclerView,
                    coverImageView
            );
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so the error is
        // readable.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
