/*
 * Wraps one inflated item_goods layout, with a RelativeLayout root containing a title, a price, a
 * picture inside its own container and a sale-out image. Construction always goes through bind,
 * either directly or via an inflate overload. bind looks up the five children by id in declaration
 * order and calls the private constructor only when every one exists, so no public field is ever
 * null.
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

public final class ItemGoodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView goodTitle;

  @NonNull
  public final ImageView goodsPic;

  @NonNull
  public final TextView price;

  @NonNull
  public final RelativeLayout rlPic;

  @NonNull
  public final ImageView saleOut;

  private ItemGoodsBinding(@NonNull RelativeLayout rootView, @NonNull TextView goodTitle,
      @NonNull ImageView goodsPic, @NonNull TextView price, @NonNull RelativeLayout rlPic,
      @NonNull ImageView saleOut) {
    this.rootView = rootView;
    this.goodTitle = goodTitle;
    this.goodsPic = goodsPic;
    this.price = price;
    this.rlPic = rlPic;
    this.saleOut = saleOut;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no container-generated layout params and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns the item's own root, not parent; the root's layout params
    // still come from parent, and attachment follows only when requested, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.goodTitle;
      TextView goodTitle = ViewBindings.findChildViewById(rootView, R.id.goodTitle);
      if (goodTitle == null) {
        break missingId;
      }

      id = R.id.goods_pic;
      ImageView goodsPic = ViewBindings.findChildViewById(rootView, R.id.goods_pic);
      if (goodsPic == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, R.id.price);
      if (price == null) {
        break missingId;
      }

      id = R.id.rl_pic;
      RelativeLayout rlPic = ViewBindings.findChildViewById(rootView, R.id.rl_pic);
      if (rlPic == null) {
        break missingId;
      }

      id = R.id.sale_out;
      ImageView saleOut = ViewBindings.findChildViewById(rootView, R.id.sale_out);
      if (saleOut == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; a different root type throws
      // ClassCastException rather than the missing-view error.
      return new ItemGoodsBinding((RelativeLayout) rootView, goodTitle, goodsPic, price, rlPic,
          saleOut);
    }
    // Only a break reaches here, so id is the first lookup that failed: if goodTitle, goods_pic
    // and price are found but rl_pic is not, the message names rl_pic and sale_out is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
