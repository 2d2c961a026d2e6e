/*
 * Binds the item_home_app_list layout: a LinearLayout root holding a ListView, a refresh
 * ImageView, a RelativeLayout title bar and three TextViews. The layoutRoot field is the same
 * object as the root. bind checks six children one by one in a fixed order and builds the binding
 * only when all are present; otherwise it throws naming the first absent id.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ItemHomeAppListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView homeAppList;

  @NonNull
  public final ImageView ivRefreshGames;

  /**
   * This is the root view itself, filled by casting rootView rather than by a child lookup, so it
   * never causes a missing-id failure.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView myCategoryDesText;

  @NonNull
  public final TextView myCategoryMoreText;

  @NonNull
  public final TextView myCategoryTipText;

  @NonNull
  public final RelativeLayout rlTitle;

  private ItemHomeAppListBinding(@NonNull LinearLayout rootView, @NonNull ListView homeAppList,
      @NonNull ImageView ivRefreshGames, @NonNull LinearLayout layoutRoot,
      @NonNull TextView myCategoryDesText, @NonNull TextView myCategoryMoreText,
      @NonNull TextView myCategoryTipText, @NonNull RelativeLayout rlTitle) {
    this.rootView = rootView;
    this.homeAppList = homeAppList;
    this.ivRefreshGames = ivRefreshGames;
    this.layoutRoot = layoutRoot;
    this.myCategoryDesText = myCategoryDesText;
    this.myCategoryMoreText = myCategoryMoreText;
    this.myCategoryTipText = myCategoryTipText;
    this.rlTitle = rlTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeAppListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent for layout params but never attaches. Attaching, when
    // requested, happens by hand so that bind receives the LinearLayout root.
    View root = inflater.inflate(R.layout.item_home_app_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAppListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order. If home_appList and rl_title were both absent, id would still
      // hold home_appList when the block exits, so only that id is reported.
      id = R.id.home_appList;
      ListView homeAppList = ViewBindings.findChildViewById(rootView, id);
      if (homeAppList == null) {
        break missingId;
      }

      id = R.id.iv_refresh_games;
      // findChildViewById is generic and its result is cast on assignment. A view with this id
      // that is not an ImageView fails with a ClassCastException.
      ImageView ivRefreshGames = ViewBindings.findChildViewById(rootView, id);
      if (ivRefreshGames == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps its last value and this step cannot break out. A root
      // that is not a LinearLayout throws a ClassCastException instead.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.my_category_des_text;
      TextView myCategoryDesText = ViewBindings.findChildViewById(rootView, id);
      if (myCategoryDesText == null) {
        break missingId;
      }

      id = R.id.my_category_more_text;
      TextView myCategoryMoreText = ViewBindings.findChildViewById(rootView, id);
      if (myCategoryMoreText == null) {
        break missingId;
      }

      id = R.id.my_category_tip_text;
      TextView myCategoryTipText = ViewBindings.findChildViewById(rootView, id);
      if (myCategoryTipText == null) {
        break missingId;
      }

      // rl_title is checked last, so it is reported only when every earlier child was found.
      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the binding root and once as layoutRoot, so both fields
      // refer to one view.
      return new ItemHomeAppListBinding((LinearLayout) rootView, homeAppList, ivRefreshGames,
          layoutRoot, myCategoryDesText, myCategoryMoreText, myCategoryTipText, rlTitle);
    }
    // Only the id from the last assignment before the break is reported, in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
