/*
 * Binds the aiwu_check_wxpay layout: a RelativeLayout root holding a ColorRelativeLayout title
 * area, a close image, a pay title, a content text, two text views inside a button area, and a
 * divider view. bind looks the eight children up in a fixed order and builds the binding only when
 * every one is found; inflate creates the layout first and then calls bind.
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

public final class AiwuCheckWxpayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The capital first letter matches the id ChangeContent as written, whereas underscored ids such
   * as btn_pay appear as btnPay.
   */
  @NonNull
  public final TextView ChangeContent;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final TextView btnResult;

  @NonNull
  public final LinearLayout buttonArea;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView payTitle;

  /**
   * Typed only as View, so the split_bottom element may be of any view class.
   */
  @NonNull
  public final View splitBottom;

  @NonNull
  public final ColorRelativeLayout titleArea;

  private AiwuCheckWxpayBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ChangeContent, @NonNull TextView btnPay, @NonNull TextView btnResult,
      @NonNull LinearLayout buttonArea, @NonNull ImageView close, @NonNull TextView payTitle,
      @NonNull View splitBottom, @NonNull ColorRelativeLayout titleArea) {
    this.rootView = rootView;
    this.ChangeContent = ChangeContent;
    this.btnPay = btnPay;
    this.btnResult = btnResult;
    this.buttonArea = buttonArea;
    this.close = close;
    this.payTitle = payTitle;
    this.splitBottom = splitBottom;
    this.titleArea = titleArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiwuCheckWxpayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiwuCheckWxpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aiwu_check_wxpay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiwuCheckWxpayBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order; if ChangeContent and btn_pay are found but btn_result is not, id
    // is left at R.id.btn_result and the remaining five views are never searched.
    missingId: {
      id = R.id.ChangeContent;
      TextView ChangeContent = ViewBindings.findChildViewById(rootView, id);
      if (ChangeContent == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btn_result;
      TextView btnResult = ViewBindings.findChildViewById(rootView, id);
      if (btnResult == null) {
        break missingId;
      }

      id = R.id.button_area;
      LinearLayout buttonArea = ViewBindings.findChildViewById(rootView, id);
      if (buttonArea == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.pay_title;
      TextView payTitle = ViewBindings.findChildViewById(rootView, id);
      if (payTitle == null) {
        break missingId;
      }

      id = R.id.split_bottom;
      View splitBottom = ViewBindings.findChildViewById(rootView, id);
      if (splitBottom == null) {
        break missingId;
      }

      id = R.id.title_area;
      ColorRelativeLayout titleArea = ViewBindings.findChildViewById(rootView, id);
      if (titleArea == null) {
        break missingId;
      }

      // The RelativeLayout cast is the only check on the root itself; a root of another type
      // throws ClassCastException rather than the missing-view exception below.
      return new AiwuCheckWxpayBinding((RelativeLayout) rootView, ChangeContent, btnPay, btnResult,
          buttonArea, close, payTitle, splitBottom, titleArea);
    }
    // The resulting message is "Missing required view with ID: " followed by a name of the form
    // package:id/btn_result in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
