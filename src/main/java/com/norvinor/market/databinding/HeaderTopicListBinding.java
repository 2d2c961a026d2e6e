/*
 * Binds header_topic_list, a layout whose root is itself a RecyclerView, so there are no child ids
 * to look up. bind only checks and casts the root, and both getRoot and topRv return that same
 * RecyclerView.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norvinor.gamebox.R;

public final class HeaderTopicListBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView topRv;

    private HeaderTopicListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView topRv) {
        this.rootView = rootView;
        this.topRv = topRv;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderTopicListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderTopicListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.header_topic_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderTopicListBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so without this check bind could build a holder with null
        // fields. Instead it throws with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException here. The same reference is then
        // stored as both the root and topRv.
        RecyclerView recyclerView = (RecyclerView) rootView;

        return new HeaderTopicListBinding((RecyclerView) rootView, recyclerView);
    }
}
