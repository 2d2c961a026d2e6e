/*
 * Binds the module_item_home_advert_new_style_27 layout, a ConstraintLayout root with an icon and
 * a name. The inflate overloads create the view and call bind, which requires both children and
 * then builds the instance with the root supplied twice, as rootView and as the public root field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ModuleItemHomeAdvertNewStyle27Binding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; holds the same object as root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView nameView;
    /**
     * Identical to rootView, since bind passes the one cast root for both parameters.
     */
    @NonNull
    public final ConstraintLayout root;

    private ModuleItemHomeAdvertNewStyle27Binding(@NonNull ConstraintLayout rootView,
                                                  @NonNull ImageView iconView,
                                                  @NonNull TextView nameView,
                                                  @NonNull ConstraintLayout root) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.nameView = nameView;
        this.root = root;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModuleItemHomeAdvertNewStyle27Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModuleItemHomeAdvertNewStyle27Binding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent,
                                                                boolean attachToParent) {
        // Attaching is done separately below; a true attachToParent with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.module_item_home_advert_new_style_27, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModuleItemHomeAdvertNewStyle27Binding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it holds the missing view's ID.
        int id;
        missingId:
        {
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

            // Cast only after both lookups succeed, so a root of the wrong type gives a
            // ClassCastException here instead of the missing-view error.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
            return new ModuleItemHomeAdvertNewStyle27Binding(
                    constraintLayout,
                    iconView,
                    nameView,
                    constraintLayout
            );
        }
        // If iconView is present but nameView is not, id is R.id.nameView and the message ends
        // with that ID's resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
