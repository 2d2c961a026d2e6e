/*
 * Gives typed, non-null access to the handheld_dialog_vip_new_order layout's children, under an
 * RFrameLayout root. These are two RLinearLayout pay-type rows and the product name and price
 * TextViews. inflate inflates the layout and passes its root to bind, and bind can also wrap a
 * view inflated elsewhere. bind checks the four children in order and constructs the binding only
 * when every one is present; otherwise it throws, naming the first missing id.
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
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RLinearLayout;

public final class HandheldDialogVipNewOrderBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as RFrameLayout rather than as a plain
   * View.
   */
  @NonNull
  private final RFrameLayout rootView;

  @NonNull
  public final RLinearLayout payTypeAliLayout;

  @NonNull
  public final RLinearLayout payTypeWechatLayout;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final TextView productPriceTv;

  /**
   * Private, so every instance comes from bind.
   */
  private HandheldDialogVipNewOrderBinding(@NonNull RFrameLayout rootView,
      @NonNull RLinearLayout payTypeAliLayout, @NonNull RLinearLayout payTypeWechatLayout,
      @NonNull TextView productNameTv, @NonNull TextView productPriceTv) {
    this.rootView = rootView;
    this.payTypeAliLayout = payTypeAliLayout;
    this.payTypeWechatLayout = payTypeWechatLayout;
    this.productNameTv = productNameTv;
    this.productPriceTv = productPriceTv;
  }

  @Override
  @NonNull
  public RFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldDialogVipNewOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldDialogVipNewOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attaching is requested, so root
    // stays the RFrameLayout that bind casts. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.handheld_dialog_vip_new_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldDialogVipNewOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.payTypeAliLayout;
      RLinearLayout payTypeAliLayout = ViewBindings.findChildViewById(rootView, id);
      if (payTypeAliLayout == null) {
        break missingId;
      }

      id = R.id.payTypeWechatLayout;
      RLinearLayout payTypeWechatLayout = ViewBindings.findChildViewById(rootView, id);
      if (payTypeWechatLayout == null) {
        break missingId;
      }

      id = R.id.productNameTv;
      TextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.productPriceTv;
      TextView productPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (productPriceTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not an RFrameLayout.
      return new HandheldDialogVipNewOrderBinding((RFrameLayout) rootView, payTypeAliLayout,
          payTypeWechatLayout, productNameTv, productPriceTv);
    }
    // id names the lookup that broke out. For example, with both pay-type rows present but
    // productNameTv absent, productPriceTv is never checked and the message names productNameTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
