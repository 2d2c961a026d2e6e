/*
 * Wraps the inflated chat bottom operation bar. Its root view is the only view it exposes, as both
 * getRoot and llOperation. Both inflate overloads end in bind, which checks the root view and
 * casts it before building the binding.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvinor.gamebox.R;

/**
 * View binding for the chat bottom operation bar layout.
 */
public final class ViewChatBottomOperationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llOperation;

    private ViewChatBottomOperationBinding(@NonNull LinearLayout rootView,
                                         @NonNull LinearLayout llOperation) {
        this.rootView = rootView;
        this.llOperation = llOperation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewChatBottomOperationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewChatBottomOperationBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // The root is never attached here; it is added by hand below. So parent must be non-null
        // whenever attachToParent is true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.view_chat_bottom_operation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewChatBottomOperationBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A layout whose root is not a LinearLayout fails here with ClassCastException. The one
        // object fills both rootView and llOperation.
        LinearLayout llOperation = (LinearLayout) rootView;
        return new ViewChatBottomOperationBinding(llOperation, llOperation);
    }
}
