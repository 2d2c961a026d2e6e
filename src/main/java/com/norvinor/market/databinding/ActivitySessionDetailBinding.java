/*
 * Holds typed references to three views of the activity_session_detail layout under its
 * LinearLayout root. inflate inflates the layout and passes its root to bind. bind finds
 * backTopLayout, swipeRefreshPagerLayout and view_pager in that order and builds the binding only
 * when all three exist. The first absent id is named in a NullPointerException.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvinor.core.widget.SwipeRefreshPagerLayout;
import com.norvinor.gamebox.R;
import com.ruffian.library.widget.RFrameLayout;

public final class ActivitySessionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RFrameLayout backTopLayout;

  @NonNull
  public final SwipeRefreshPagerLayout swipeRefreshPagerLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivitySessionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RFrameLayout backTopLayout,
      @NonNull SwipeRefreshPagerLayout swipeRefreshPagerLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backTopLayout = backTopLayout;
    this.swipeRefreshPagerLayout = swipeRefreshPagerLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySessionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySessionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the returned view is the layout root, not the parent. It is added to
    // the parent only when attachToParent is true, which needs a non-null parent or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_session_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySessionDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.backTopLayout;
      RFrameLayout backTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (backTopLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefreshPagerLayout;
      SwipeRefreshPagerLayout swipeRefreshPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshPagerLayout == null) {
        break missingId;
      }

      // The id is view_pager while the field is viewPager, so the field name does not match the id
      // in the layout.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException after all three
      // lookups have succeeded.
      return new ActivitySessionDetailBinding((LinearLayout) rootView, backTopLayout,
          swipeRefreshPagerLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
