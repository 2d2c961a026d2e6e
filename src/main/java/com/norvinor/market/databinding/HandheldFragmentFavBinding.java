/*
 * Binds the handheld_fragment_fav layout, a HandheldSwipeRefreshPagerLayout root around one
 * TvRecyclerView. inflate creates the tree, and bind checks for the recycler child before wrapping
 * both views in an instance.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.norvinor.market.handheld.ui.widget.HandheldSwipeRefreshPagerLayout;
import com.norvinor.market.handheld.ui.widget.tvrecyclerview.TvRecyclerView;

public final class HandheldFragmentFavBinding implements ViewBinding {
  @NonNull
  private final HandheldSwipeRefreshPagerLayout rootView;

  @NonNull
  public final TvRecyclerView recyclerView;

  private HandheldFragmentFavBinding(@NonNull HandheldSwipeRefreshPagerLayout rootView,
      @NonNull TvRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public HandheldSwipeRefreshPagerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldFragmentFavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldFragmentFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached afterwards by addView, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.handheld_fragment_fav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldFragmentFavBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // The search covers only the root's descendants, so a recyclerView id placed on the root
      // itself would not match.
      TvRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Unlike the list binding, the root is not exposed as a separate field and is reachable only
      // through getRoot(). A root of another class throws ClassCastException here.
      return new HandheldFragmentFavBinding((HandheldSwipeRefreshPagerLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
