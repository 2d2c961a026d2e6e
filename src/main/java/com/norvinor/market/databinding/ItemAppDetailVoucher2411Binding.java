/*
 * Binds a voucher row with a collect TextView and hint and money texts under a LinearLayout root.
 * bind looks up the three children by id and exposes the root twice, through getRoot() and as
 * rlRoot.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ItemAppDetailVoucher2411Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCollect;

  @NonNull
  public final LinearLayout rlRoot;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvMoney;

  private ItemAppDetailVoucher2411Binding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCollect, @NonNull LinearLayout rlRoot, @NonNull TextView tvHint,
      @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.btnCollect = btnCollect;
    this.rlRoot = rlRoot;
    this.tvHint = tvHint;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppDetailVoucher2411Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppDetailVoucher2411Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_app_detail_voucher_2411, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppDetailVoucher2411Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // btnCollect is a TextView here, so a layout that puts another widget type under btn_collect
      // fails with a ClassCastException at this assignment rather than the missing-view error.
      id = R.id.btn_collect;
      TextView btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      // rlRoot is the root itself, cast rather than searched, because the id lookup only searches
      // below rootView; it can never be missing, so no id is set and no break follows.
      LinearLayout rlRoot = (LinearLayout) rootView;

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

      // The same root object is passed as both rootView and rlRoot, so both fields name one
      // LinearLayout.
      return new ItemAppDetailVoucher2411Binding((LinearLayout) rootView, btnCollect, rlRoot, tvHint,
          tvMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
