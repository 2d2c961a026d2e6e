/*
 * Looks up the views of the account-unregister layout once and keeps them as final fields, so
 * screen code reaches the two ProgressBar widgets and the four EditText fields without searching
 * again. Both inflate overloads build the layout and pass its root to bind. bind finds each child
 * by id in a fixed order and either returns a complete holder or throws, naming the first id it
 * could not find. getRoot gives the LinearLayout that the caller sets as content or attaches
 * itself.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;

public final class ActivityUnregisterAccountBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so a layout with any other
   * root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the project's core ProgressBar widget, not android.widget.ProgressBar. A found view of
   * another class would fail the cast when it is assigned in bind.
   */
  @NonNull
  public final ProgressBar btnSendCode;

  @NonNull
  public final ProgressBar btnSubmit;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final EditText etPwd;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityUnregisterAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar btnSendCode, @NonNull ProgressBar btnSubmit, @NonNull EditText etAccount,
      @NonNull EditText etCode, @NonNull EditText etPhoneNum, @NonNull EditText etPwd) {
    this.rootView = rootView;
    this.btnSendCode = btnSendCode;
    this.btnSubmit = btnSubmit;
    this.etAccount = etAccount;
    this.etCode = etCode;
    this.etPhoneNum = etPhoneNum;
    this.etPwd = etPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnregisterAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not resolve the root's layout params against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnregisterAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout always inflates with attach set to false and the root is added afterwards, so the
    // returned view is the layout root rather than the parent. The parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_unregister_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnregisterAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_send_code;
      ProgressBar btnSendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      ProgressBar btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phoneNum;
      EditText etPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      return new ActivityUnregisterAccountBinding((LinearLayout) rootView, btnSendCode, btnSubmit,
          etAccount, etCode, etPhoneNum, etPwd);
    }
    // Converts the integer id into its resource name for the message. For example, a missing
    // et_code is reported by that name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
