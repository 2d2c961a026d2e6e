/*
 * Binds the activity_monthly_card_add_package_buy layout to typed fields: a LinearLayout root, a
 * RecyclerView and a SwipeRefreshPagerLayout. Callers use inflate, which inflates the layout and
 * delegates to bind. bind looks up both children by ID, recyclerView first. It builds an instance
 * only if both are found and otherwise throws a NullPointerException naming the first one missing.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.SwipeRefreshPagerLayout;
import com.norvinor.gamebox.R;

public final class ActivityMonthlyCardAddPackageBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as the core widget SwipeRefreshPagerLayout, so the view under swipeRefreshPagerLayout
   * must be of that class, or bind fails with ClassCastException.
   */
  @NonNull
  public final SwipeRefreshPagerLayout swipeRefreshPagerLayout;

  private ActivityMonthlyCardAddPackageBuyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshPagerLayout swipeRefreshPagerLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshPagerLayout = swipeRefreshPagerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonthlyCardAddPackageBuyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonthlyCardAddPackageBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root for bind; the
    // parent, if any, only provides layout params until it is added below.
    View root = inflater.inflate(R.layout.activity_monthly_card_add_package_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonthlyCardAddPackageBuyBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child view breaks out here so its ID can be reported.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshPagerLayout;
      // The generic lookup casts to SwipeRefreshPagerLayout at this assignment, so a view of the
      // wrong class fails here rather than at the null check.
      SwipeRefreshPagerLayout swipeRefreshPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshPagerLayout == null) {
        break missingId;
      }

      return new ActivityMonthlyCardAddPackageBuyBinding((LinearLayout) rootView, recyclerView,
          swipeRefreshPagerLayout);
    }
    // id still holds the last ID tried, so the message names the view that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
