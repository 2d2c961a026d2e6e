/*
 * Wraps the handheld_module_unsupport layout, whose entire content is one RTextView root. The
 * binding holds just that view, and getRoot is its only accessor.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvinor.gamebox.R;
import com.ruffian.library.widget.RTextView;

public final class HandheldModuleUnsupportBinding implements ViewBinding {
    @NonNull
    private final RTextView rootView;

    private HandheldModuleUnsupportBinding(@NonNull RTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static HandheldModuleUnsupportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HandheldModuleUnsupportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is added to the parent only by the addView below. attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.handheld_module_unsupport, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HandheldModuleUnsupportBinding bind(@NonNull View rootView) {
        // Explicit run-time null check; a null argument throws NullPointerException with the
        // message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookups happen. A root of any type other than RTextView throws
        // ClassCastException here.
        return new HandheldModuleUnsupportBinding((RTextView) rootView);
    }
}
