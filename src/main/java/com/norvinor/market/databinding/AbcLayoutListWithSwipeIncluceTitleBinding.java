/*
 * Binds a list layout whose root is a LinearLayout containing a SwipeRefreshPagerLayout and a
 * RecyclerView. Unlike the plain list binding, here the swipe layout is a child, so it is looked
 * up rather than taken from the root. Both inflate overloads inflate the layout and end in bind.
 * bind either returns an instance with both fields set or throws naming the first one missing.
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

public final class AbcLayoutListWithSwipeIncluceTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshPagerLayout swipeRefreshPagerLayout;

  private AbcLayoutListWithSwipeIncluceTitleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshPagerLayout swipeRefreshPagerLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshPagerLayout = swipeRefreshPagerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbcLayoutListWithSwipeIncluceTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflated root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbcLayoutListWithSwipeIncluceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below so root stays the
    // inflated view that bind expects. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.abc_layout_list_with_swipe_incluce_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbcLayoutListWithSwipeIncluceTitleBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its resource name.
    int id;
    missingId: {
      // Lookups run in a fixed order, recyclerView first, so if both views are missing the message
      // names recyclerView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      // id is updated before this lookup so a failure here reports swipeRefreshPagerLayout rather
      // than recyclerView.
      id = R.id.swipeRefreshPagerLayout;
      SwipeRefreshPagerLayout swipeRefreshPagerLayout = ViewBindings.findChildViewById(rootView,
          R.id.swipeRefreshPagerLayout);
      if (swipeRefreshPagerLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AbcLayoutListWithSwipeIncluceTitleBinding((LinearLayout) rootView, recyclerView,
          swipeRefreshPagerLayout);
    }
    // Example: if swipeRefreshPagerLayout is absent, id holds R.id.swipeRefreshPagerLayout and the
    // message ends with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
