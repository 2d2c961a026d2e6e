/*
 * Binds the dialog_recharge view tree to 25 typed child references: eight charge_value
 * RelativeLayouts, ten money TextViews, an EditText for another amount, a ProgressBar and several
 * LinearLayouts and TextViews. Callers go through inflate or bind. bind resolves every child by
 * ID, in a fixed order, before the private constructor runs, so a constructed binding never holds
 * a null field. The first ID not found stops the lookup and raises a NullPointerException carrying
 * that ID's resource name. The layout contains a child whose ID is rootView, so the real root is
 * kept under a trailing-underscore name to avoid a clash.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;

public final class DialogRechargeBinding implements ViewBinding {
  /**
   * Holds the layout's root element, cast to RelativeLayout in bind, and is what getRoot returns.
   * It is distinct from the public rootView field below.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final LinearLayout alipayArea;

  @NonNull
  public final RelativeLayout chargeValue1;

  @NonNull
  public final RelativeLayout chargeValue2;

  @NonNull
  public final RelativeLayout chargeValue3;

  @NonNull
  public final RelativeLayout chargeValue4;

  @NonNull
  public final RelativeLayout chargeValue5;

  @NonNull
  public final RelativeLayout chargeValue6;

  @NonNull
  public final RelativeLayout chargeValue7;

  @NonNull
  public final RelativeLayout chargeValue8;

  /**
   * Fields, constructor parameters and lookups all list money1 and then money10 before money2, so
   * when changing the set keep all three lists in the same order.
   */
  @NonNull
  public final TextView money1;

  @NonNull
  public final TextView money10;

  @NonNull
  public final TextView money2;

  @NonNull
  public final TextView money3;

  @NonNull
  public final TextView money4;

  @NonNull
  public final TextView money5;

  @NonNull
  public final TextView money6;

  @NonNull
  public final TextView money7;

  @NonNull
  public final TextView money8;

  @NonNull
  public final TextView money9;

  @NonNull
  public final EditText otherMoney;

  @NonNull
  public final ProgressBar rechargeBtn;

  /**
   * A descendant LinearLayout found by R.id.rootView, not the binding's root; getRoot never
   * returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView showMoneyInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout wxArea;

  /**
   * The parameter rootView_ receives the root and the parameter rootView receives the child
   * LinearLayout, the reverse of the local names inside bind. Swapping the two arguments would
   * still compile only if the types matched, and they do not.
   */
  private DialogRechargeBinding(@NonNull RelativeLayout rootView_,
      @NonNull LinearLayout alipayArea, @NonNull RelativeLayout chargeValue1,
      @NonNull RelativeLayout chargeValue2, @NonNull RelativeLayout chargeValue3,
      @NonNull RelativeLayout chargeValue4, @NonNull RelativeLayout chargeValue5,
      @NonNull RelativeLayout chargeValue6, @NonNull RelativeLayout chargeValue7,
      @NonNull RelativeLayout chargeValue8, @NonNull TextView money1, @NonNull TextView money10,
      @NonNull TextView money2, @NonNull TextView money3, @NonNull TextView money4,
      @NonNull TextView money5, @NonNull TextView money6, @NonNull TextView money7,
      @NonNull TextView money8, @NonNull TextView money9, @NonNull EditText otherMoney,
      @NonNull ProgressBar rechargeBtn, @NonNull LinearLayout rootView,
      @NonNull TextView showMoneyInfo, @NonNull TextView tvTitle, @NonNull LinearLayout wxArea) {
    this.rootView_ = rootView_;
    this.alipayArea = alipayArea;
    this.chargeValue1 = chargeValue1;
    this.chargeValue2 = chargeValue2;
    this.chargeValue3 = chargeValue3;
    this.chargeValue4 = chargeValue4;
    this.chargeValue5 = chargeValue5;
    this.chargeValue6 = chargeValue6;
    this.chargeValue7 = chargeValue7;
    this.chargeValue8 = chargeValue8;
    this.money1 = money1;
    this.money10 = money10;
    this.money2 = money2;
    this.money3 = money3;
    this.money4 = money4;
    this.money5 = money5;
    this.money6 = money6;
    this.money7 = money7;
    this.money8 = money8;
    this.money9 = money9;
    this.otherMoney = otherMoney;
    this.rechargeBtn = rechargeBtn;
    this.rootView = rootView;
    this.showMoneyInfo = showMoneyInfo;
    this.tvTitle = tvTitle;
    this.wxArea = wxArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root, so dialogs that set this as content get the whole tree,
    // including the child named rootView.
    return rootView_;
  }

  @NonNull
  public static DialogRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent but does not attach, so the returned view is the inflated root
    // that bind needs, never parent. With attachToParent true and parent null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order, and id always holds the ID of the view being checked. For
    // example, with both money2 and wx_area absent, money2 is checked first and is the one
    // reported.
    missingId: {
      id = R.id.alipay_area;
      LinearLayout alipayArea = ViewBindings.findChildViewById(rootView, id);
      if (alipayArea == null) {
        break missingId;
      }

      id = R.id.charge_value1;
      RelativeLayout chargeValue1 = ViewBindings.findChildViewById(rootView, id);
      if (chargeValue1 == null) {
        break missingId;
      }

      id = R.id.charge_value2;
      RelativeLayout chargeValue2 = ViewBindings.findChildViewById(rootView, id);
      if (chargeValue2 == null) {
        break missingId;
      }

      id = R.id.charge_value3;
      RelativeLayout chargeValue3 = ViewBindings.findChildViewById(rootView, id);
      if (chargeValue3 == null) {
        break missingId;
      }

      id = R.id.charge_value4;
      RelativeLayout chargeValue4 = ViewBindings.findChildViewById(rootView, id);
      if (chargeValue4 == null) {
        break missingId;
      }

      id = R.id.charge_value5;
      RelativeLayout chargeValue5 = ViewBindings.findChildViewById(rootView, id);
      if (chargeValue5 == null) {
        break missingId;
      }

      id = R.id.charge_value6;
      RelativeLayout chargeValue6 = ViewBindings.findChildViewById(rootView, id);
      if (chargeValue6 == null) {
        break missingId;
      }

      id = R.id.charge_value7;
      RelativeLayout chargeValue7 = ViewBindings.findChildViewById(rootView, id);
      if (chargeValue7 == null) {
        break missingId;
      }

      id = R.id.charge_value8;
      RelativeLayout chargeValue8 = ViewBindings.findChildViewById(rootView, id);
      if (chargeValue8 == null) {
        break missingId;
      }

      id = R.id.money1;
      TextView money1 = ViewBindings.findChildViewById(rootView, id);
      if (money1 == null) {
        break missingId;
      }

      id = R.id.money10;
      TextView money10 = ViewBindings.findChildViewById(rootView, id);
      if (money10 == null) {
        break missingId;
      }

      id = R.id.money2;
      TextView money2 = ViewBindings.findChildViewById(rootView, id);
      if (money2 == null) {
        break missingId;
      }

      id = R.id.money3;
      TextView money3 = ViewBindings.findChildViewById(rootView, id);
      if (money3 == null) {
        break missingId;
      }

      id = R.id.money4;
      TextView money4 = ViewBindings.findChildViewById(rootView, id);
      if (money4 == null) {
        break missingId;
      }

      id = R.id.money5;
      TextView money5 = ViewBindings.findChildViewById(rootView, id);
      if (money5 == null) {
        break missingId;
      }

      id = R.id.money6;
      TextView money6 = ViewBindings.findChildViewById(rootView, id);
      if (money6 == null) {
        break missingId;
      }

      id = R.id.money7;
      TextView money7 = ViewBindings.findChildViewById(rootView, id);
      if (money7 == null) {
        break missingId;
      }

      id = R.id.money8;
      TextView money8 = ViewBindings.findChildViewById(rootView, id);
      if (money8 == null) {
        break missingId;
      }

      id = R.id.money9;
      TextView money9 = ViewBindings.findChildViewById(rootView, id);
      if (money9 == null) {
        break missingId;
      }

      // The EditText for a free amount; like the fixed money views, it is required for the binding
      // to be built.
      id = R.id.otherMoney;
      EditText otherMoney = ViewBindings.findChildViewById(rootView, id);
      if (otherMoney == null) {
        break missingId;
      }

      id = R.id.recharge_btn;
      ProgressBar rechargeBtn = ViewBindings.findChildViewById(rootView, id);
      if (rechargeBtn == null) {
        break missingId;
      }

      // Named rootView_ here because the method parameter already uses rootView. This local
      // becomes the public rootView field, not the root.
      id = R.id.rootView;
      LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.showMoneyInfo;
      TextView showMoneyInfo = ViewBindings.findChildViewById(rootView, id);
      if (showMoneyInfo == null) {
        break missingId;
      }

      // This ID comes from com.beizi.ad.R, not from the imported com.norvinor.gamebox.R used for
      // the other lookups, so the layout must assign this exact constant to the title view.
      id = com.beizi.ad.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wx_area;
      LinearLayout wxArea = ViewBindings.findChildViewById(rootView, id);
      if (wxArea == null) {
        break missingId;
      }

      // The argument order must match the constructor: the root, cast to RelativeLayout, comes
      // first and the child rootView_ comes later. A non-RelativeLayout root throws
      // ClassCastException here.
      return new DialogRechargeBinding((RelativeLayout) rootView, alipayArea, chargeValue1,
          chargeValue2, chargeValue3, chargeValue4, chargeValue5, chargeValue6, chargeValue7,
          chargeValue8, money1, money10, money2, money3, money4, money5, money6, money7, money8,
          money9, otherMoney, rechargeBtn, rootView_, showMoneyInfo, tvTitle, wxArea);
    }
    // Runs only after a break. The message uses the resource name resolved from id, so it shows
    // which lookup failed, not only a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
