/*
 * Binds the inflated user_dialog_vip_cashier layout to typed, final references for its root and
 * sixteen required child views. These are the same payment, name and price views as the normal
 * cashier binding, plus vipLifecycleLinkView and vipLifecycleTipView, which are also required.
 * Either inflate overload funnels into bind, which looks up every child in a fixed order and then
 * calls the private constructor. If any view is absent, bind throws a NullPointerException naming
 * the first missing id, and no binding is returned.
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

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.smooth.SmoothCircleCheckBox;
import com.ruffian.library.widget.RLinearLayout;

/**
 * Instances come only from bind, so a caller holding one may use every field without a null check;
 * the fields are fixed for the binding's lifetime.
 */
public final class UserDialogVipCashierBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; its RLinearLayout type depends on the cast in bind
   * succeeding.
   */
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final TextView alipay;

  @NonNull
  public final RelativeLayout alipayArea;

  @NonNull
  public final SmoothCircleCheckBox alipayCheck;

  @NonNull
  public final ImageView alipayIcon;

  @NonNull
  public final TextView nameTagView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView originalPriceView;

  @NonNull
  public final ProgressBar payButton;

  @NonNull
  public final TextView priceTagView;

  @NonNull
  public final TextView priceView;

  /**
   * Required like every other child: a layout without this id makes bind throw instead of leaving
   * the field null.
   */
  @NonNull
  public final TextView vipLifecycleLinkView;

  @NonNull
  public final TextView vipLifecycleTipView;

  @NonNull
  public final SmoothCircleCheckBox weixinCheck;

  @NonNull
  public final ImageView weixinIcon;

  @NonNull
  public final TextView wxpay;

  @NonNull
  public final RelativeLayout wxpayArea;

  /**
   * Argument order must match the call in bind, and several parameters share the TextView type, so
   * swapping two of them compiles but binds the wrong views.
   */
  private UserDialogVipCashierBinding(@NonNull RLinearLayout rootView, @NonNull TextView alipay,
      @NonNull RelativeLayout alipayArea, @NonNull SmoothCircleCheckBox alipayCheck,
      @NonNull ImageView alipayIcon, @NonNull TextView nameTagView, @NonNull TextView nameView,
      @NonNull TextView originalPriceView, @NonNull ProgressBar payButton,
      @NonNull TextView priceTagView, @NonNull TextView priceView,
      @NonNull TextView vipLifecycleLinkView, @NonNull TextView vipLifecycleTipView,
      @NonNull SmoothCircleCheckBox weixinCheck, @NonNull ImageView weixinIcon,
      @NonNull TextView wxpay, @NonNull RelativeLayout wxpayArea) {
    this.rootView = rootView;
    this.alipay = alipay;
    this.alipayArea = alipayArea;
    this.alipayCheck = alipayCheck;
    this.alipayIcon = alipayIcon;
    this.nameTagView = nameTagView;
    this.nameView = nameView;
    this.originalPriceView = originalPriceView;
    this.payButton = payButton;
    this.priceTagView = priceTagView;
    this.priceView = priceView;
    this.vipLifecycleLinkView = vipLifecycleLinkView;
    this.vipLifecycleTipView = vipLifecycleTipView;
    this.weixinCheck = weixinCheck;
    this.weixinIcon = weixinIcon;
    this.wxpay = wxpay;
    this.wxpayArea = wxpayArea;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDialogVipCashierBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root's own layout_* attributes are not
    // applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDialogVipCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the new root, not the parent;
    // the parent is still passed so its layout params type is used for the root.
    View root = inflater.inflate(R.layout.user_dialog_vip_cashier, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDialogVipCashierBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // findChildViewById walks the root's descendants for the id; setting id before each lookup
      // is what lets the code after the block report the view that failed.
      id = R.id.alipay;
      TextView alipay = ViewBindings.findChildViewById(rootView, id);
      if (alipay == null) {
        break missingId;
      }

      id = R.id.alipay_area;
      RelativeLayout alipayArea = ViewBindings.findChildViewById(rootView, id);
      if (alipayArea == null) {
        break missingId;
      }

      id = R.id.alipay_check;
      SmoothCircleCheckBox alipayCheck = ViewBindings.findChildViewById(rootView, id);
      if (alipayCheck == null) {
        break missingId;
      }

      id = R.id.alipay_icon;
      ImageView alipayIcon = ViewBindings.findChildViewById(rootView, id);
      if (alipayIcon == null) {
        break missingId;
      }

      id = R.id.nameTagView;
      TextView nameTagView = ViewBindings.findChildViewById(rootView, id);
      if (nameTagView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.originalPriceView;
      TextView originalPriceView = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceView == null) {
        break missingId;
      }

      id = R.id.payButton;
      ProgressBar payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.priceTagView;
      TextView priceTagView = ViewBindings.findChildViewById(rootView, id);
      if (priceTagView == null) {
        break missingId;
      }

      id = R.id.priceView;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      // The two extra lookups sit between priceView and weixin_check, so a missing
      // vipLifecycleLinkView is reported before any of the later views are checked.
      id = R.id.vipLifecycleLinkView;
      TextView vipLifecycleLinkView = ViewBindings.findChildViewById(rootView, id);
      if (vipLifecycleLinkView == null) {
        break missingId;
      }

      id = R.id.vipLifecycleTipView;
      TextView vipLifecycleTipView = ViewBindings.findChildViewById(rootView, id);
      if (vipLifecycleTipView == null) {
        break missingId;
      }

      id = R.id.weixin_check;
      SmoothCircleCheckBox weixinCheck = ViewBindings.findChildViewById(rootView, id);
      if (weixinCheck == null) {
        break missingId;
      }

      id = R.id.weixin_icon;
      ImageView weixinIcon = ViewBindings.findChildViewById(rootView, id);
      if (weixinIcon == null) {
        break missingId;
      }

      id = R.id.wxpay;
      TextView wxpay = ViewBindings.findChildViewById(rootView, id);
      if (wxpay == null) {
        break missingId;
      }

      id = R.id.wxpay_area;
      RelativeLayout wxpayArea = ViewBindings.findChildViewById(rootView, id);
      if (wxpayArea == null) {
        break missingId;
      }

      // Casting requires the layout root to be an RLinearLayout; another root type raises
      // ClassCastException even though every child lookup succeeded.
      return new UserDialogVipCashierBinding((RLinearLayout) rootView, alipay, alipayArea,
          alipayCheck, alipayIcon, nameTagView, nameView, originalPriceView, payButton,
          priceTagView, priceView, vipLifecycleLinkView, vipLifecycleTipView, weixinCheck,
          weixinIcon, wxpay, wxpayArea);
    }
    // Runs only after a break, with id naming the first view not found; getResourceName turns it
    // into the package:type/entry form, e.g. for vipLifecycleTipView the name ends in
    // id/vipLifecycleTipView.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind either returns a fully populated binding or none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
