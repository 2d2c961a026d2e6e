/*
 * Gives typed, final references to the views of the handheld_activity_game_detail layout, rooted
 * at a RelativeLayout. inflate inflates the layout detached, attaches it only when asked, and
 * passes the root to bind. bind resolves nine children in a fixed order and delegates the
 * actionLayout subtree to HandheldActivityGameDetailActionBinding.bind. Binding this screen
 * therefore also requires every view of that subtree and a TvNestedScrollView at its root. Any
 * missing view throws instead of yielding a partial instance.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.norvinor.market.handheld.ui.widget.HandheldSwipeRefreshPagerLayout;
import com.norvinor.market.handheld.ui.widget.HandheldTabLayout;
import com.ruffian.library.widget.RTextView;

public final class HandheldActivityGameDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Reach the action views as actionLayout.followButtonView and so on; the subtree's root view
   * itself is actionLayout.getRoot(), the view found under the actionLayout id.
   */
  @NonNull
  public final HandheldActivityGameDetailActionBinding actionLayout;

  @NonNull
  public final ConstraintLayout centerConstraintLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final HandheldSwipeRefreshPagerLayout swipeRefreshPagerLayout;

  @NonNull
  public final ConstraintLayout tabFloatLayout;

  @NonNull
  public final RTextView tabLTipView;

  @NonNull
  public final HandheldTabLayout tabLayout;

  @NonNull
  public final RTextView tabRTipView;

  private HandheldActivityGameDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull HandheldActivityGameDetailActionBinding actionLayout,
      @NonNull ConstraintLayout centerConstraintLayout, @NonNull LinearLayout contentLayout,
      @NonNull FragmentContainerView fragmentContainerView,
      @NonNull HandheldSwipeRefreshPagerLayout swipeRefreshPagerLayout,
      @NonNull ConstraintLayout tabFloatLayout, @NonNull RTextView tabLTipView,
      @NonNull HandheldTabLayout tabLayout, @NonNull RTextView tabRTipView) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.centerConstraintLayout = centerConstraintLayout;
    this.contentLayout = contentLayout;
    this.fragmentContainerView = fragmentContainerView;
    this.swipeRefreshPagerLayout = swipeRefreshPagerLayout;
    this.tabFloatLayout = tabFloatLayout;
    this.tabLTipView = tabLTipView;
    this.tabLayout = tabLayout;
    this.tabRTipView = tabRTipView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.handheld_activity_game_detail, parent, false);
    // Attachment is done here rather than by LayoutInflater so that root stays the inflated
    // RelativeLayout that bind casts; a null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldActivityGameDetailBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.actionLayout;
      View actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }
      // Runs before centerConstraintLayout is looked up. If the action subtree lacks tagTitleView
      // and this layout also lacks tabLayout, the exception comes from the nested bind and names
      // tagTitleView.
      HandheldActivityGameDetailActionBinding binding_actionLayout = HandheldActivityGameDetailActionBinding.bind(actionLayout);

      id = R.id.centerConstraintLayout;
      ConstraintLayout centerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshPagerLayout;
      HandheldSwipeRefreshPagerLayout swipeRefreshPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshPagerLayout == null) {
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

      // Casting fails with ClassCastException if the layout root is not a RelativeLayout, even
      // though every child was found.
      return new HandheldActivityGameDetailBinding((RelativeLayout) rootView, binding_actionLayout,
          centerConstraintLayout, contentLayout, fragmentContainerView, swipeRefreshPagerLayout,
          tabFloatLayout, tabLTipView, tabLayout, tabRTipView);
    }
    // id holds the lookup that broke out of the block; its resource name makes the message
    // identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
