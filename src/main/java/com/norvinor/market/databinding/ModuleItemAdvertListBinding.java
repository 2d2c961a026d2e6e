/*
 * Holds typed references to the views of the module_item_advert_list layout: a FrameLayout root
 * with a content ConstraintLayout, a cover image, a name, a description, a score icon and score
 * text. Both inflate overloads create the layout and pass its root to bind, and bind can also be
 * called directly on a view that already holds this layout. bind finds every required child first
 * and throws if one is absent, so any instance the private constructor builds has all fields
 * non-null.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.EllipsizeTextView;
import com.norvinor.gamebox.R;

public final class ModuleItemAdvertListBinding implements ViewBinding {
    /**
     * The layout's top view, returned by getRoot; bind stores this same FrameLayout in layoutRoot
     * too.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView coverImageView;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final FrameLayout layoutRoot;
    @NonNull
    public final EllipsizeTextView nameView;
    @NonNull
    public final ImageView scoreIconView;
    @NonNull
    public final TextView scoreTextView;

    private ModuleItemAdvertListBinding(@NonNull FrameLayout rootView,
                                        @NonNull ConstraintLayout contentLayout,
                                        @NonNull ImageView coverImageView,
                                        @NonNull TextView descriptionView,
                                        @NonNull FrameLayout layoutRoot,
                                        @NonNull EllipsizeTextView nameView,
                                        @NonNull ImageView scoreIconView,
                                        @NonNull TextView scoreTextView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.coverImageView = coverImageView;
        this.descriptionView = descriptionView;
        this.layoutRoot = layoutRoot;
        this.nameView = nameView;
        this.scoreIconView = scoreIconView;
        this.scoreTextView = scoreTextView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleItemAdvertListBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout parameters are not built for any container, and
        // the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleItemAdvertListBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflation never attaches here; the parent only supplies layout parameters, and attaching
        // happens below when requested. With attachToParent true the parent must be non-null, or
        // addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.module_item_advert_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleItemAdvertListBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it names the first view that was not
        // found.
        int id;
        missingId:
        {
            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.coverImageView;
            ImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
            if (coverImageView == null) {
                break missingId;
            }

            id = R.id.descriptionView;
            TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionView == null) {
                break missingId;
            }

            // This cast runs after the first three lookups, so if one of those views is missing,
            // that is reported before a root of the wrong type can raise a ClassCastException.
            FrameLayout layoutRoot = (FrameLayout) rootView;
            id = R.id.nameView;
            EllipsizeTextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }

            id = R.id.scoreIconView;
            ImageView scoreIconView = ViewBindings.findChildViewById(rootView, id);
            if (scoreIconView == null) {
                break missingId;
            }

            id = R.id.scoreTextView;
            TextView scoreTextView = ViewBindings.findChildViewById(rootView, id);
            if (scoreTextView == null) {
                break missingId;
            }

            return new ModuleItemAdvertListBinding(
                    (FrameLayout) rootView,
                    contentLayout,
                    coverImageView,
                    descriptionView,
                    layoutRoot,
                    nameView,
                    scoreIconView,
                    scoreTextView
            );
        }
        // Reached only through a break. If coverImageView is absent, id holds R.id.coverImageView
        // when the check breaks, and the message ends with that ID's full resource name in
        // package:type/entry form.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
