/*
 * Binds the activity_select_tag layout. bind finds a SwipeRefreshPagerLayout and two
 * RecyclerViews, typeRecyclerView and typeTagRecyclerView, under a LinearLayout root, and builds
 * the binding only once all three are present. A missing id ends bind with an exception that names
 * it, and a root of another type fails the final cast.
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

public final class ActivitySelectTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshPagerLayout swipeRefreshPagerLayout;

  /**
   * A separate view from typeTagRecyclerView with its own id; bind checks this one first.
   */
  @NonNull
  public final RecyclerView typeRecyclerView;

  @NonNull
  public final RecyclerView typeTagRecyclerView;

  private ActivitySelectTagBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshPagerLayout swipeRefreshPagerLayout,
      @NonNull RecyclerView typeRecyclerView, @NonNull RecyclerView typeTagRecyclerView) {
    this.rootView = rootView;
    this.swipeRefreshPagerLayout = swipeRefreshPagerLayout;
    this.typeRecyclerView = typeRecyclerView;
    this.typeTagRecyclerView = typeTagRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach off, so parent only supplies layout params. When attachToParent is true,
   * parent must be non-null, and the root is added before bind runs.
   */
  @NonNull
  public static ActivitySelectTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectTagBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks to the throw after the block with id still set to the id just tried.
    // For example, if the first two views are found but typeTagRecyclerView is absent, the message
    // names typeTagRecyclerView.
    missingId: {
      id = R.id.swipeRefreshPagerLayout;
      SwipeRefreshPagerLayout swipeRefreshPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshPagerLayout == null) {
        break missingId;
      }

      id = R.id.typeRecyclerView;
      RecyclerView typeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (typeRecyclerView == null) {
        break missingId;
      }

      id = R.id.typeTagRecyclerView;
      RecyclerView typeTagRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (typeTagRecyclerView == null) {
        break missingId;
      }

      return new ActivitySelectTagBinding((LinearLayout) rootView, swipeRefreshPagerLayout,
          typeRecyclerView, typeTagRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
