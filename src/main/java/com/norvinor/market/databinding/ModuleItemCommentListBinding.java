/*
 * Binds the module_item_comment_list layout, a ConstraintLayout root holding a user avatar and
 * name, a game icon and name, comment text, a cover RecyclerView and a ProgressBar-typed button
 * view. Either inflate overload inflates the layout and hands the root to bind. bind checks the
 * seven children in a fixed order and throws on the first missing one. The private constructor is
 * called only after every check passes, so an instance never has a null field.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.util.ui.widget.CheckOverSizeTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ModuleItemCommentListBinding implements ViewBinding {
    /**
     * Root of the inflated layout; getRoot returns it, and bind fills it by casting the view it
     * was given.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar buttonView;
    @NonNull
    public final CheckOverSizeTextView contentView;
    @NonNull
    public final RecyclerView coverRecyclerView;
    @NonNull
    public final ShapeableImageView gameIconView;
    @NonNull
    public final TextView gameNameView;
    @NonNull
    public final ImageView userAvatarView;
    @NonNull
    public final TextView userNameView;

    private ModuleItemCommentListBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull ProgressBar buttonView,
                                         @NonNull CheckOverSizeTextView contentView,
                                         @NonNull RecyclerView coverRecyclerView,
                                         @NonNull ShapeableImageView gameIconView,
                                         @NonNull TextView gameNameView,
                                         @NonNull ImageView userAvatarView,
                                         @NonNull TextView userNameView) {
        this.rootView = rootView;
        this.buttonView = buttonView;
        this.contentView = contentView;
        this.coverRecyclerView = coverRecyclerView;
        this.gameIconView = gameIconView;
        this.gameNameView = gameNameView;
        this.userAvatarView = userAvatarView;
        this.userNameView = userNameView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleItemCommentListBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the view detached, with no parent used to build its layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleItemCommentListBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // The false argument keeps the inflater from attaching; the code attaches explicitly
        // instead, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.module_item_comment_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleItemCommentListBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up, so the error after the block can name the exact view that
        // was missing.
        int id;
        missingId:
        {
            id = R.id.buttonView;
            // Returns null when no view with this ID exists beneath rootView, which ends the block
            // through the labelled break.
            ProgressBar buttonView = ViewBindings.findChildViewById(rootView, id);
            if (buttonView == null) {
                break missingId;
            }

            id = R.id.contentView;
            CheckOverSizeTextView contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.coverRecyclerView;
            RecyclerView coverRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (coverRecyclerView == null) {
                break missingId;
            }

            id = R.id.gameIconView;
            ShapeableImageView gameIconView = ViewBindings.findChildViewById(rootView, id);
            if (gameIconView == null) {
                break missingId;
            }

            id = R.id.gameNameView;
            TextView gameNameView = ViewBindings.findChildViewById(rootView, id);
            if (gameNameView == null) {
                break missingId;
            }

            id = R.id.userAvatarView;
            ImageView userAvatarView = ViewBindings.findChildViewById(rootView, id);
            if (userAvatarView == null) {
                break missingId;
            }

            id = R.id.userNameView;
            TextView userNameView = ViewBindings.findChildViewById(rootView, id);
            if (userNameView == null) {
                break missingId;
            }

            // The root cast runs only after all seven lookups succeed, so a root that is not a
            // ConstraintLayout fails here with a ClassCastException, not with the missing-view
            // error.
            return new ModuleItemCommentListBinding(
                    (ConstraintLayout) rootView,
                    buttonView,
                    contentView,
                    coverRecyclerView,
                    gameIconView,
                    gameNameView,
                    userAvatarView,
                    userNameView
            );
        }
        // For example, if the first five lookups succeed but userAvatarView is absent, id is
        // R.id.userAvatarView, and the NullPointerException message ends with that ID's resource
        // name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
