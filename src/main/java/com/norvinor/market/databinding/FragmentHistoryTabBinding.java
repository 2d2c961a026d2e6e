/*
 * Binds the history tab layout: a swipe pager root around a list, plus a check row and a delete
 * area holding a core ProgressBar widget. inflate inflates the layout and defers to bind. bind
 * resolves the five child views in declaration order and throws, naming the first absent one. The
 * root doubles as pagerLayout, so getRoot and pagerLayout return the same view.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.core.widget.SwipeRefreshPagerLayout;
import com.norvinor.gamebox.R;

public final class FragmentHistoryTabBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshPagerLayout rootView;

  @NonNull
  public final TextView checkIconView;

  @NonNull
  public final LinearLayout checkLayout;

  @NonNull
  public final ProgressBar deleteButton;

  @NonNull
  public final ConstraintLayout deleteLayout;

  /**
   * Refers to the same object as rootView, not a separate child.
   */
  @NonNull
  public final SwipeRefreshPagerLayout pagerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentHistoryTabBinding(@NonNull SwipeRefreshPagerLayout rootView,
      @NonNull TextView checkIconView, @NonNull LinearLayout checkLayout,
      @NonNull ProgressBar deleteButton, @NonNull ConstraintLayout deleteLayout,
      @NonNull SwipeRefreshPagerLayout pagerLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.checkIconView = checkIconView;
    this.checkLayout = checkLayout;
    this.deleteButton = deleteButton;
    this.deleteLayout = deleteLayout;
    this.pagerLayout = pagerLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public SwipeRefreshPagerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout's own root is returned; when attachToParent is true it is
    // added by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_history_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups go checkIconView, checkLayout, deleteButton, deleteLayout, then recyclerView. If
    // checkLayout and recyclerView were both missing, the message would name checkLayout.
    missingId: {
      id = R.id.checkIconView;
      TextView checkIconView = ViewBindings.findChildViewById(rootView, id);
      if (checkIconView == null) {
        break missingId;
      }

      id = R.id.checkLayout;
      LinearLayout checkLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      ProgressBar deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.deleteLayout;
      ConstraintLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      // The cast sits between lookups. A root of the wrong type throws ClassCastException here
      // before recyclerView is checked, so in that case a missing list is never reported.
      SwipeRefreshPagerLayout pagerLayout = (SwipeRefreshPagerLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentHistoryTabBinding((SwipeRefreshPagerLayout) rootView, checkIconView,
          checkLayout, deleteButton, deleteLayout, pagerLayout, recyclerView);
    }
    // Converts the failing id to its resource name so the exception states which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
