/*
 * Gives typed, non-null access to the handheld_fragment_category layout, whose root is a
 * HandheldSwipeRefreshPagerLayout holding a TvRecyclerView. inflate inflates the layout and passes
 * the root to bind. bind requires the recyclerView child and the expected root type before
 * building the binding.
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

public final class HandheldFragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final HandheldSwipeRefreshPagerLayout rootView;

  @NonNull
  public final TvRecyclerView recyclerView;

  /**
   * Private, so only bind constructs it, after recyclerView is found.
   */
  private HandheldFragmentCategoryBinding(@NonNull HandheldSwipeRefreshPagerLayout rootView,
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
  public static HandheldFragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldFragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and a parent only lends layout params. addView below attaches
    // the view when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.handheld_fragment_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldFragmentCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      TvRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root itself must be a HandheldSwipeRefreshPagerLayout, or this cast throws
      // ClassCastException.
      return new HandheldFragmentCategoryBinding((HandheldSwipeRefreshPagerLayout) rootView,
          recyclerView);
    }
    // With only one lookup, id here is always R.id.recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
