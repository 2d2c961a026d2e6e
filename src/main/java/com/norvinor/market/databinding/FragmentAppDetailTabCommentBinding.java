/*
 * Binds the app-detail comment tab, whose RelativeLayout root holds a list, an action area, a
 * review button and a nested swipe-refresh container. inflate creates the layout unattached and
 * passes its root to bind. bind checks the four required children in order and fails on the first
 * missing one, naming its resource.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.SwipeRefreshPagerLayout;
import com.norvinor.gamebox.R;

public final class FragmentAppDetailTabCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionContentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout reviewButton;

  /**
   * Unlike the benefit tab, the swipe-refresh layout here is a child of the root, found by id
   * rather than being the root itself.
   */
  @NonNull
  public final SwipeRefreshPagerLayout rootLayout;

  /**
   * Private, so instances come only from bind, after every reference has been checked as non-null.
   */
  private FragmentAppDetailTabCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionContentLayout, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout reviewButton, @NonNull SwipeRefreshPagerLayout rootLayout) {
    this.rootView = rootView;
    this.actionContentLayout = actionContentLayout;
    this.recyclerView = recyclerView;
    this.reviewButton = reviewButton;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppDetailTabCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppDetailTabCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root even when a parent is
    // given. The manual addView below handles attachment, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_app_detail_tab_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppDetailTabCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Each failed lookup breaks to the error path, where id identifies the view that was missing.
    missingId: {
      id = R.id.actionContentLayout;
      LinearLayout actionContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionContentLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reviewButton;
      FrameLayout reviewButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewButton == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      SwipeRefreshPagerLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. Any other root type throws a
      // ClassCastException here, after all four children have already been found.
      return new FragmentAppDetailTabCommentBinding((RelativeLayout) rootView, actionContentLayout,
          recyclerView, reviewButton, rootLayout);
    }
    // Only the first missing id in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
