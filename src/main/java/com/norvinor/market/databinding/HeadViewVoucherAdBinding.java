/*
 * Turns the head_view_voucher_ad layout into a typed holder for its ConstraintLayout root and one
 * child image. Both inflate methods end in bind, which can also be called on a view inflated
 * elsewhere. bind finds the child once and either returns the holder or throws.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class HeadViewVoucherAdBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView adBackgroundView;

    private HeadViewVoucherAdBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView adBackgroundView) {
        this.rootView = rootView;
        this.adBackgroundView = adBackgroundView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeadViewVoucherAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeadViewVoucherAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false, so the root only takes layout params
        // suited to that parent. It is added on the next line when asked, so a true flag needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.head_view_voucher_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeadViewVoucherAdBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.adBackgroundView;
            ImageView adBackgroundView = ViewBindings.findChildViewById(rootView, id);
            // A null here means no descendant of the root has this id. The break skips the
            // constructor and falls to the throw below.
            if (adBackgroundView == null) {
                break missingId;
            }

            // The root is cast only after the child is found, so a root that is not a
            // ConstraintLayout fails here with ClassCastException.
            return new HeadViewVoucherAdBinding((ConstraintLayout) rootView, adBackgroundView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
