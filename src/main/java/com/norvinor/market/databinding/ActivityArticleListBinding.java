/*
 * Gives typed access to the six required views of activity_article_list: a sort icon, label and
 * container, a TabLayout, a ViewPager2 and a SwipeRefreshPagerLayout. Either inflate overload ends
 * in bind. bind looks each view up under the root by id and builds the instance only once every
 * lookup succeeds; the first failed lookup instead throws with that view's resource name.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.norvinor.core.widget.SwipeRefreshPagerLayout;
import com.norvinor.gamebox.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityArticleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final LinearLayout layoutSort;

  /**
   * The lookup result is assigned straight to this core widget type, so a view carrying this id
   * but of another class fails with ClassCastException at the assignment rather than taking the
   * missing-view path.
   */
  @NonNull
  public final SwipeRefreshPagerLayout swipeRefreshPagerLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityArticleListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSort,
      @NonNull LinearLayout layoutSort, @NonNull SwipeRefreshPagerLayout swipeRefreshPagerLayout,
      @NonNull TabLayout tabLayout, @NonNull TextView tvSort, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivSort = ivSort;
    this.layoutSort = layoutSort;
    this.swipeRefreshPagerLayout = swipeRefreshPagerLayout;
    this.tabLayout = tabLayout;
    this.tvSort = tvSort;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root joins parent solely through the
    // explicit addView when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_article_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, from iv_sort first to view_pager last. The first null stops the
    // block with id left at that view's id.
    missingId: {
      id = R.id.iv_sort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.layout_sort;
      LinearLayout layoutSort = ViewBindings.findChildViewById(rootView, id);
      if (layoutSort == null) {
        break missingId;
      }

      id = R.id.swipeRefreshPagerLayout;
      SwipeRefreshPagerLayout swipeRefreshPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshPagerLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. The cast assumes the layout's root is a
      // LinearLayout.
      return new ActivityArticleListBinding((LinearLayout) rootView, ivSort, layoutSort,
          swipeRefreshPagerLayout, tabLayout, tvSort, viewPager);
    }
    // Converts the failing id to its resource name so the exception names the missing view rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
