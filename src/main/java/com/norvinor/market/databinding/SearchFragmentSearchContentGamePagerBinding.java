/*
 * Holds typed references into the search_fragment_search_content_game_pager layout: a LinearLayout
 * root with a RecyclerView, a SwipeRefreshPagerLayout and a TabLayout named typeTabLayout. inflate
 * builds the tree and hands it to bind. bind resolves the three children in alphabetical order and
 * returns a binding only when all are present. The first one missing aborts the rest and is named
 * in a NullPointerException.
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

import com.norvinor.core.widget.SwipeRefreshPagerLayout;
import com.norvinor.gamebox.R;
import com.google.android.material.tabs.TabLayout;

public final class SearchFragmentSearchContentGamePagerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshPagerLayout swipeRefreshPagerLayout;

    @NonNull
    public final TabLayout typeTabLayout;

    /**
     * Private; bind is its only caller and passes views it has already checked for null.
     */
    private SearchFragmentSearchContentGamePagerBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshPagerLayout swipeRefreshPagerLayout,
            @NonNull TabLayout typeTabLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.swipeRefreshPagerLayout = swipeRefreshPagerLayout;
        this.typeTabLayout = typeTabLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchFragmentSearchContentGamePagerBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchFragmentSearchContentGamePagerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, provides layout params only; attaching happens in the addView below
        // when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.search_fragment_search_content_game_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchFragmentSearchContentGamePagerBinding bind(@NonNull View rootView) {
        int id;
        // Order is recyclerView, swipeRefreshPagerLayout, typeTabLayout; with the last two
        // missing, for example, id still holds swipeRefreshPagerLayout at the break, so that name
        // is reported.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipeRefreshPagerLayout;
            SwipeRefreshPagerLayout swipeRefreshPagerLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshPagerLayout == null) {
                break missingId;
            }

            id = R.id.typeTabLayout;
            TabLayout typeTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (typeTabLayout == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException
            // is thrown.
            return new SearchFragmentSearchContentGamePagerBinding((LinearLayout) rootView,
                    recyclerView, swipeRefreshPagerLayout, typeTabLayout);
        }
        // getResourceName maps the id to a package:type/entry string that is appended to the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
