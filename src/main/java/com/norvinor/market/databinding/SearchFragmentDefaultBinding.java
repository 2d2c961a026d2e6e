/*
 * Wraps the search_fragment_default layout, a FrameLayout root holding a RecyclerView with id
 * searchDefaultRecyclerView. Both inflate overloads funnel into bind, which searches the root's
 * descendants for that list and returns a binding only when it is found.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class SearchFragmentDefaultBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView searchDefaultRecyclerView;

    /**
     * Reached only from bind after the lookup succeeds, so both fields are non-null for the life
     * of the binding.
     */
    private SearchFragmentDefaultBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView searchDefaultRecyclerView) {
        this.rootView = rootView;
        this.searchDefaultRecyclerView = searchDefaultRecyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchFragmentDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchFragmentDefaultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the optional parent only shapes layout params; the addView
        // below performs the attach when requested.
        View root = inflater.inflate(R.layout.search_fragment_default, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchFragmentDefaultBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.searchDefaultRecyclerView;
            RecyclerView searchDefaultRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (searchDefaultRecyclerView == null) {
                break missingId;
            }

            return new SearchFragmentDefaultBinding((FrameLayout) rootView, searchDefaultRecyclerView);
        }
        // The break leaves id as searchDefaultRecyclerView; getResourceName converts it to its
        // full resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
