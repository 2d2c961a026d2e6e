/*
 * Wraps the view tree inflated from R.layout.dialog_aiwu_recharge so callers get typed references
 * to its views instead of looking each one up by id. Callers start with either inflate overload,
 * or call bind on a view they already have; inflate always ends in bind. bind resolves all
 * thirty-one child views in a fixed order and hands them to the private constructor. The fields
 * are final and set once, so a binding stays tied to the view tree it was built from. If any
 * required view is absent, no binding is produced and bind throws instead.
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
import com.norvinor.market.ui.widget.customView.ColorRelativeLayout;

public final class DialogAiwuRechargeBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same object that was passed to bind, cast
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView aiwuIcon;

  @NonNull
  public final View aiwuSdkLine1;

  @NonNull
  public final View aiwuSdkLine2;

  @NonNull
  public final TextView aiwupay;

  @NonNull
  public final RelativeLayout aiwupayArea;

  @NonNull
  public final TextView aixinPayTip;

  @NonNull
  public final TextView alipay;

  @NonNull
  public final RelativeLayout alipayArea;

  @NonNull
  public final ImageView alipayIcon;

  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final LinearLayout llAllMoney;

  @NonNull
  public final RelativeLayout needShadow1;

  @NonNull
  public final RelativeLayout needShadow2;

  @NonNull
  public final TextView rechargeMoney;

  @NonNull
  public final TextView rechargeName;

  @NonNull
  public final ColorRelativeLayout rlVoucher;

  @NonNull
  public final RelativeLayout rlVoucherParent;

  /**
   * Holds a nested binding rather than a View: bind finds the splash_head view and then binds that
   * view's own subtree, so its children are reached through this object.
   */
  @NonNull
  public final AiwuSdkSplashViewBinding splashHead;

  @NonNull
  public final View splitLine1;

  @NonNull
  public final View splitLine2;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView tvAllMoney;

  @NonNull
  public final TextView tvNoVoucherHint;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvVoucherHint;

  @NonNull
  public final TextView tvVoucherMoney;

  @NonNull
  public final TextView userAccountInfo;

  @NonNull
  public final View vArrow;

  @NonNull
  public final ImageView weixinIcon;

  @NonNull
  public final TextView wxpay;

  @NonNull
  public final RelativeLayout wxpayArea;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has succeeded; the constructor itself just stores references and checks nothing.
   */
  private DialogAiwuRechargeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView aiwuIcon,
      @NonNull View aiwuSdkLine1, @NonNull View aiwuSdkLine2, @NonNull TextView aiwupay,
      @NonNull RelativeLayout aiwupayArea, @NonNull TextView aixinPayTip,
      @NonNull TextView alipay, @NonNull RelativeLayout alipayArea,
      @NonNull ImageView alipayIcon, @NonNull RelativeLayout btnBack,
      @NonNull LinearLayout llAllMoney, @NonNull RelativeLayout needShadow1,
      @NonNull RelativeLayout needShadow2, @NonNull TextView rechargeMoney,
      @NonNull TextView rechargeName, @NonNull ColorRelativeLayout rlVoucher,
      @NonNull RelativeLayout rlVoucherParent, @NonNull AiwuSdkSplashViewBinding splashHead,
      @NonNull View splitLine1, @NonNull View splitLine2, @NonNull RelativeLayout titleContent,
      @NonNull TextView tvAllMoney, @NonNull TextView tvNoVoucherHint,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvVoucherHint,
      @NonNull TextView tvVoucherMoney, @NonNull TextView userAccountInfo, @NonNull View vArrow,
      @NonNull ImageView weixinIcon, @NonNull TextView wxpay,
      @NonNull RelativeLayout wxpayArea) {
    this.rootView = rootView;
    this.aiwuIcon = aiwuIcon;
    this.aiwuSdkLine1 = aiwuSdkLine1;
    this.aiwuSdkLine2 = aiwuSdkLine2;
    this.aiwupay = aiwupay;
    this.aiwupayArea = aiwupayArea;
    this.aixinPayTip = aixinPayTip;
    this.alipay = alipay;
    this.alipayArea = alipayArea;
    this.alipayIcon = alipayIcon;
    this.btnBack = btnBack;
    this.llAllMoney = llAllMoney;
    this.needShadow1 = needShadow1;
    this.needShadow2 = needShadow2;
    this.rechargeMoney = rechargeMoney;
    this.rechargeName = rechargeName;
    this.rlVoucher = rlVoucher;
    this.rlVoucherParent = rlVoucherParent;
    this.splashHead = splashHead;
    this.splitLine1 = splitLine1;
    this.splitLine2 = splitLine2;
    this.titleContent = titleContent;
    this.tvAllMoney = tvAllMoney;
    this.tvNoVoucherHint = tvNoVoucherHint;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvVoucherHint = tvVoucherHint;
    this.tvVoucherMoney = tvVoucherMoney;
    this.userAccountInfo = userAccountInfo;
    this.vArrow = vArrow;
    this.weixinIcon = weixinIcon;
    this.wxpay = wxpay;
    this.wxpayArea = wxpayArea;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, the class bind cast the root to, so
   * callers need no cast of their own.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached; the caller has to add it to a container.
   */
  @NonNull
  public static DialogAiwuRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it directly.
   */
  @NonNull
  public static DialogAiwuRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching. The parent then only supplies layout
    // params, and the addView call below does the attaching. This also makes inflate return the
    // layout's own root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.dialog_aiwu_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as it contains every required id and is a
   * RelativeLayout. A root of another class fails at the cast with ClassCastException, but only
   * after all the lookups have passed.
   */
  @NonNull
  public static DialogAiwuRechargeBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Labeled block: each lookup first stores its id in id, so a failed lookup breaks out with id
    // naming exactly that view. Checks run in declaration order, so when two views are missing,
    // the earlier one is reported, e.g. aiwu_icon before wxpay_area.
    missingId: {
      id = R.id.aiwu_icon;
      // findChildViewById returns null when no view with this id is found under rootView. Its
      // generic result is assigned without an explicit cast, so a view of the wrong class fails
      // with ClassCastException rather than the missing-view message.
      ImageView aiwuIcon = ViewBindings.findChildViewById(rootView, id);
      if (aiwuIcon == null) {
        break missingId;
      }

      id = R.id.aiwu_sdk_line1;
      View aiwuSdkLine1 = ViewBindings.findChildViewById(rootView, id);
      if (aiwuSdkLine1 == null) {
        break missingId;
      }

      id = R.id.aiwu_sdk_line2;
      View aiwuSdkLine2 = ViewBindings.findChildViewById(rootView, id);
      if (aiwuSdkLine2 == null) {
        break missingId;
      }

      id = R.id.aiwupay;
      TextView aiwupay = ViewBindings.findChildViewById(rootView, id);
      if (aiwupay == null) {
        break missingId;
      }

      id = R.id.aiwupay_area;
      RelativeLayout aiwupayArea = ViewBindings.findChildViewById(rootView, id);
      if (aiwupayArea == null) {
        break missingId;
      }

      id = R.id.aixinPayTip;
      TextView aixinPayTip = ViewBindings.findChildViewById(rootView, id);
      if (aixinPayTip == null) {
        break missingId;
      }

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

      id = R.id.alipay_icon;
      ImageView alipayIcon = ViewBindings.findChildViewById(rootView, id);
      if (alipayIcon == null) {
        break missingId;
      }

      id = R.id.btn_back;
      RelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ll_all_money;
      LinearLayout llAllMoney = ViewBindings.findChildViewById(rootView, id);
      if (llAllMoney == null) {
        break missingId;
      }

      id = R.id.needShadow1;
      RelativeLayout needShadow1 = ViewBindings.findChildViewById(rootView, id);
      if (needShadow1 == null) {
        break missingId;
      }

      id = R.id.needShadow2;
      RelativeLayout needShadow2 = ViewBindings.findChildViewById(rootView, id);
      if (needShadow2 == null) {
        break missingId;
      }

      id = R.id.recharge_money;
      TextView rechargeMoney = ViewBindings.findChildViewById(rootView, id);
      if (rechargeMoney == null) {
        break missingId;
      }

      id = R.id.recharge_name;
      TextView rechargeName = ViewBindings.findChildViewById(rootView, id);
      if (rechargeName == null) {
        break missingId;
      }

      id = R.id.rl_voucher;
      ColorRelativeLayout rlVoucher = ViewBindings.findChildViewById(rootView, id);
      if (rlVoucher == null) {
        break missingId;
      }

      id = R.id.rl_voucher_parent;
      RelativeLayout rlVoucherParent = ViewBindings.findChildViewById(rootView, id);
      if (rlVoucherParent == null) {
        break missingId;
      }

      id = R.id.splash_head;
      View splashHead = ViewBindings.findChildViewById(rootView, id);
      if (splashHead == null) {
        break missingId;
      }
      // Runs before the lookups below, so whatever the nested bind does about its own views
      // happens before splitLine1 is even checked.
      AiwuSdkSplashViewBinding binding_splashHead = AiwuSdkSplashViewBinding.bind(splashHead);

      id = R.id.splitLine1;
      View splitLine1 = ViewBindings.findChildViewById(rootView, id);
      if (splitLine1 == null) {
        break missingId;
      }

      id = R.id.splitLine2;
      View splitLine2 = ViewBindings.findChildViewById(rootView, id);
      if (splitLine2 == null) {
        break missingId;
      }

      id = R.id.titleContent;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.tv_all_money;
      TextView tvAllMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvAllMoney == null) {
        break missingId;
      }

      id = R.id.tv_no_voucher_hint;
      TextView tvNoVoucherHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNoVoucherHint == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_voucher_hint;
      TextView tvVoucherHint = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherHint == null) {
        break missingId;
      }

      id = R.id.tv_voucher_money;
      TextView tvVoucherMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherMoney == null) {
        break missingId;
      }

      id = R.id.userAccountInfo;
      TextView userAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (userAccountInfo == null) {
        break missingId;
      }

      id = R.id.v_arrow;
      View vArrow = ViewBindings.findChildViewById(rootView, id);
      if (vArrow == null) {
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

      // Reached only when all thirty-one lookups returned non-null; the splash_head slot receives
      // the nested binding, not the raw view.
      return new DialogAiwuRechargeBinding((RelativeLayout) rootView, aiwuIcon, aiwuSdkLine1,
          aiwuSdkLine2, aiwupay, aiwupayArea, aixinPayTip, alipay, alipayArea, alipayIcon, btnBack,
          llAllMoney, needShadow1, needShadow2, rechargeMoney, rechargeName, rlVoucher,
          rlVoucherParent, binding_splashHead, splitLine1, splitLine2, titleContent, tvAllMoney,
          tvNoVoucherHint, tvOriginalPrice, tvVoucherHint, tvVoucherMoney, userAccountInfo, vArrow,
          weixinIcon, wxpay, wxpayArea);
    }
    // getResourceName turns the failed id into its full package:type/entry name, so the message
    // names the missing layout element; it throws Resources.NotFoundException if the id cannot be
    // resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing after the labeled block returns, so bind either returns a complete binding or throws
    // this NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
