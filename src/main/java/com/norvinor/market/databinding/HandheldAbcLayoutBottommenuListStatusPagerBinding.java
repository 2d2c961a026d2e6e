/*
 * Holds typed references to the views of the handheld_abc_layout_bottommenu_list_status_pager
 * layout. Either inflate overload reads the layout, optionally adds the result to a parent, and
 * passes the root to bind. bind finds the TvRecyclerView and the swipe-refresh layout beneath a
 * RelativeLayout root and stores all three in final fields. bind can also be called directly on a
 * view that is already inflated.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.norvinor.market.handheld.ui.widget.HandheldSwipeRefreshPagerLayout;
import com.norvinor.market.handheld.ui.widget.tvrecyclerview.TvRecyclerView;

public final class HandheldAbcLayoutBottommenuListStatusPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TvRecyclerView recyclerView;

  @NonNull
  public final HandheldSwipeRefreshPagerLayout swipeRefreshLayout;

  private HandheldAbcLayoutBottommenuListStatusPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull TvRecyclerView recyclerView,
      @NonNull HandheldSwipeRefreshPagerLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldAbcLayoutBottommenuListStatusPagerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldAbcLayoutBottommenuListStatusPagerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own top view rather than the parent,
    // while a non-null parent still supplies layout params; attaching happens in the next step.
    View root = inflater.inflate(com.norvinor.gamebox.R.layout.handheld_abc_layout_bottommenu_list_status_pager, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldAbcLayoutBottommenuListStatusPagerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block to the error path, so id always names the last
    // ID tried. For example, it holds swipeRefreshLayout when the recycler view was found but the
    // swipe-refresh layout was not.
    missingId: {
      id = R.id.recyclerView;
      TvRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      HandheldSwipeRefreshPagerLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.swipeRefreshLayout);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new HandheldAbcLayoutBottommenuListStatusPagerBinding((RelativeLayout) rootView, recyclerView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
