/*
 * Binds the item_order_info layout, a LinearLayout root whose eight required children are one
 * ImageView, one RelativeLayout and six TextViews. The inflate overloads create the tree and pass
 * its root to bind, which resolves the children in a fixed order and hands them all to the private
 * constructor. Each public field is therefore set exactly once and is never null.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ItemOrderInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imGoodsIcon;

  @NonNull
  public final TextView orderMemo;

  @NonNull
  public final TextView orderMemo1;

  @NonNull
  public final TextView postDateView;

  @NonNull
  public final RelativeLayout rlIcon;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsTitle;

  @NonNull
  public final TextView tvOrderStatus;

  /**
   * Private, so instances exist only after bind has found every child view; the fields are final
   * and are not reassigned afterwards.
   */
  private ItemOrderInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imGoodsIcon,
      @NonNull TextView orderMemo, @NonNull TextView orderMemo1, @NonNull TextView postDateView,
      @NonNull RelativeLayout rlIcon, @NonNull TextView tvGoodsPrice,
      @NonNull TextView tvGoodsTitle, @NonNull TextView tvOrderStatus) {
    this.rootView = rootView;
    this.imGoodsIcon = imGoodsIcon;
    this.orderMemo = orderMemo;
    this.orderMemo1 = orderMemo1;
    this.postDateView = postDateView;
    this.rlIcon = rlIcon;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvOrderStatus = tvOrderStatus;
  }

  /**
   * Returns the LinearLayout root, the same object that was given to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView after inflation, and the parent only supplies layout parameters
   * during inflate; a null parent with attachToParent true throws a NullPointerException.
   */
  @NonNull
  public static ItemOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderInfoBinding bind(@NonNull View rootView) {
    int id;
    // The ids are tried in the order the fields are declared. If, say, im_goodsIcon, order_memo
    // and order_memo1 are found but postDateView is not, id is left at R.id.postDateView and the
    // labeled block is exited, so rl_icon and the views after it are never looked up.
    missingId: {
      id = R.id.im_goodsIcon;
      ImageView imGoodsIcon = ViewBindings.findChildViewById(rootView, id);
      if (imGoodsIcon == null) {
        break missingId;
      }

      id = R.id.order_memo;
      TextView orderMemo = ViewBindings.findChildViewById(rootView, id);
      if (orderMemo == null) {
        break missingId;
      }

      id = R.id.order_memo1;
      TextView orderMemo1 = ViewBindings.findChildViewById(rootView, id);
      if (orderMemo1 == null) {
        break missingId;
      }

      id = R.id.postDateView;
      TextView postDateView = ViewBindings.findChildViewById(rootView, id);
      if (postDateView == null) {
        break missingId;
      }

      id = R.id.rl_icon;
      RelativeLayout rlIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlIcon == null) {
        break missingId;
      }

      id = R.id.tv_goodsPrice;
      TextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_goodsTitle;
      TextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      id = R.id.tv_orderStatus;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      return new ItemOrderInfoBinding((LinearLayout) rootView, imGoodsIcon, orderMemo, orderMemo1,
          postDateView, rlIcon, tvGoodsPrice, tvGoodsTitle, tvOrderStatus);
    }
    // Converts the id left by the failed lookup back to its resource name, so the exception
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
