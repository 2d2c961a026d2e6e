/*
 * Binds the item_home_rank_item layout: a LinearLayout root with an icon ImageView, a name
 * TextView, a rank ImageView, a rank number TextView and a FloatLayout. bind looks up the five
 * children in order and builds the binding only when all are present. Otherwise it throws naming
 * the first id it could not find. The icon's id comes from a library resource class rather than
 * this app's R.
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

import com.norvinor.core.widget.FloatLayout;
import com.norvinor.gamebox.R;

public final class ItemHomeRankItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView rankImg;

  @NonNull
  public final TextView rankNum;

  @NonNull
  public final FloatLayout styleLayout;

  private ItemHomeRankItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView name, @NonNull ImageView rankImg, @NonNull TextView rankNum,
      @NonNull FloatLayout styleLayout) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
    this.rankImg = rankImg;
    this.rankNum = rankNum;
    this.styleLayout = styleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRankItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon id is taken from the ad library's resource class
      id = com.beizi.ad.R.id.icon;
      // The generic result is cast to ImageView on assignment. A view with this id of another type
      // throws a ClassCastException rather than failing the null check.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rankImg;
      ImageView rankImg = ViewBindings.findChildViewById(rootView, id);
      if (rankImg == null) {
        break missingId;
      }

      id = R.id.rankNum;
      TextView rankNum = ViewBindings.findChildViewById(rootView, id);
      if (rankNum == null) {
        break missingId;
      }

      id = R.id.styleLayout;
      // styleLayout is checked last, so it is named in the error only when the four earlier views
      // were all found.
      FloatLayout styleLayout = ViewBindings.findChildViewById(rootView, id);
      if (styleLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type throws a ClassCastException here
      // rather than the missing-view message.
      return new ItemHomeRankItemBinding((LinearLayout) rootView, icon, name, rankImg, rankNum,
          styleLayout);
    }
    // The reported name is whatever id was assigned last before the break. If rankImg is absent,
    // its package:type/entry name follows the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
