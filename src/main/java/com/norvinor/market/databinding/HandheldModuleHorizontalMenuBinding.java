/*
 * Binds the inflated handheld_module_horizontal_menu layout to its icon image and name text under
 * an RConstraintLayout root. inflate passes the inflated root to bind. bind looks up both children
 * by ID and either builds the binding or throws a NullPointerException naming the first missing
 * ID.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.ruffian.library.widget.RConstraintLayout;

public final class HandheldModuleHorizontalMenuBinding implements ViewBinding {
    /**
     * Root of the layout, typed RConstraintLayout rather than the platform ConstraintLayout;
     * getRoot returns it with that narrower type.
     */
    @NonNull
    private final RConstraintLayout rootView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView nameView;

    private HandheldModuleHorizontalMenuBinding(@NonNull RConstraintLayout rootView,
            @NonNull ImageView iconView, @NonNull TextView nameView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.nameView = nameView;
    }

    @Override
    @NonNull
    public RConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HandheldModuleHorizontalMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root is neither attached nor given parent-derived layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HandheldModuleHorizontalMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here, and attaching happens below.
        // attachToParent true with a null parent fails with NullPointerException.
        View root = inflater.inflate(R.layout.handheld_module_horizontal_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HandheldModuleHorizontalMenuBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its ID, which is reported below.
        int id;
        // The icon is checked before the name, so a layout missing both views reports the icon's
        // ID.
        missingId: {
            id = R.id.iconView;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.nameView;
            TextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }

            // A root that is not an RConstraintLayout makes this cast throw ClassCastException,
            // after both children were already found.
            return new HandheldModuleHorizontalMenuBinding((RConstraintLayout) rootView, iconView,
                    nameView);
        }
        // The resource name is resolved only on this failure path, giving a message such as
        // "Missing required view with ID: package:id/iconView".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
