/*
 * Turns a layout whose root is a LinearLayout into one object holding two image views, two text
 * views and a nested RConstraintLayout. Both inflate overloads inflate the layout and pass the
 * root to bind. bind finds each child by id below the root in a fixed order, and it throws a
 * NullPointerException naming the first id it cannot find. Otherwise it returns an object whose
 * fields are set once for callers to read.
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

import com.norvinor.gamebox.R;
import com.ruffian.library.widget.RConstraintLayout;

public final class UserItemVipEquityNavigationConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final ImageView iconView;

  /**
   * menuLayout is a container found by id like the other children. The lookups search below the
   * root, so views nested inside it can be found through the root as well.
   */
  @NonNull
  public final RConstraintLayout menuLayout;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView titleView;

  private UserItemVipEquityNavigationConfigBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowView, @NonNull ImageView iconView,
      @NonNull RConstraintLayout menuLayout, @NonNull TextView nameView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.iconView = iconView;
    this.menuLayout = menuLayout;
    this.nameView = nameView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemVipEquityNavigationConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemVipEquityNavigationConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the root's layout params, and attaching is done separately by addView.
    // When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.user_item_vip_equity_navigation_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemVipEquityNavigationConfigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookup order is arrowView, iconView, menuLayout, nameView, titleView. If both arrowView
    // and titleView are missing, only arrowView is reported.
    missingId: {
      id = R.id.arrowView;
      ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.menuLayout;
      RConstraintLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other type throws ClassCastException here, but only
      // once all five children have been found.
      return new UserItemVipEquityNavigationConfigBinding((LinearLayout) rootView, arrowView,
          iconView, menuLayout, nameView, titleView);
    }
    // The id left in id is turned into its full resource name, so the message names the exact view
    // that was missing, for example one ending in id/menuLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
