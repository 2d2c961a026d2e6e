/*
 * Binds the search_item_default_hot_game layout, a ConstraintLayout root holding a
 * ShapeableImageView named iconView and two TextViews, nameView and numberView. inflate produces
 * the tree and delegates to bind. bind resolves the three children in that order and returns a
 * fully populated binding or throws on the first one missing.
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

public final class SearchItemDefaultHotGameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView iconView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView numberView;

    /**
     * Private so that instances come only from bind, after every child has been found.
     */
    private SearchItemDefaultHotGameBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView iconView, @NonNull TextView nameView,
            @NonNull TextView numberView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.nameView = nameView;
        this.numberView = numberView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchItemDefaultHotGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchItemDefaultHotGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the parent only supplies layout params; the later addView
        // attaches on request and needs the parent to be non-null.
        View root = inflater.inflate(R.layout.search_item_default_hot_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchItemDefaultHotGameBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is assigned ahead of each search; if nameView is absent, the lookup of numberView
            // never runs and nameView is the name reported.
            id = R.id.iconView;
            ShapeableImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.nameView;
            TextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }

            id = R.id.numberView;
            TextView numberView = ViewBindings.findChildViewById(rootView, id);
            if (numberView == null) {
                break missingId;
            }

            return new SearchItemDefaultHotGameBinding((ConstraintLayout) rootView, iconView,
                    nameView, numberView);
        }
        // Only reachable by a break; getResourceName turns the remembered id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
