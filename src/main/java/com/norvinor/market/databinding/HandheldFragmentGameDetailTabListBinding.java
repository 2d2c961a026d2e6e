/*
 * Binds the list tab layout of the handheld game detail screen. inflate loads the layout and
 * passes its root to bind, which finds the list view and its swipe-refresh pager container by id
 * and stores them, with the root, in final fields. bind throws on the first missing id, so an
 * instance always holds all three views.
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
import com.norvinor.market.handheld.ui.widget.TvRFrameLayout;
import com.norvinor.market.handheld.ui.widget.tvrecyclerview.TvRecyclerView;

public final class HandheldFragmentGameDetailTabListBinding implements ViewBinding {
  @NonNull
  private final TvRFrameLayout rootView;

  @NonNull
  public final TvRecyclerView rv;

  @NonNull
  public final HandheldSwipeRefreshPagerLayout swipeRefreshPagerLayout;

  private HandheldFragmentGameDetailTabListBinding(@NonNull TvRFrameLayout rootView,
      @NonNull TvRecyclerView rv,
      @NonNull HandheldSwipeRefreshPagerLayout swipeRefreshPagerLayout) {
    this.rootView = rootView;
    this.rv = rv;
    this.swipeRefreshPagerLayout = swipeRefreshPagerLayout;
  }

  @Override
  @NonNull
  public TvRFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldFragmentGameDetailTabListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldFragmentGameDetailTabListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when asked to, so the returned view is the layout's root
    // rather than the parent. Attaching is then done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.handheld_fragment_game_detail_tab_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldFragmentGameDetailTabListBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, id keeps the missing id and the break skips past the return to the
    // throw. rv is checked before swipeRefreshPagerLayout, so if both are absent only rv is
    // reported.
    missingId: {
      id = R.id.rv;
      TvRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.swipeRefreshPagerLayout;
      HandheldSwipeRefreshPagerLayout swipeRefreshPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshPagerLayout == null) {
        break missingId;
      }

      // rootView is cast only once both children are found, so a root of another type fails here
      // with ClassCastException.
      return new HandheldFragmentGameDetailTabListBinding((TvRFrameLayout) rootView, rv,
          swipeRefreshPagerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
