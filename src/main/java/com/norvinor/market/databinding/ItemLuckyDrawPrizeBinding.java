/*
 * Wraps the item_lucky_draw_prize layout, whose root is a RelativeLayout, with typed references to
 * its prize logo image and prize name text. Both inflate overloads inflate the layout and pass the
 * root to bind. bind looks up each child by id and builds the binding only when every required
 * view is present, so callers can read the public fields or getRoot without null checks.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ItemLuckyDrawPrizeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPrizeLogo;

  @NonNull
  public final TextView tvPrizeName;

  private ItemLuckyDrawPrizeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPrizeLogo, @NonNull TextView tvPrizeName) {
    this.rootView = rootView;
    this.ivPrizeLogo = ivPrizeLogo;
    this.tvPrizeName = tvPrizeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLuckyDrawPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLuckyDrawPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // without adding the view. With attachToParent true, a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.item_lucky_draw_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLuckyDrawPrizeBinding bind(@NonNull View rootView) {
    int id;
    // id always names the lookup in progress, so a failed check breaks out holding the first
    // absent view; e.g. a found logo but no name yields a message ending in id/tv_prize_name.
    missingId: {
      id = R.id.iv_prize_logo;
      ImageView ivPrizeLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPrizeLogo == null) {
        break missingId;
      }

      id = R.id.tv_prize_name;
      TextView tvPrizeName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemLuckyDrawPrizeBinding((RelativeLayout) rootView, ivPrizeLogo, tvPrizeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
