/*
 * Binds the activity_thematic_list_of_mine layout, a LinearLayout root with a few header views
 * plus a TabLayout and an androidx ViewPager, into typed fields. inflate passes the new root to
 * bind. bind finds each child in a fixed order and builds the binding only when all are present;
 * otherwise it throws a NullPointerException naming the first absent id.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvinor.gamebox.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityThematicListOfMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backArrowView;

  @NonNull
  public final RelativeLayout colorArea;

  @NonNull
  public final ImageView rightMenuView;

  /**
   * Holds the root view itself, so it is the same object as rootView and as the value getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout swipeContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityThematicListOfMineBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backArrowView, @NonNull RelativeLayout colorArea,
      @NonNull ImageView rightMenuView, @NonNull LinearLayout swipeContainer,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backArrowView = backArrowView;
    this.colorArea = colorArea;
    this.rightMenuView = rightMenuView;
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
  public static ActivityThematicListOfMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThematicListOfMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_thematic_list_of_mine, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView. Otherwise
    // the parent is used only to shape the root's LayoutParams.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThematicListOfMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.backArrowView;
      ImageView backArrowView = ViewBindings.findChildViewById(rootView, id);
      if (backArrowView == null) {
        break missingId;
      }

      id = R.id.colorArea;
      RelativeLayout colorArea = ViewBindings.findChildViewById(rootView, id);
      if (colorArea == null) {
        break missingId;
      }

      id = R.id.rightMenuView;
      ImageView rightMenuView = ViewBindings.findChildViewById(rootView, id);
      if (rightMenuView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only below
      // rootView. This cast runs before tab_Layout and view_pager are checked, so a
      // non-LinearLayout root throws a ClassCastException even when those views are also missing.
      LinearLayout swipeContainer = (LinearLayout) rootView;

      // The lookup ids tab_Layout and view_pager are spelled differently from the fields they
      // fill, tabLayout and viewPager.
      id = R.id.tab_Layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityThematicListOfMineBinding((LinearLayout) rootView, backArrowView,
          colorArea, rightMenuView, swipeContainer, tabLayout, viewPager);
    }
    // id is the last one assigned before the break. For example, it is R.id.rightMenuView when the
    // back arrow and colorArea were found but the menu icon was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
