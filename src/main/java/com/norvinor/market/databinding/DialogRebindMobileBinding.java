/*
 * Wraps an inflated dialog_rebind_mobile view tree and keeps typed references to six of its
 * descendants, two of them EditText fields. Both inflate overloads end in bind, the only place a
 * binding is built, so every child is looked up once and then read from the public final fields.
 * If any ID is absent, bind fails at once with a NullPointerException that names the ID.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.customView.BorderTextView;

public final class DialogRebindMobileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar btnCheck;

  @NonNull
  public final BorderTextView btnSendVcode;

  @NonNull
  public final LinearLayout buttonArea;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final RelativeLayout mobileVcodeArea;

  private DialogRebindMobileBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar btnCheck, @NonNull BorderTextView btnSendVcode,
      @NonNull LinearLayout buttonArea, @NonNull EditText etCode, @NonNull EditText etMobile,
      @NonNull RelativeLayout mobileVcodeArea) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.btnSendVcode = btnSendVcode;
    this.buttonArea = buttonArea;
    this.etCode = etCode;
    this.etMobile = etMobile;
    this.mobileVcodeArea = mobileVcodeArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view given to bind, so the layout's root element must be a RelativeLayout.
    return rootView;
  }

  @NonNull
  public static DialogRebindMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout_ attributes get no container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRebindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent and
    // still return the inflated root; attaching inside inflate would return parent instead. If
    // attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_rebind_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRebindMobileBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each step sets id before it searches, so a break leaves id holding the view that failed. If
    // btn_check and et_code are both absent, only btn_check is reported.
    missingId: {
      id = R.id.btn_check;
      ProgressBar btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.btn_send_vcode;
      BorderTextView btnSendVcode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendVcode == null) {
        break missingId;
      }

      id = R.id.button_area;
      LinearLayout buttonArea = ViewBindings.findChildViewById(rootView, id);
      if (buttonArea == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.mobile_vcode_area;
      RelativeLayout mobileVcodeArea = ViewBindings.findChildViewById(rootView, id);
      if (mobileVcodeArea == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout, even when all children were
      // found.
      return new DialogRebindMobileBinding((RelativeLayout) rootView, btnCheck, btnSendVcode,
          buttonArea, etCode, etMobile, mobileVcodeArea);
    }
    // Reached only through a break; turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
