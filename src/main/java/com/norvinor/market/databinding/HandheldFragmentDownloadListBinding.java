/*
 * Binds the handheld_fragment_download_list layout, whose root is a
 * HandheldSwipeRefreshPagerLayout that holds a TvRecyclerView. The inflate overloads build the
 * tree and pass the root to bind. bind only has to find the rv child before it constructs the
 * instance.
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

public final class HandheldFragmentDownloadListBinding implements ViewBinding {
  @NonNull
  private final HandheldSwipeRefreshPagerLayout rootView;

  @NonNull
  public final TvRecyclerView rv;

  @NonNull
  public final HandheldSwipeRefreshPagerLayout swipeRefreshPagerLayout;

  private HandheldFragmentDownloadListBinding(
      @NonNull HandheldSwipeRefreshPagerLayout rootView, @NonNull TvRecyclerView rv,
      @NonNull HandheldSwipeRefreshPagerLayout swipeRefreshPagerLayout) {
    this.rootView = rootView;
    this.rv = rv;
    this.swipeRefreshPagerLayout = swipeRefreshPagerLayout;
  }

  @Override
  @NonNull
  public HandheldSwipeRefreshPagerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldFragmentDownloadListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldFragmentDownloadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.handheld_fragment_download_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldFragmentDownloadListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.rv;
      // findChildViewById searches the root's descendants, not the root itself, so rv must sit
      // somewhere below the root.
      TvRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root is reused rather than looked up, so swipeRefreshPagerLayout and getRoot() return
      // the same object. A root of any other class throws ClassCastException here.
      HandheldSwipeRefreshPagerLayout swipeRefreshPagerLayout = (HandheldSwipeRefreshPagerLayout) rootView;

      return new HandheldFragmentDownloadListBinding((HandheldSwipeRefreshPagerLayout) rootView, rv,
          swipeRefreshPagerLayout);
    }
    // This is reachable only when rv is missing, so id is always R.id.rv at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
