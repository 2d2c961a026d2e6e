/*
 * Binds the item_diy_view_voucher_parent layout: a RelativeLayout, a RecyclerView and a TextView
 * under a LinearLayout root. Both inflate overloads inflate the layout and hand the root to bind.
 * bind resolves the three required children in order and throws with the first missing id's
 * resource name. The RecyclerView is exposed as a field but gets no adapter or layout manager
 * here, so the caller must set those before it shows items.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ItemDiyViewVoucherParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The child RelativeLayout found by the id root. It is a separate view from rootView.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RecyclerView rvVoucher;

  @NonNull
  public final TextView tvHint;

  private ItemDiyViewVoucherParentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout root, @NonNull RecyclerView rvVoucher, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.root = root;
    this.rvVoucher = rvVoucher;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiyViewVoucherParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the XML root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiyViewVoucherParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_diy_view_voucher_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiyViewVoucherParentBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // Unlike the other lookups, this id comes from a library's R class rather than the app's
      // own. The child view must carry that id to be found.
      id = com.umeng.R.id.root;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.rv_voucher;
      RecyclerView rvVoucher = ViewBindings.findChildViewById(rootView, id);
      if (rvVoucher == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // Runs only after all three children were found. A non-LinearLayout root throws
      // ClassCastException.
      return new ItemDiyViewVoucherParentBinding((LinearLayout) rootView, root, rvVoucher, tvHint);
    }
    // id holds the first id whose lookup returned null. Its resource name becomes part of the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
