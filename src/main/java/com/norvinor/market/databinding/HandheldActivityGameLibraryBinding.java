/*
 * Gives typed, final references to the views of the handheld_activity_game_library layout, rooted
 * at a RelativeLayout: an app bar with a collapsing toolbar, a search field, tab views and a
 * fragment container. inflate inflates the layout detached, attaches it only on request, and hands
 * the root to bind. bind resolves nine direct children in a fixed order and builds the instance
 * only if all of them exist. It holds no nested bindings, so every field is a view found by id
 * under the root.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.norvinor.market.handheld.ui.widget.HandheldTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

/**
 * Only bind can create an instance, since the constructor is private; no field is reassigned
 * afterwards.
 */
public final class HandheldActivityGameLibraryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final REditText searchEditText;

  @NonNull
  public final ConstraintLayout tabFloatLayout;

  @NonNull
  public final RTextView tabLTipView;

  @NonNull
  public final HandheldTabLayout tabLayout;

  @NonNull
  public final RTextView tabRTipView;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  private HandheldActivityGameLibraryBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull REditText searchEditText,
      @NonNull ConstraintLayout tabFloatLayout, @NonNull RTextView tabLTipView,
      @NonNull HandheldTabLayout tabLayout, @NonNull RTextView tabRTipView,
      @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.fragmentContainerView = fragmentContainerView;
    this.searchEditText = searchEditText;
    this.tabFloatLayout = tabFloatLayout;
    this.tabLTipView = tabLTipView;
    this.tabLayout = tabLayout;
    this.tabRTipView = tabRTipView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldActivityGameLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldActivityGameLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.handheld_activity_game_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldActivityGameLibraryBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      REditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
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

      id = R.id.toolbarLayout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout root is not a RelativeLayout, and
      // only after all nine children were found.
      return new HandheldActivityGameLibraryBinding((RelativeLayout) rootView, appBarLayout,
          coordinatorLayout, fragmentContainerView, searchEditText, tabFloatLayout, tabLTipView,
          tabLayout, tabRTipView, toolbarLayout);
    }
    // id still holds the failing lookup; the resource name in the message is more useful than the
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
