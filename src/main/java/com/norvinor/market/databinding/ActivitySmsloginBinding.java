/*
 * Binds the views of the SMS login layout to typed fields, so callers can reach each child without
 * looking it up themselves. Callers either call inflate, which builds the view tree and hands its
 * root to bind, or call bind directly on a tree that is already inflated. bind finds six child
 * views by resource id in a fixed order and stops at the first one it cannot find, throwing with
 * that id's resource name. Only when all six are found does it build the binding.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.norvinor.market.bt.ui.view.widget.VerifyCodeView;

public final class ActivitySmsloginBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot. bind casts the inflated root to ConstraintLayout,
   * so a layout whose top view is another type fails with a ClassCastException once all six
   * lookups have passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView HeadCover;

  @NonNull
  public final EditText forSoftKeyBoard;

  @NonNull
  public final TextView inputTextView;

  @NonNull
  public final TextView phoneNumInfo;

  @NonNull
  public final TextView refreshSms;

  @NonNull
  public final VerifyCodeView verifyView;

  private ActivitySmsloginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView HeadCover,
      @NonNull EditText forSoftKeyBoard, @NonNull TextView inputTextView,
      @NonNull TextView phoneNumInfo, @NonNull TextView refreshSms,
      @NonNull VerifyCodeView verifyView) {
    this.rootView = rootView;
    this.HeadCover = HeadCover;
    this.forSoftKeyBoard = forSoftKeyBoard;
    this.inputTextView = inputTextView;
    this.phoneNumInfo = phoneNumInfo;
    this.refreshSms = refreshSms;
    this.verifyView = verifyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmsloginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmsloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. The parent is still used to
    // build layout parameters, and the explicit addView below does the attaching, so bind always
    // receives the inflated root rather than the parent. parent must not be null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_smslogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmsloginBinding bind(@NonNull View rootView) {
    // Leaving the block means a required child view was not found; id holds its resource id.
    int id;
    missingId: {
      id = R.id.HeadCover;
      ImageView HeadCover = ViewBindings.findChildViewById(rootView, id);
      // Checks run in declaration order, so the first absent view decides the message: if both
      // HeadCover and verifyView are missing, only HeadCover's resource name is reported.
      if (HeadCover == null) {
        break missingId;
      }

      id = R.id.forSoftKeyBoard;
      EditText forSoftKeyBoard = ViewBindings.findChildViewById(rootView, id);
      if (forSoftKeyBoard == null) {
        break missingId;
      }

      id = R.id.inputTextView;
      TextView inputTextView = ViewBindings.findChildViewById(rootView, id);
      if (inputTextView == null) {
        break missingId;
      }

      id = R.id.phoneNum_info;
      TextView phoneNumInfo = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumInfo == null) {
        break missingId;
      }

      id = R.id.refresh_sms;
      TextView refreshSms = ViewBindings.findChildViewById(rootView, id);
      if (refreshSms == null) {
        break missingId;
      }

      id = R.id.verifyView;
      VerifyCodeView verifyView = ViewBindings.findChildViewById(rootView, id);
      if (verifyView == null) {
        break missingId;
      }

      return new ActivitySmsloginBinding((ConstraintLayout) rootView, HeadCover, forSoftKeyBoard,
          inputTextView, phoneNumInfo, refreshSms, verifyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
