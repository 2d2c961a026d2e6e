/*
 * Binds a searchable list layout: a LinearLayout root holding a search container with an edit text
 * and a hint view, plus a swipe layout and a RecyclerView. Both inflate overloads inflate the
 * layout and delegate to bind. bind looks up five children in a fixed order and stops at the first
 * one missing. It throws with that view's resource name, so it returns an instance only when every
 * field is present.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.SwipeRefreshPagerLayout;
import com.norvinor.gamebox.R;
import com.ruffian.library.widget.RTextView;

public final class AbcLayoutSearchListWithSwipeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared as AppCompatEditText, so the view with this id in the layout must be that type or a
   * subclass.
   */
  @NonNull
  public final AppCompatEditText searchEditText;

  /**
   * Declared as RTextView, so the view with this id must be that type or a subclass.
   */
  @NonNull
  public final RTextView searchHintView;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final SwipeRefreshPagerLayout swipeRefreshPagerLayout;

  private AbcLayoutSearchListWithSwipeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatEditText searchEditText,
      @NonNull RTextView searchHintView, @NonNull ConstraintLayout searchLayout,
      @NonNull SwipeRefreshPagerLayout swipeRefreshPagerLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.searchEditText = searchEditText;
    this.searchHintView = searchHintView;
    this.searchLayout = searchLayout;
    this.swipeRefreshPagerLayout = swipeRefreshPagerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbcLayoutSearchListWithSwipeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbcLayoutSearchListWithSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the root itself; the optional addView then
    // attaches it. attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.abc_layout_search_list_with_swipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbcLayoutSearchListWithSwipeBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its resource name.
    int id;
    missingId: {
      // Each lookup first stores its id, so after a break id names the view that was missing.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      // This runs only if recyclerView was found; a layout missing both views reports
      // recyclerView.
      AppCompatEditText searchEditText = ViewBindings.findChildViewById(rootView, R.id.searchEditText);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchHintView;
      RTextView searchHintView = ViewBindings.findChildViewById(rootView, R.id.searchHintView);
      if (searchHintView == null) {
        break missingId;
      }

      // searchLayout is looked up under rootView like the others, not under the search views found
      // above.
      id = R.id.searchLayout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, R.id.searchLayout);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefreshPagerLayout;
      SwipeRefreshPagerLayout swipeRefreshPagerLayout = ViewBindings.findChildViewById(rootView,
          R.id.swipeRefreshPagerLayout);
      if (swipeRefreshPagerLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all five lookups
      // have succeeded.
      return new AbcLayoutSearchListWithSwipeBinding((LinearLayout) rootView, recyclerView,
          searchEditText, searchHintView, searchLayout, swipeRefreshPagerLayout);
    }
    // Example: if searchHintView is absent, id is R.id.searchHintView and the message ends with
    // that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
