/*
 * Wraps the handheld_abc_tab_viewpager_bottommenu layout: a RelativeLayout root with a
 * ConstraintLayout, a HandheldTabLayout, a ViewPager2 and two RTextViews. inflate reads the
 * layout, optionally attaches it, and delegates to bind. bind finds all five children by ID in a
 * fixed order and fails on the first one missing. The binding's fields are final, so callers read
 * the views directly.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.norvinor.gamebox.R;
import com.norvinor.market.handheld.ui.widget.HandheldTabLayout;
import com.ruffian.library.widget.RTextView;

public final class HandheldAbcTabViewpagerBottommenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout tabFloatLayout;

  @NonNull
  public final RTextView tabLTipView;

  @NonNull
  public final HandheldTabLayout tabLayout;

  @NonNull
  public final RTextView tabRTipView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, after every view has been found, so no field is ever null.
   */
  private HandheldAbcTabViewpagerBottommenuBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout tabFloatLayout, @NonNull RTextView tabLTipView,
      @NonNull HandheldTabLayout tabLayout, @NonNull RTextView tabRTipView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabFloatLayout = tabFloatLayout;
    this.tabLTipView = tabLTipView;
    this.tabLayout = tabLayout;
    this.tabRTipView = tabRTipView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldAbcTabViewpagerBottommenuBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldAbcTabViewpagerBottommenuBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so root is the layout's own top view; attaching to the parent is done
    // explicitly below and throws NullPointerException if parent is null.
    View root = inflater.inflate(com.norvinor.gamebox.R.layout.handheld_abc_tab_viewpager_bottommenu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldAbcTabViewpagerBottommenuBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // The lookup order decides which ID is reported. If both tabLayout and viewPager are missing,
    // tabLayout is named, because it is checked third and the block exits at once.
    missingId: {
      id = R.id.tabFloatLayout;
      ConstraintLayout tabFloatLayout = ViewBindings.findChildViewById(rootView, R.id.tabFloatLayout);
      if (tabFloatLayout == null) {
        break missingId;
      }

      id = R.id.tabLTipView;
      RTextView tabLTipView = ViewBindings.findChildViewById(rootView, R.id.tabLTipView);
      if (tabLTipView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      HandheldTabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabRTipView;
      RTextView tabRTipView = ViewBindings.findChildViewById(rootView, R.id.tabRTipView);
      if (tabRTipView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise the cast throws ClassCastException even
      // though every child was found.
      return new HandheldAbcTabViewpagerBottommenuBinding((RelativeLayout) rootView, tabFloatLayout,
          tabLTipView, tabLayout, tabRTipView, viewPager);
    }
    // Reached only through a break, with id holding the ID whose lookup just failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
