/*
 * Gives typed, direct access to the views of the handheld_activity_login layout. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up seven required child
 * views by id in a fixed order and hands them, with the root, to the private constructor. The
 * object then only stores those references, so callers reach each view without repeated lookups.
 * When any of the seven is absent, bind throws instead of returning a partial binding.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.norvinor.market.handheld.ui.widget.TvRLinearLayout;
import com.norvinor.market.ui.widget.CountDownTextView;
import com.norvinor.market.ui.widget.QrcodeStatusView;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

public final class HandheldActivityLoginBinding implements ViewBinding {
  /**
   * Held as RelativeLayout because bind casts the view it receives to that type, so a root of any
   * other type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TvRLinearLayout contentLayout;

  @NonNull
  public final RTextView phoneLoginBtn;

  @NonNull
  public final REditText phoneNumEt;

  @NonNull
  public final CountDownTextView smsCodeBtn;

  @NonNull
  public final REditText smsCodeEt;

  @NonNull
  public final RTextView wechatLoginBtn;

  @NonNull
  public final QrcodeStatusView wechatQrcodeView;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private HandheldActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull TvRLinearLayout contentLayout, @NonNull RTextView phoneLoginBtn,
      @NonNull REditText phoneNumEt, @NonNull CountDownTextView smsCodeBtn,
      @NonNull REditText smsCodeEt, @NonNull RTextView wechatLoginBtn,
      @NonNull QrcodeStatusView wechatQrcodeView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.phoneLoginBtn = phoneLoginBtn;
    this.phoneNumEt = phoneNumEt;
    this.smsCodeBtn = smsCodeBtn;
    this.smsCodeEt = smsCodeEt;
    this.wechatLoginBtn = wechatLoginBtn;
    this.wechatQrcodeView = wechatQrcodeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflater build LayoutParams for the root from
    // the parent's type without attaching it. Attachment happens separately below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.handheld_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so when a null result breaks out of this block, id still
    // holds the view that was not found. Lookups stop at the first missing view.
    missingId: {
      id = R.id.contentLayout;
      TvRLinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.phoneLoginBtn;
      RTextView phoneLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (phoneLoginBtn == null) {
        break missingId;
      }

      id = R.id.phoneNumEt;
      REditText phoneNumEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumEt == null) {
        break missingId;
      }

      id = R.id.smsCodeBtn;
      CountDownTextView smsCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeBtn == null) {
        break missingId;
      }

      id = R.id.smsCodeEt;
      REditText smsCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeEt == null) {
        break missingId;
      }

      id = R.id.wechatLoginBtn;
      RTextView wechatLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (wechatLoginBtn == null) {
        break missingId;
      }

      id = R.id.wechatQrcodeView;
      QrcodeStatusView wechatQrcodeView = ViewBindings.findChildViewById(rootView, id);
      if (wechatQrcodeView == null) {
        break missingId;
      }

      return new HandheldActivityLoginBinding((RelativeLayout) rootView, contentLayout,
          phoneLoginBtn, phoneNumEt, smsCodeBtn, smsCodeEt, wechatLoginBtn, wechatQrcodeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName above turns the integer id into its qualified package:type/entry name for
    // this message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
