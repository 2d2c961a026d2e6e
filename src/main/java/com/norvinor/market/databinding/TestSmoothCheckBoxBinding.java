/*
 * Binds a layout whose LinearLayout root is the only view it exposes. inflate builds the tree from
 * the layout resource and passes it to bind, which checks the root for null and casts it; no
 * children are looked up.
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

/**
 * Views of test_smooth_check_box: the screen names no view of its own.
 */
public final class TestSmoothCheckBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TestSmoothCheckBoxBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestSmoothCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestSmoothCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView attaches after inflating, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.test_smooth_check_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestSmoothCheckBoxBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException named "rootView", despite the @NonNull
    // annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a LinearLayout fails this cast with ClassCastException.
    return new TestSmoothCheckBoxBinding((LinearLayout) rootView);
  }
}
