/*
 * Binds handheld_item_vip_sku, an RLinearLayout holding an RTextView name plus price and tip text
 * views. Either inflate overload builds the tree and calls bind. bind finds the three children in
 * order and either returns a binding holding all of them or throws, naming the first one not
 * found.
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
import com.ruffian.library.widget.RTextView;

public final class HandheldItemVipSkuBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RTextView nameTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView tipTv;

  private HandheldItemVipSkuBinding(@NonNull RLinearLayout rootView, @NonNull RTextView nameTv,
      @NonNull TextView priceTv, @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.priceTv = priceTv;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldItemVipSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldItemVipSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the inflated root, because attachment is deferred to addView below.
    View root = inflater.inflate(R.layout.handheld_item_vip_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldItemVipSkuBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.nameTv;
      // findChildViewById returns the view typed to the declared local type. A view with this id
      // that is not an RTextView therefore fails with ClassCastException at this assignment rather
      // than being reported as missing.
      RTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.tipTv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      // The cast requires an RLinearLayout at the top of the layout.
      return new HandheldItemVipSkuBinding((RLinearLayout) rootView, nameTv, priceTv, tipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
