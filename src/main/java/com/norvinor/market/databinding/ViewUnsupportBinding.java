/*
 * Wraps the view_unsupport layout, which exposes no child views, so the binding carries only its
 * LinearLayout root.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvinor.gamebox.R;

public final class ViewUnsupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewUnsupportBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUnsupportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUnsupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_unsupport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUnsupportBinding bind(@NonNull View rootView) {
    // With no child IDs to look up, this is the only validation. Casting null to LinearLayout
    // would succeed, so without this check a null root could be stored and later returned by
    // getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewUnsupportBinding((LinearLayout) rootView);
  }
}
