/*
 * Gives typed access to the views of the item_image_grid layout: a ConstraintLayout root with an
 * add area, a count badge made of an icon, a colored layout and a text, a delete icon and the main
 * image. Both inflate overloads delegate to bind, which checks six ids in a fixed order and throws
 * naming the first missing one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.customView.ColorRelativeLayout;

public final class ItemImageGridBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout addLayout;

    @NonNull
    public final ImageView countImageView;

    /**
     * bind assigns whatever view has this id to the ColorRelativeLayout type, so that view must be
     * of that class or binding fails with ClassCastException.
     */
    @NonNull
    public final ColorRelativeLayout countLayout;

    @NonNull
    public final TextView countTextView;

    @NonNull
    public final ImageView deleteView;

    @NonNull
    public final ImageView imageView;

    private ItemImageGridBinding(
            @NonNull ConstraintLayout rootView,

            @NonNull LinearLayout addLayout,

            @NonNull ImageView countImageView,

            @NonNull ColorRelativeLayout countLayout,

            @NonNull TextView countTextView,

            @NonNull ImageView deleteView,

            @NonNull ImageView imageView) {
        this.rootView = rootView;

        this.addLayout = addLayout;

        this.countImageView = countImageView;

        this.countLayout = countLayout;

        this.countTextView = countTextView;

        this.deleteView = deleteView;

        this.imageView = imageView;

    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImageGridBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so the root's layout parameters from the layout file are
        // dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImageGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is added to the parent by hand after inflation. A null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.item_image_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImageGridBinding bind(@NonNull View rootView) {
        int id;

        // The lookups run in field order. The first one that returns null breaks out with id still
        // set to it, and later ids are never checked.
        missingId: {
            id = R.id.addLayout;
            LinearLayout addLayout = ViewBindings.findChildViewById(rootView, id);
            if (addLayout == null) {
                break missingId;
            }

            id = R.id.countImageView;
            ImageView countImageView = ViewBindings.findChildViewById(rootView, id);
            if (countImageView == null) {
                break missingId;
            }

            id = R.id.countLayout;
            ColorRelativeLayout countLayout = ViewBindings.findChildViewById(rootView, id);
            if (countLayout == null) {
                break missingId;
            }

            id = R.id.countTextView;
            TextView countTextView = ViewBindings.findChildViewById(rootView, id);
            if (countTextView == null) {
                break missingId;
            }

            id = R.id.deleteView;
            ImageView deleteView = ViewBindings.findChildViewById(rootView, id);
            if (deleteView == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ItemImageGridBinding((ConstraintLayout) rootView, addLayout, countImageView,
                    countLayout, countTextView, deleteView, imageView);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
