/*
 * Wraps the handheld_abc_layout_list_status_pager layout, whose top view is a
 * HandheldSwipeRefreshPagerLayout containing a HandheldRecyclerView. inflate reads the layout,
 * optionally attaches it, and calls bind. bind looks up only the recycler view by ID and reuses
 * the root as the swipe-refresh layout.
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
import com.norvinor.market.handheld.ui.widget.tvrecyclerview.HandheldRecyclerView;

public final class HandheldAbcLayoutListStatusPagerBinding implements ViewBinding {
  @NonNull
  private final HandheldSwipeRefreshPagerLayout rootView;

  @NonNull
  public final HandheldRecyclerView recyclerView;

  /**
   * Refers to the same instance as rootView; it is not found by ID.
   */
  @NonNull
  public final HandheldSwipeRefreshPagerLayout swipeRefreshLayout;

  private HandheldAbcLayoutListStatusPagerBinding(
      @NonNull HandheldSwipeRefreshPagerLayout rootView,
      @NonNull HandheldRecyclerView recyclerView,
      @NonNull HandheldSwipeRefreshPagerLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public HandheldSwipeRefreshPagerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldAbcLayoutListStatusPagerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldAbcLayoutListStatusPagerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation, so root is the layout's top view, not the parent.
    View root = inflater.inflate(com.norvinor.gamebox.R.layout.handheld_abc_layout_list_status_pager, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldAbcLayoutListStatusPagerBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing it is reported by its resource name.
    int id;
    // Only the recycler view can be missing; if it is, id still holds its ID and the code falls
    // through to the error below.
    missingId: {
      id = R.id.recyclerView;
      HandheldRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      // The root doubles as the swipe-refresh layout, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      HandheldSwipeRefreshPagerLayout swipeRefreshLayout = (HandheldSwipeRefreshPagerLayout) rootView;

      return new HandheldAbcLayoutListStatusPagerBinding((HandheldSwipeRefreshPagerLayout) rootView,
          recyclerView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
