/*
 * Binds the activity_kid_mode_pwd layout, exposing the PasswordKeyboardView, SeparatedEditText and
 * two hint TextViews under a RelativeLayout root. The inflate overloads route into bind, which
 * resolves the four children one by one and stops at the first absent id, so a returned binding
 * holds no null view. Code that uses the password entry screen gets these views only through this
 * binding, with no caching beyond the final fields.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.password.PasswordKeyboardView;
import com.norvinor.market.ui.widget.password.SeparatedEditText;

public final class ActivityKidModePwdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PasswordKeyboardView keyboard;

  @NonNull
  public final SeparatedEditText passwordEditText;

  @NonNull
  public final TextView pwdHintView1;

  @NonNull
  public final TextView pwdHintView2;

  private ActivityKidModePwdBinding(@NonNull RelativeLayout rootView,
      @NonNull PasswordKeyboardView keyboard, @NonNull SeparatedEditText passwordEditText,
      @NonNull TextView pwdHintView1, @NonNull TextView pwdHintView2) {
    this.rootView = rootView;
    this.keyboard = keyboard;
    this.passwordEditText = passwordEditText;
    this.pwdHintView1 = pwdHintView1;
    this.pwdHintView2 = pwdHintView2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKidModePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKidModePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root itself; the parent is used only
    // for layout params unless attachToParent requests addView.
    View root = inflater.inflate(R.layout.activity_kid_mode_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKidModePwdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order keyboard, password_edit_text, pwdHintView1, pwdHintView2, and id
      // is updated before each one; for example, if only pwdHintView2 is absent, the first three
      // succeed and the message names pwdHintView2.
      id = R.id.keyboard;
      PasswordKeyboardView keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.password_edit_text;
      SeparatedEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.pwdHintView1;
      TextView pwdHintView1 = ViewBindings.findChildViewById(rootView, id);
      if (pwdHintView1 == null) {
        break missingId;
      }

      id = R.id.pwdHintView2;
      TextView pwdHintView2 = ViewBindings.findChildViewById(rootView, id);
      if (pwdHintView2 == null) {
        break missingId;
      }

      // All four children are non-null here, and the root must be a RelativeLayout for the cast to
      // succeed.
      return new ActivityKidModePwdBinding((RelativeLayout) rootView, keyboard, passwordEditText,
          pwdHintView1, pwdHintView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its full resource name for the message; the
    // failure is reported as a NullPointerException, not a custom exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
