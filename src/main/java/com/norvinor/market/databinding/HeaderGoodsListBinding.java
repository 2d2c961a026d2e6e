/*
 * Binds the header_goods_list layout, a LinearLayout root with a TabLayout and a RecyclerView
 * beneath it, to a typed holder. Inflation goes through the layout inflater and then bind. bind
 * requires both children and reports the first absent one by resource name.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.google.android.material.tabs.TabLayout;

public final class HeaderGoodsListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final RecyclerView vipGoodsView;

    private HeaderGoodsListBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
            @NonNull RecyclerView vipGoodsView) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.vipGoodsView = vipGoodsView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderGoodsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent without attaching keeps its layout params on the root. Because
        // addView runs afterwards only on request, attachToParent true with a null parent fails
        // there.
        View root = inflater.inflate(R.layout.header_goods_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderGoodsListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // tabLayout is resolved before vipGoodsView, so when both ids are missing the
            // exception names tabLayout.
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.vipGoodsView;
            RecyclerView vipGoodsView = ViewBindings.findChildViewById(rootView, id);
            if (vipGoodsView == null) {
                break missingId;
            }

            // Reached only when both lookups returned views. The root must be a LinearLayout, or
            // this cast throws.
            return new HeaderGoodsListBinding((LinearLayout) rootView, tabLayout, vipGoodsView);
        }
        // Builds the message from the id left by the failed step, so it names the child that was
        // actually missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
