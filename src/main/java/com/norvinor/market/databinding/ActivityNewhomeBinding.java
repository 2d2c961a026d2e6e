/*
 * Wraps the activity_newhome layout, whose root is a RelativeLayout, and exposes its
 * NavigationView, a plain View and a ViewPager2 as fields. The inflate overloads create the tree,
 * and bind resolves all three children by id. bind returns a complete binding or throws an
 * exception that names the first id it failed to find.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.norvinor.core.widget.NavigationView;
import com.norvinor.gamebox.R;

public final class ActivityNewhomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NavigationView bottomNavigationView;

  /**
   * Typed as plain View, so callers get only View methods on it.
   */
  @NonNull
  public final View shadowView;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityNewhomeBinding(@NonNull RelativeLayout rootView,
      @NonNull NavigationView bottomNavigationView, @NonNull View shadowView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.shadowView = shadowView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewhomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewhomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, and addView does it below on request; a
    // non-null parent is required in that case.
    View root = inflater.inflate(R.layout.activity_newhome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewhomeBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order bottomNavigationView, shadowView, viewPager. If the navigation
    // view is found but shadowView is not, id is left at R.id.shadowView and viewPager is never
    // searched.
    missingId: {
      id = R.id.bottomNavigationView;
      NavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityNewhomeBinding((RelativeLayout) rootView, bottomNavigationView,
          shadowView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
