/*
 * Gives typed access to the rank_default layout, whose RelativeLayout root holds three tab text
 * views, a LinearLayout and a ViewPager. Inflation and binding follow the same path as the list
 * binding. inflate builds the tree, and bind finds each child below the root in field order,
 * stopping at the first one that is absent.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvinor.gamebox.R;

public final class SharingFragmentRankDefaultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView rankTab1View;

  @NonNull
  public final TextView rankTab3View;

  @NonNull
  public final TextView rankTab4View;

  @NonNull
  public final LinearLayout swipeRefreshPagerLayout;

  @NonNull
  public final ViewPager viewPager;

  private SharingFragmentRankDefaultBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView rankTab1View, @NonNull TextView rankTab3View,
      @NonNull TextView rankTab4View, @NonNull LinearLayout swipeRefreshPagerLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.rankTab1View = rankTab1View;
    this.rankTab3View = rankTab3View;
    this.rankTab4View = rankTab4View;
    this.swipeRefreshPagerLayout = swipeRefreshPagerLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharingFragmentRankDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharingFragmentRankDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent is required; a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.sharing_fragment_rank_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharingFragmentRankDefaultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Trace: with the three tabs present but the LinearLayout absent, the break leaves id at
    // swipeRefreshPagerLayout. viewPager is never searched, and the thrown message names that id.
    missingId: {
      id = R.id.rankTab1View;
      TextView rankTab1View = ViewBindings.findChildViewById(rootView, id);
      if (rankTab1View == null) {
        break missingId;
      }

      id = R.id.rankTab3View;
      TextView rankTab3View = ViewBindings.findChildViewById(rootView, id);
      if (rankTab3View == null) {
        break missingId;
      }

      id = R.id.rankTab4View;
      TextView rankTab4View = ViewBindings.findChildViewById(rootView, id);
      if (rankTab4View == null) {
        break missingId;
      }

      id = R.id.swipeRefreshPagerLayout;
      LinearLayout swipeRefreshPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshPagerLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last, so a wrongly typed root is reported by
      // ClassCastException only when every child exists.
      return new SharingFragmentRankDefaultBinding((RelativeLayout) rootView, rankTab1View,
          rankTab3View, rankTab4View, swipeRefreshPagerLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
