/*
 * Binds the item_voucher_ad layout, exposing an ImageView and four TextViews beneath a
 * RelativeLayout root. Both inflate overloads end in bind. bind looks up the five children in
 * order and builds the binding only when all of them are found; otherwise it throws
 * NullPointerException with the first missing ID's resource name.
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

public final class ItemVoucherAdBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView moneyHintView;

    @NonNull
    public final TextView moneyView;

    @NonNull
    public final TextView operationView;

    @NonNull
    public final TextView timeHintView;

    private ItemVoucherAdBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconView,
            @NonNull TextView moneyHintView, @NonNull TextView moneyView,
            @NonNull TextView operationView, @NonNull TextView timeHintView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.moneyHintView = moneyHintView;
        this.moneyView = moneyView;
        this.operationView = operationView;
        this.timeHintView = timeHintView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVoucherAdBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so layout_ attributes on the layout root are not turned into
        // LayoutParams. A caller that adds the view to a container later may need to supply them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVoucherAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the layout's own root rather than parent, which the cast in
        // bind needs. parent must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.item_voucher_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVoucherAdBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.iconView;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.moneyHintView;
            TextView moneyHintView = ViewBindings.findChildViewById(rootView, id);
            if (moneyHintView == null) {
                break missingId;
            }

            id = R.id.moneyView;
            TextView moneyView = ViewBindings.findChildViewById(rootView, id);
            if (moneyView == null) {
                break missingId;
            }

            id = R.id.operationView;
            TextView operationView = ViewBindings.findChildViewById(rootView, id);
            if (operationView == null) {
                break missingId;
            }

            id = R.id.timeHintView;
            TextView timeHintView = ViewBindings.findChildViewById(rootView, id);
            if (timeHintView == null) {
                break missingId;
            }

            // Argument order mirrors the constructor. The four TextViews share a type, so swapping
            // any two would compile and bind the wrong view to a field.
            return new ItemVoucherAdBinding((RelativeLayout) rootView, iconView, moneyHintView,
                    moneyView, operationView, timeHintView);
        }
        // For example, if iconView and moneyHintView exist but moneyView does not, id holds
        // R.id.moneyView, and operationView and timeHintView are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
