/*
 * Binds the activity_select_session_to_post_topic layout: a search icon, an EditText, a
 * RecyclerView and a SwipeRefreshPagerLayout under a LinearLayout root. inflate builds the tree,
 * and bind looks up the four views in order, throwing on the first missing id. Otherwise they go
 * to the private constructor, and getRoot returns the root.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.SwipeRefreshPagerLayout;
import com.norvinor.gamebox.R;

public final class ActivitySelectSessionToPostTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchView;

  /**
   * Typed as the SwipeRefreshPagerLayout from com.norvinor.core.widget, so the view under this id
   * must be that class or bind fails with ClassCastException.
   */
  @NonNull
  public final SwipeRefreshPagerLayout swipeRefreshPagerLayout;

  private ActivitySelectSessionToPostTopicBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSearch, @NonNull RecyclerView recyclerView,
      @NonNull EditText searchView,
      @NonNull SwipeRefreshPagerLayout swipeRefreshPagerLayout) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.swipeRefreshPagerLayout = swipeRefreshPagerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSessionToPostTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSessionToPostTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, if given, only supplies layout params, and the addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.activity_select_session_to_post_topic, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSessionToPostTopicBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is iv_search, recyclerView, searchView, swipeRefreshPagerLayout; if both
    // recyclerView and searchView are absent, the error names recyclerView, the earlier one.
    missingId: {
      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshPagerLayout;
      SwipeRefreshPagerLayout swipeRefreshPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshPagerLayout == null) {
        break missingId;
      }

      return new ActivitySelectSessionToPostTopicBinding((LinearLayout) rootView, ivSearch,
          recyclerView, searchView, swipeRefreshPagerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
