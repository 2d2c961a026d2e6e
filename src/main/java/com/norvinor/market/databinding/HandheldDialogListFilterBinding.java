/*
 * Holds typed references to the handheld_dialog_list_filter layout: a tab layout, left and right
 * tip texts, a ViewPager2, and a float layout, all under a constraint-layout root. Either inflate
 * overload builds the layout and calls bind, which finds the five child views by id in a fixed
 * order and throws, naming the missing id, at the first one absent. A returned binding therefore
 * has every field set; nothing links the tabs to the pager here.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.norvinor.gamebox.R;
import com.norvinor.market.handheld.ui.widget.HandheldTabLayout;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public final class HandheldDialogListFilterBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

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

  private HandheldDialogListFilterBinding(@NonNull RConstraintLayout rootView,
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
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldDialogListFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldDialogListFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the layout's root, not the parent, is what bind
    // receives; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.handheld_dialog_list_filter, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldDialogListFilterBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tabFloatLayout;
      ConstraintLayout tabFloatLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabFloatLayout == null) {
        // Leaves the block without touching later ids, so id keeps R.id.tabFloatLayout for the
        // error message.
        break missingId;
      }

      id = R.id.tabLTipView;
      RTextView tabLTipView = ViewBindings.findChildViewById(rootView, id);
      if (tabLTipView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      HandheldTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabRTipView;
      RTextView tabRTipView = ViewBindings.findChildViewById(rootView, id);
      if (tabRTipView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The view under R.id.viewPager must be a ViewPager2 or subclass; another class fails this
      // assignment with ClassCastException rather than the missing-view error.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups pass; a root that is not an
      // RConstraintLayout throws ClassCastException here.
      return new HandheldDialogListFilterBinding((RConstraintLayout) rootView, tabFloatLayout,
          tabLTipView, tabLayout, tabRTipView, viewPager);
    }
    // Reached only by a break, so the message names the first view missing in lookup order; with
    // both tab tips absent, only R.id.tabLTipView is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
