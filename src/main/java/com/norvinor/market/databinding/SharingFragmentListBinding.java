/*
 * Wraps the sharing_fragment_list layout so callers reach its five required child views through
 * typed final fields rather than repeated lookups. Either inflate overload builds the view tree
 * and passes its root to bind. bind searches below that root for each child in field order and
 * then builds the holder; it may also be called directly on a tree inflated elsewhere. Nothing
 * changes after construction.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.FixDragLayout;
import com.norvinor.core.widget.SwipeRefreshPagerLayout;
import com.norvinor.gamebox.R;

public final class SharingFragmentListBinding implements ViewBinding {
  @NonNull
  private final FixDragLayout rootView;

  @NonNull
  public final TextView menuMoreView;

  @NonNull
  public final TextView menuNameView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final SwipeRefreshPagerLayout swipeRefreshPagerLayout;

  private SharingFragmentListBinding(@NonNull FixDragLayout rootView,
      @NonNull TextView menuMoreView, @NonNull TextView menuNameView,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout searchLayout,
      @NonNull SwipeRefreshPagerLayout swipeRefreshPagerLayout) {
    this.rootView = rootView;
    this.menuMoreView = menuMoreView;
    this.menuNameView = menuNameView;
    this.recyclerView = recyclerView;
    this.searchLayout = searchLayout;
    this.swipeRefreshPagerLayout = swipeRefreshPagerLayout;
  }

  @Override
  @NonNull
  public FixDragLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharingFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharingFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build fitting layout parameters. Attaching happens
    // below, and then parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.sharing_fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharingFragmentListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this block past the return, leaving id at the id just tried.
    // For example, if both menu views are found but the list is not, the message names
    // recyclerView.
    missingId: {
      id = R.id.menuMoreView;
      TextView menuMoreView = ViewBindings.findChildViewById(rootView, id);
      if (menuMoreView == null) {
        break missingId;
      }

      id = R.id.menuNameView;
      TextView menuNameView = ViewBindings.findChildViewById(rootView, id);
      if (menuNameView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefreshPagerLayout;
      SwipeRefreshPagerLayout swipeRefreshPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshPagerLayout == null) {
        break missingId;
      }

      return new SharingFragmentListBinding((FixDragLayout) rootView, menuMoreView, menuNameView,
          recyclerView, searchLayout, swipeRefreshPagerLayout);
    }
    // getResourceName turns the saved integer into package:type/entry form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
