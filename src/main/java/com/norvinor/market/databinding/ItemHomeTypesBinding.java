/*
 * Gives typed access to the views of the item_home_types layout: the root RelativeLayout, a
 * ColumnHorizontalScrollView and a LinearLayout. Both inflate overloads end in bind, which finds
 * each required child by id and builds the binding, or throws naming the first id it could not
 * find.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.ColumnHorizontalScrollView;

public final class ItemHomeTypesBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as rootView, since bind passes the root view for both.
     */
    @NonNull
    public final RelativeLayout layoutRoot;

    @NonNull
    public final ColumnHorizontalScrollView mColumnHorizontalScrollView;

    @NonNull
    public final LinearLayout mRadioGroupContent;

    private ItemHomeTypesBinding(
            @NonNull RelativeLayout rootView,

            @NonNull RelativeLayout layoutRoot,

            @NonNull ColumnHorizontalScrollView mColumnHorizontalScrollView,

            @NonNull LinearLayout mRadioGroupContent) {
        this.rootView = rootView;

        this.layoutRoot = layoutRoot;

        this.mColumnHorizontalScrollView = mColumnHorizontalScrollView;

        this.mRadioGroupContent = mRadioGroupContent;

    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeTypesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout parameters from the layout file are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeTypesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflated unattached and then added by hand. The parent still shapes the layout
        // parameters. Passing true for attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.item_home_types, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeTypesBinding bind(@NonNull View rootView) {
        int id;

        // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
        RelativeLayout layoutRoot = (RelativeLayout) rootView;
        // id is set before each lookup, so a break leaves it holding the missing view's id for the
        // exception message.
        missingId: {
            id = R.id.mColumnHorizontalScrollView;
            ColumnHorizontalScrollView mColumnHorizontalScrollView = ViewBindings.findChildViewById(rootView, id);
            if (mColumnHorizontalScrollView == null) {
                break missingId;
            }

            id = R.id.mRadioGroup_content;
            LinearLayout mRadioGroupContent = ViewBindings.findChildViewById(rootView, id);
            if (mRadioGroupContent == null) {
                break missingId;
            }

            return new ItemHomeTypesBinding((RelativeLayout) rootView, layoutRoot,
                    mColumnHorizontalScrollView, mRadioGroupContent);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
