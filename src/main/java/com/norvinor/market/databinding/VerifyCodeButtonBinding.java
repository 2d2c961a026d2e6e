/*
 * Wraps the RelativeLayout root of R.layout.verify_code_button and has no child fields, so the
 * binding offers only getRoot. inflate creates the layout, and bind checks and casts the root.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvinor.gamebox.R;

public final class VerifyCodeButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private VerifyCodeButtonBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyCodeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyCodeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.verify_code_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyCodeButtonBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException with the message rootView. A non-null root
    // that is not a RelativeLayout instead throws a ClassCastException on the next line.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new VerifyCodeButtonBinding((RelativeLayout) rootView);
  }
}
