/*
 * Wraps the handheld_module_recylerview layout, whose root view is itself a TvRecyclerView. bind
 * therefore performs no child lookups and cannot fail on a missing ID; it only null-checks and
 * casts the root.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvinor.gamebox.R;
import com.norvinor.market.handheld.ui.widget.tvrecyclerview.TvRecyclerView;

public final class HandheldModuleRecylerviewBinding implements ViewBinding {
    @NonNull
    private final TvRecyclerView rootView;

    /**
     * rv and the private rootView refer to the same TvRecyclerView object, so getRoot() == rv
     * holds for every instance.
     */
    @NonNull
    public final TvRecyclerView rv;

    private HandheldModuleRecylerviewBinding(@NonNull TvRecyclerView rootView,
            @NonNull TvRecyclerView rv) {
        this.rootView = rootView;
        this.rv = rv;
    }

    @Override
    @NonNull
    public TvRecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static HandheldModuleRecylerviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HandheldModuleRecylerviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters, and attaching happens through addView.
        // attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.handheld_module_recylerview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HandheldModuleRecylerviewBinding bind(@NonNull View rootView) {
        // The @NonNull annotation does not stop null at run time. This check instead throws
        // NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other class throws ClassCastException here, before the binding is
        // constructed.
        TvRecyclerView rv = (TvRecyclerView) rootView;

        return new HandheldModuleRecylerviewBinding((TvRecyclerView) rootView, rv);
    }
}
