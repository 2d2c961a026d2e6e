/*
 * Holds typed references to the views of the game demand layout. inflate builds the view tree,
 * attaches it to the parent only on request, and hands it to bind. bind finds each required child
 * by id and passes them all to the private constructor, or throws naming the first id that is
 * absent. The root LinearLayout is exposed both through getRoot and as swipeContainer.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.ScrollViewPager;
import com.google.android.material.tabs.TabLayout;
import com.ruffian.library.widget.RTextView;

public final class ActivityGameDemandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionClear;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final RelativeLayout colorArea;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RTextView includeTitleBarLeftTextView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout rlAdd;

  @NonNull
  public final RelativeLayout rlOperate;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final LinearLayout swipeContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final ScrollViewPager viewPager;

  private ActivityGameDemandBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionClear, @NonNull ImageView btnSearch,
      @NonNull RelativeLayout colorArea, @NonNull EditText etSearch,
      @NonNull RTextView includeTitleBarLeftTextView, @NonNull ImageView ivSearch,
      @NonNull RelativeLayout rlAdd, @NonNull RelativeLayout rlOperate,
      @NonNull RelativeLayout rlSearch, @NonNull LinearLayout swipeContainer,
      @NonNull TabLayout tabLayout, @NonNull TextView tvCancel, @NonNull ScrollViewPager viewPager) {
    this.rootView = rootView;
    this.actionClear = actionClear;
    this.btnSearch = btnSearch;
    this.colorArea = colorArea;
    this.etSearch = etSearch;
    this.includeTitleBarLeftTextView = includeTitleBarLeftTextView;
    this.ivSearch = ivSearch;
    this.rlAdd = rlAdd;
    this.rlOperate = rlOperate;
    this.rlSearch = rlSearch;
    this.swipeContainer = swipeContainer;
    this.tabLayout = tabLayout;
    this.tvCancel = tvCancel;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameDemandBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout parameters for the root, so the caller
    // supplies them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false; a non-null parent only supplies layout parameters,
    // and attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_game_demand, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameDemandBinding bind(@NonNull View rootView) {
    // After a break, id still holds the lookup that returned null, which the error message below
    // reports.
    int id;
    // Breaks out to the error below as soon as a required view is missing.
    missingId: {
      id = R.id.action_clear;
      // findChildViewById searches below rootView and returns null when nothing has the id; the
      // result is cast to the declared type at the assignment, so a view of another class fails
      // with ClassCastException instead of the missing-view error.
      ImageButton actionClear = ViewBindings.findChildViewById(rootView, id);
      if (actionClear == null) {
        break missingId;
      }

      id = R.id.btn_search;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.colorArea;
      RelativeLayout colorArea = ViewBindings.findChildViewById(rootView, id);
      if (colorArea == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.includeTitleBarLeftTextView;
      RTextView includeTitleBarLeftTextView = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLeftTextView == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rl_add;
      RelativeLayout rlAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlAdd == null) {
        break missingId;
      }

      id = R.id.rl_operate;
      RelativeLayout rlOperate = ViewBindings.findChildViewById(rootView, id);
      if (rlOperate == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      // The root itself is the swipe container, so it needs no lookup or null check; the cast
      // fails with ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout swipeContainer = (LinearLayout) rootView;

      // This binding looks up tab_Layout with a capital L; the name must match the layout
      // resource, while the gift layout binding uses tab_layout.
      id = R.id.tab_Layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Every lookup succeeded; rootView and swipeContainer are the same object.
      return new ActivityGameDemandBinding((LinearLayout) rootView, actionClear, btnSearch,
          colorArea, etSearch, includeTitleBarLeftTextView, ivSearch, rlAdd, rlOperate, rlSearch,
          swipeContainer, tabLayout, tvCancel, viewPager);
    }
    // Reached only by a break; getResourceName turns the numeric id into its resource name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported; later ids are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
