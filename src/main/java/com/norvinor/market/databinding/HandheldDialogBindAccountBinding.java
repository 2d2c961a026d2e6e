/*
 * Binds the four child views of the account-binding dialog layout to typed fields, under an
 * RLinearLayout root. inflate builds R.layout.handheld_dialog_bind_account and hands the root to
 * bind. bind finds bindBtn, passwordEt, phoneNumEt and titleTv by id in that order and builds the
 * binding only when all four are present; otherwise it throws, naming the first missing id.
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
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class HandheldDialogBindAccountBinding implements ViewBinding {
  /**
   * bind casts its argument to RLinearLayout, so the layout's root must be that type or a
   * ClassCastException follows.
   */
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RTextView bindBtn;

  @NonNull
  public final REditText passwordEt;

  @NonNull
  public final REditText phoneNumEt;

  @NonNull
  public final TextView titleTv;

  private HandheldDialogBindAccountBinding(@NonNull RLinearLayout rootView,
      @NonNull RTextView bindBtn, @NonNull REditText passwordEt, @NonNull REditText phoneNumEt,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bindBtn = bindBtn;
    this.passwordEt = passwordEt;
    this.phoneNumEt = phoneNumEt;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldDialogBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldDialogBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. With attach set to false it returns the
    // layout root, which bind requires, and addView below attaches it when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.handheld_dialog_bind_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldDialogBindAccountBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A break out of this block skips the constructor and reaches the throw below with id still
    // holding the failed lookup. For example, it holds R.id.passwordEt when bindBtn exists but
    // passwordEt does not.
    missingId: {
      id = R.id.bindBtn;
      RTextView bindBtn = ViewBindings.findChildViewById(rootView, id);
      if (bindBtn == null) {
        break missingId;
      }

      id = R.id.passwordEt;
      REditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.phoneNumEt;
      REditText phoneNumEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumEt == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new HandheldDialogBindAccountBinding((RLinearLayout) rootView, bindBtn, passwordEt,
          phoneNumEt, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
