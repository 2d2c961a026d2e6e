/*
 * Binds a list layout whose root is a SwipeRefreshPagerLayout holding a RecyclerView. Both inflate
 * overloads inflate the layout and delegate to bind. bind looks up only the RecyclerView: the
 * swipe layout field is the root itself, so the recycler view is the only child that can be
 * missing.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.SwipeRefreshPagerLayout;
import com.norvinor.gamebox.R;

public final class AbcLayoutListWithSwipeBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshPagerLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshPagerLayout swipeRefreshPagerLayout;

  private AbcLayoutListWithSwipeBinding(@NonNull SwipeRefreshPagerLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshPagerLayout swipeRefreshPagerLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshPagerLayout = swipeRefreshPagerLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshPagerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbcLayoutListWithSwipeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container-derived layout params until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbcLayoutListWithSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so bind receives the inflated root, not the parent; with
    // attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.abc_layout_list_with_swipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbcLayoutListWithSwipeBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its resource name.
    int id;
    missingId: {
      // id is set before the lookup so the exception below can name this view if it is absent.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      // The root itself fills this field, so it needs no lookup and has no missing-view case; a
      // root of another type throws ClassCastException here.
      SwipeRefreshPagerLayout swipeRefreshPagerLayout = (SwipeRefreshPagerLayout) rootView;

      return new AbcLayoutListWithSwipeBinding((SwipeRefreshPagerLayout) rootView, recyclerView,
          swipeRefreshPagerLayout);
    }
    // Reached only when the recyclerView lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
