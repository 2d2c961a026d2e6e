/*
 * Binds the activity_emulatorlist layout: a back arrow TextView, a TabLayout and a ViewPager2
 * inside a root LinearLayout that is also exposed as swipeContainer. bind checks three ids in
 * order and returns an instance only when all three are found. swipeContainer needs no lookup,
 * since it is the root itself.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.norvinor.gamebox.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityEmulatorlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backArrowView;

  /**
   * This is the same object as rootView and getRoot(), so changes made through either reference
   * affect one view.
   */
  @NonNull
  public final LinearLayout swipeContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityEmulatorlistBinding(@NonNull LinearLayout rootView,
      @NonNull TextView backArrowView, @NonNull LinearLayout swipeContainer,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backArrowView = backArrowView;
    this.swipeContainer = swipeContainer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmulatorlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmulatorlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so a non-null parent only supplies layout params. The addView below
    // does the attach and needs that parent to be non-null.
    View root = inflater.inflate(R.layout.activity_emulatorlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmulatorlistBinding bind(@NonNull View rootView) {
    // On a missing view, break out with id still holding its resource id.
    int id;
    missingId: {
      id = R.id.backArrowView;
      TextView backArrowView = ViewBindings.findChildViewById(rootView, id);
      if (backArrowView == null) {
        break missingId;
      }

      // The root is taken directly as swipeContainer, because findChildViewById searches only
      // children and would never find it. A root that is not a LinearLayout throws
      // ClassCastException here, before the tab lookup runs.
      LinearLayout swipeContainer = (LinearLayout) rootView;

      // The id name is tab_Layout as written, with a capital L, distinct from the tabLayout id
      // bound in the emu game import layout.
      id = R.id.tab_Layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // Declared as ViewPager2, not ViewPager; a plain ViewPager under this id would make the
      // assignment throw ClassCastException.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityEmulatorlistBinding((LinearLayout) rootView, backArrowView, swipeContainer,
          tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
