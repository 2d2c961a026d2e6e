/*
 * Gives typed access to the views of the item_home_welfare_menu_content_new layout: a
 * RelativeLayout root holding an ImageView and a TextView. Both inflate overloads delegate to
 * bind, which finds each child by id and throws naming the first one it cannot find.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ItemHomeWelfareMenuContentNewBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backgroundImageView;

    @NonNull
    public final TextView nameView;

    private ItemHomeWelfareMenuContentNewBinding(
            @NonNull RelativeLayout rootView,

            @NonNull ImageView backgroundImageView,

            @NonNull TextView nameView) {
        this.rootView = rootView;

        this.backgroundImageView = backgroundImageView;

        this.nameView = nameView;

    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeWelfareMenuContentNewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so layout parameters from the layout file's root are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeWelfareMenuContentNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is added to the parent only after inflation, and attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_home_welfare_menu_content_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeWelfareMenuContentNewBinding bind(@NonNull View rootView) {
        int id;

        // The two lookups run in a fixed order. A break leaves id on the view that was not found,
        // and the exception reports that id by its resource name.
        missingId: {
            id = R.id.backgroundImageView;
            ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImageView == null) {
                break missingId;
            }

            id = R.id.nameView;
            TextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }

            // Casting the root requires the layout's top view to be a RelativeLayout.
            return new ItemHomeWelfareMenuContentNewBinding((RelativeLayout) rootView,
                    backgroundImageView, nameView);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
