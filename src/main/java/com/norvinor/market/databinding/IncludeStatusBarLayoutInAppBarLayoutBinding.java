/*
 * Gives typed access to the app bar of the status-bar include layout, inflated straight into a
 * caller-supplied parent. inflate attaches the layout's views to that parent and hands the parent
 * to bind. bind looks the app bar up under it and wraps both in an instance. An absent app bar
 * ends in a NullPointerException naming its resource id.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.google.android.material.appbar.AppBarLayout;

public final class IncludeStatusBarLayoutInAppBarLayoutBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was given to bind, rather than a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  private IncludeStatusBarLayoutInAppBarLayoutBinding(@NonNull View rootView,
      @NonNull AppBarLayout appBarLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeStatusBarLayoutInAppBarLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent cannot be null: the layout's views are attached directly to it, and it becomes the
    // binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.include_status_bar_layout_in_app_bar_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeStatusBarLayoutInAppBarLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      return new IncludeStatusBarLayoutInAppBarLayoutBinding((View) rootView, appBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
