/*
 * Binds the new voucher row: a ProgressBar under btn_collect, a Guideline, hint and money
 * TextViews, and the ConstraintLayout root, which is also exposed as rlRoot. bind resolves four
 * children by id, reuses the root for rlRoot, and either returns a binding with all six fields set
 * or throws naming the first missing id.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;

/**
 * Binds the item_app_detail_voucher_new layout. btnCollect is the ProgressBar from
 * com.norvinor.core.widget, not a button or text view.
 */
public final class ItemAppDetailVoucherNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar btnCollect;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvMoney;

  private ItemAppDetailVoucherNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar btnCollect, @NonNull Guideline guideLine,
      @NonNull ConstraintLayout rlRoot, @NonNull TextView tvHint, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.btnCollect = btnCollect;
    this.guideLine = guideLine;
    this.rlRoot = rlRoot;
    this.tvHint = tvHint;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppDetailVoucherNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppDetailVoucherNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here; adding to it happens below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_app_detail_voucher_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppDetailVoucherNewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_collect;
      ProgressBar btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.guideLine;
      // A Guideline is a real child of the ConstraintLayout, so it is found like any other view,
      // and a layout without it fails with the missing-view error.
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      // rlRoot is rootView cast to ConstraintLayout rather than searched, since the lookup only
      // covers views below the root; no id is set for it because it cannot be missing.
      ConstraintLayout rlRoot = (ConstraintLayout) rootView;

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

      return new ItemAppDetailVoucherNewBinding((ConstraintLayout) rootView, btnCollect, guideLine,
          rlRoot, tvHint, tvMoney);
    }
    // For a tv_money miss, for example, id still holds R.id.tv_money and the message ends with
    // that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
