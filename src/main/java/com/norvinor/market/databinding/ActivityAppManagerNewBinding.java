/*
 * Holds typed references to the views of the activity_app_manager_new layout. The inflate methods
 * turn the layout into a view tree and pass its root to bind. bind looks up each required child by
 * id and reuses the root itself as the swipe container. It builds the holder only when every
 * lookup succeeds, so a caller gets either a fully filled instance or an exception naming the
 * missing id.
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
import androidx.viewpager.widget.ViewPager;

import com.norvinor.gamebox.R;
import com.google.android.material.tabs.TabLayout;
import com.ruffian.library.widget.RTextView;

public final class ActivityAppManagerNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionClear;

  @NonNull
  public final RTextView backArrowView;

  @NonNull
  public final RelativeLayout colorArea;

  @NonNull
  public final TextView downloadIconView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout rlSearch;

  /**
   * This view is not found by id: bind casts the root view itself, so this field and getRoot
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout swipeContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvOperation;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, which has already checked that every child lookup
   * returned a view.
   */
  private ActivityAppManagerNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionClear, @NonNull RTextView backArrowView,
      @NonNull RelativeLayout colorArea, @NonNull TextView downloadIconView,
      @NonNull EditText etSearch, @NonNull ImageView ivSearch, @NonNull RelativeLayout rlSearch,
      @NonNull LinearLayout swipeContainer, @NonNull TabLayout tabLayout,
      @NonNull TextView tvOperation, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.actionClear = actionClear;
    this.backArrowView = backArrowView;
    this.colorArea = colorArea;
    this.downloadIconView = downloadIconView;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.rlSearch = rlSearch;
    this.swipeContainer = swipeContainer;
    this.tabLayout = tabLayout;
    this.tvOperation = tvOperation;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppManagerNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no parent layout params and the
    // caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppManagerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params are resolved against it; attaching is done
    // by hand below, so the inflated root is returned, not the parent. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_app_manager_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppManagerNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the failed id,
    // which skips the constructor and reaches the throw below. Lookups run in this order, so only
    // the first missing view is reported.
    missingId: {
      id = R.id.action_clear;
      ImageButton actionClear = ViewBindings.findChildViewById(rootView, id);
      if (actionClear == null) {
        break missingId;
      }

      id = R.id.backArrowView;
      RTextView backArrowView = ViewBindings.findChildViewById(rootView, id);
      if (backArrowView == null) {
        break missingId;
      }

      id = R.id.colorArea;
      RelativeLayout colorArea = ViewBindings.findChildViewById(rootView, id);
      if (colorArea == null) {
        break missingId;
      }

      id = R.id.downloadIconView;
      TextView downloadIconView = ViewBindings.findChildViewById(rootView, id);
      if (downloadIconView == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      // The root serves as swipeContainer without a lookup. A root that is not a LinearLayout
      // fails here with ClassCastException rather than with the missing-view message.
      LinearLayout swipeContainer = (LinearLayout) rootView;

      id = R.id.tab_Layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_operation;
      TextView tvOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvOperation == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityAppManagerNewBinding((LinearLayout) rootView, actionClear, backArrowView,
          colorArea, downloadIconView, etSearch, ivSearch, rlSearch, swipeContainer, tabLayout,
          tvOperation, viewPager);
    }
    // For example, if et_search is absent, the first four lookups have passed, id holds
    // R.id.et_search, and the message carries the full resource name ending in id/et_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
