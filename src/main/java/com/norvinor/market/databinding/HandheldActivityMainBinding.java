/*
 * Holds references to the eighteen required child views of the handheld_activity_main layout and
 * to its LinearLayout root. Either inflate overload creates the tree and passes the root to bind.
 * bind resolves each id in the order the fields are declared and stops at the first one it cannot
 * find, reporting it by name in a NullPointerException. Otherwise it calls the private constructor
 * with every resolved view. The fields are final, so a binding always refers to the views found
 * when it was built.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.norvinor.gamebox.R;
import com.norvinor.market.handheld.ui.widget.ExpandSearchBar;
import com.norvinor.market.handheld.ui.widget.HandheldTabLayout;
import com.norvinor.market.handheld.ui.widget.tvrecyclerview.TvRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RTextView;

public final class HandheldActivityMainBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the incoming view to it, so a layout whose top
   * element is another view type fails with ClassCastException in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RFrameLayout avatarLayout;

  @NonNull
  public final ShapeableImageView avatarView;

  @NonNull
  public final ViewSwitcher blurBgViewSwitcher;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ExpandSearchBar expandSearchBar;

  @NonNull
  public final RFrameLayout recentPlayLayout;

  @NonNull
  public final TvRecyclerView recentPlayRecyclerView;

  @NonNull
  public final TextView recentPlayTitleTv;

  @NonNull
  public final REditText searchEditText;

  @NonNull
  public final ImageView searchIconView;

  @NonNull
  public final ConstraintLayout tabFloatLayout;

  @NonNull
  public final RTextView tabLTipView;

  @NonNull
  public final HandheldTabLayout tabLayout;

  @NonNull
  public final RTextView tabRTipView;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so bind is the only way to obtain an instance. Parameters follow the same order as
   * the fields and as the lookups in bind. That order must match at the call site, since several
   * parameters share a type (two RFrameLayout, two ConstraintLayout, two RTextView) and a swap
   * would still compile.
   */
  private HandheldActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RFrameLayout avatarLayout,
      @NonNull ShapeableImageView avatarView, @NonNull ViewSwitcher blurBgViewSwitcher,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ExpandSearchBar expandSearchBar,
      @NonNull RFrameLayout recentPlayLayout, @NonNull TvRecyclerView recentPlayRecyclerView,
      @NonNull TextView recentPlayTitleTv, @NonNull REditText searchEditText,
      @NonNull ImageView searchIconView, @NonNull ConstraintLayout tabFloatLayout,
      @NonNull RTextView tabLTipView, @NonNull HandheldTabLayout tabLayout,
      @NonNull RTextView tabRTipView, @NonNull ConstraintLayout titleLayout,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.avatarLayout = avatarLayout;
    this.avatarView = avatarView;
    this.blurBgViewSwitcher = blurBgViewSwitcher;
    this.coordinatorLayout = coordinatorLayout;
    this.expandSearchBar = expandSearchBar;
    this.recentPlayLayout = recentPlayLayout;
    this.recentPlayRecyclerView = recentPlayRecyclerView;
    this.recentPlayTitleTv = recentPlayTitleTv;
    this.searchEditText = searchEditText;
    this.searchIconView = searchIconView;
    this.tabFloatLayout = tabFloatLayout;
    this.tabLTipView = tabLTipView;
    this.tabLayout = tabLayout;
    this.tabRTipView = tabRTipView;
    this.titleLayout = titleLayout;
    this.toolbarLayout = toolbarLayout;
    this.viewPager = viewPager;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers get the concrete root
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build LayoutParams from, so the root's
    // layout_ attributes are not applied. The caller must add the returned root somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent with attach false lets the inflater create LayoutParams of the parent's
    // type for the root without adding it. attachToParent true therefore also requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.handheld_activity_main, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind throws, the root is already a child of
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id first and then looks it up, so after a break, id names the view that
    // was not found. For example, if appBarLayout resolves but avatarLayout does not, the message
    // reports avatarLayout's id and no later lookups run.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById is generic, so the declared variable type decides the cast. A view found
      // under this id but of another class throws ClassCastException here rather than returning
      // null.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.avatarLayout;
      RFrameLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.avatarView;
      ShapeableImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.blurBgViewSwitcher;
      ViewSwitcher blurBgViewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (blurBgViewSwitcher == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.expandSearchBar;
      ExpandSearchBar expandSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (expandSearchBar == null) {
        break missingId;
      }

      id = R.id.recentPlayLayout;
      RFrameLayout recentPlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (recentPlayLayout == null) {
        break missingId;
      }

      id = R.id.recentPlayRecyclerView;
      TvRecyclerView recentPlayRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recentPlayRecyclerView == null) {
        break missingId;
      }

      id = R.id.recentPlayTitleTv;
      TextView recentPlayTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (recentPlayTitleTv == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      REditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchIconView;
      ImageView searchIconView = ViewBindings.findChildViewById(rootView, id);
      if (searchIconView == null) {
        break missingId;
      }

      id = R.id.tabFloatLayout;
      ConstraintLayout tabFloatLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabFloatLayout == null) {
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

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast of rootView is what checks that
      // the layout's top element is a LinearLayout.
      return new HandheldActivityMainBinding((LinearLayout) rootView, appBarLayout, avatarLayout,
          avatarView, blurBgViewSwitcher, coordinatorLayout, expandSearchBar, recentPlayLayout,
          recentPlayRecyclerView, recentPlayTitleTv, searchEditText, searchIconView, tabFloatLayout,
          tabLTipView, tabLayout, tabRTipView, titleLayout, toolbarLayout, viewPager);
    }
    // Converts the integer id left by the failed step into its qualified resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
