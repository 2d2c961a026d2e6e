/*
 * Gives typed, non-null access to the three child views of the handheld_dialog_multi_platform
 * layout and to its RLinearLayout root. Both inflate overloads inflate the layout and pass the
 * root to bind, and bind can also be called on a view inflated elsewhere. bind looks the children
 * up in a fixed order and builds the binding only after all three are found.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.norvinor.market.handheld.ui.widget.HandheldSwipeRefreshPagerLayout;
import com.norvinor.market.handheld.ui.widget.tvrecyclerview.TvRecyclerView;
import com.ruffian.library.widget.RLinearLayout;

public final class HandheldDialogMultiPlatformBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final TvRecyclerView rv;

  @NonNull
  public final HandheldSwipeRefreshPagerLayout swipeRefreshLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded.
   */
  private HandheldDialogMultiPlatformBinding(@NonNull RLinearLayout rootView,
      @NonNull TvRecyclerView rv, @NonNull HandheldSwipeRefreshPagerLayout swipeRefreshLayout,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.rv = rv;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldDialogMultiPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldDialogMultiPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, and a given parent only supplies
    // layout params. Attaching happens below, so bind still receives the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.handheld_dialog_multi_platform, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldDialogMultiPlatformBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv;
      TvRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      HandheldSwipeRefreshPagerLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not an RLinearLayout.
      return new HandheldDialogMultiPlatformBinding((RLinearLayout) rootView, rv,
          swipeRefreshLayout, titleTv);
    }
    // Reached only by a break, so id is the first lookup that failed. For example, if rv and
    // swipeRefreshLayout are found but titleTv is missing, the message names the full resource
    // name of R.id.titleTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
