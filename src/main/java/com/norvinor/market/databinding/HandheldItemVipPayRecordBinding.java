/*
 * Binds the handheld_item_vip_pay_record layout: an RLinearLayout root holding six text views for
 * money, order number, pay order number, pay time, pay type and title. inflate creates the tree
 * and passes its root to bind. bind resolves all six children in that fixed order and throws on
 * the first absent one, so a constructed binding never has a null field. Callers fill the text
 * views through the public fields and reach the row itself through getRoot.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.ruffian.library.widget.RLinearLayout;

public final class HandheldItemVipPayRecordBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView orderNumberTv;

  @NonNull
  public final TextView payOrderNumberTv;

  @NonNull
  public final TextView payTimeTv;

  @NonNull
  public final TextView payTypeTv;

  @NonNull
  public final TextView titleTv;

  private HandheldItemVipPayRecordBinding(@NonNull RLinearLayout rootView,
      @NonNull TextView moneyTv, @NonNull TextView orderNumberTv,
      @NonNull TextView payOrderNumberTv, @NonNull TextView payTimeTv,
      @NonNull TextView payTypeTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.moneyTv = moneyTv;
    this.orderNumberTv = orderNumberTv;
    this.payOrderNumberTv = payOrderNumberTv;
    this.payTimeTv = payTimeTv;
    this.payTypeTv = payTypeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldItemVipPayRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldItemVipPayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated RLinearLayout rather than the parent,
    // which bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.handheld_item_vip_pay_record, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, where a null parent would throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldItemVipPayRecordBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // Lookup order decides which id is reported. If both moneyTv and titleTv are absent, only
      // moneyTv appears in the message, because the block is left at the first miss.
      id = R.id.moneyTv;
      TextView moneyTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyTv == null) {
        break missingId;
      }

      id = R.id.orderNumberTv;
      TextView orderNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberTv == null) {
        break missingId;
      }

      id = R.id.payOrderNumberTv;
      TextView payOrderNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (payOrderNumberTv == null) {
        break missingId;
      }

      id = R.id.payTimeTv;
      TextView payTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (payTimeTv == null) {
        break missingId;
      }

      id = R.id.payTypeTv;
      TextView payTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (payTypeTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be an RLinearLayout, or this cast throws ClassCastException. All six text
      // arguments share one type, so their order must follow the constructor exactly; a swap would
      // still compile but bind the wrong views.
      return new HandheldItemVipPayRecordBinding((RLinearLayout) rootView, moneyTv, orderNumberTv,
          payOrderNumberTv, payTimeTv, payTypeTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
