/*
 * Binds the header_rank layout to a holder of four children under a ConstraintLayout root: two
 * images, a text view and a nested ConstraintLayout. bind resolves the children in declaration
 * order. It either returns the holder or throws, naming the first id it could not find. The
 * inflate variants only produce the view tree first and then call bind.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class HeaderRankBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backgroundView;

    /**
     * Declared as AppCompatTextView, so the element with id contentView must inflate as that class
     * or a subclass. Otherwise the typed lookup in bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatTextView contentView;

    @NonNull
    public final ImageView iconView;

    /**
     * A ConstraintLayout nested inside the root, separate from the root view that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout userRankTitleLayout;

    private HeaderRankBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backgroundView,
            @NonNull AppCompatTextView contentView, @NonNull ImageView iconView,
            @NonNull ConstraintLayout userRankTitleLayout) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.contentView = contentView;
        this.iconView = iconView;
        this.userRankTitleLayout = userRankTitleLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only for layout params. Attaching is done by hand below and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.header_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderRankBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookup order decides the error. If backgroundView is present but contentView is
            // missing, id is left at R.id.contentView and that name goes into the message.
            id = R.id.backgroundView;
            ImageView backgroundView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundView == null) {
                break missingId;
            }

            id = R.id.contentView;
            AppCompatTextView contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.iconView;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.userRankTitleLayout;
            ConstraintLayout userRankTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (userRankTitleLayout == null) {
                break missingId;
            }

            // The root is cast only after all four children resolve. A root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new HeaderRankBinding((ConstraintLayout) rootView, backgroundView, contentView,
                    iconView, userRankTitleLayout);
        }
        // getResourceName yields the full package:type/name string, which concat appends to the
        // fixed message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
