/*
 * Binds the item_diy_view_voucher layout to four typed TextView fields under a RelativeLayout
 * root. Both inflate overloads inflate the layout, optionally attach it, and pass the root to
 * bind. bind resolves the four required children in a fixed order and builds the holder only when
 * all are present. Otherwise it throws naming the first id it could not find. The instance keeps
 * final references, so it stays bound to the one view tree it was created from.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ItemDiyViewVoucherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView moneyHint;

  @NonNull
  public final TextView operationView;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvMoney;

  private ItemDiyViewVoucherBinding(@NonNull RelativeLayout rootView, @NonNull TextView moneyHint,
      @NonNull TextView operationView, @NonNull TextView tvHint, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.moneyHint = moneyHint;
    this.operationView = operationView;
    this.tvHint = tvHint;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiyViewVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent drops the layout params from the XML root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiyViewVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView does the attaching and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_diy_view_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiyViewVoucherBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    // Order is moneyHint, operationView, tv_hint, tv_money. For example, a layout lacking only
    // tv_money passes three checks and exits with id set to tv_money.
    missingId: {
      id = R.id.moneyHint;
      TextView moneyHint = ViewBindings.findChildViewById(rootView, id);
      if (moneyHint == null) {
        break missingId;
      }

      id = R.id.operationView;
      TextView operationView = ViewBindings.findChildViewById(rootView, id);
      if (operationView == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      // Reached only when all four TextViews were found. A non-RelativeLayout root throws
      // ClassCastException.
      return new ItemDiyViewVoucherBinding((RelativeLayout) rootView, moneyHint, operationView,
          tvHint, tvMoney);
    }
    // Maps the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
