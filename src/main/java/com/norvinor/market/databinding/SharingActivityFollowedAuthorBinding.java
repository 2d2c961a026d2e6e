/*
 * Holds the root LinearLayout of sharing_activity_followed_author together with its RecyclerView
 * and SwipeRefreshPagerLayout children. inflate builds the tree and hands its root to bind. bind
 * looks up both children by id, stops at the first absent one and throws a NullPointerException
 * naming it; otherwise the private constructor stores the views in final fields.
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

public final class SharingActivityFollowedAuthorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A required view. A RecyclerView also needs a layout manager and an adapter set by the caller
   * before it shows any items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshPagerLayout swipeRefreshPagerLayout;

  private SharingActivityFollowedAuthorBinding(@NonNull LinearLayout rootView,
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
  public static SharingActivityFollowedAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent together with false, so addView is never reached and the null parent is
    // never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharingActivityFollowedAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's root, which bind and the
    // LinearLayout cast expect. A null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.sharing_activity_followed_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharingActivityFollowedAuthorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // recyclerView is checked first, so if both ids are missing, the message names recyclerView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshPagerLayout;
      SwipeRefreshPagerLayout swipeRefreshPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshPagerLayout == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root element is some type other
      // than LinearLayout.
      return new SharingActivityFollowedAuthorBinding((LinearLayout) rootView, recyclerView,
          swipeRefreshPagerLayout);
    }
    // Reached only through a break, when id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
