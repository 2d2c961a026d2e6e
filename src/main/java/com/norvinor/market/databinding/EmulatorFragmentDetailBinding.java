/*
 * Wraps the emulator_fragment_detail layout, whose ConstraintLayout root has no required children,
 * so the binding holds only the root.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norvinor.gamebox.R;

public final class EmulatorFragmentDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private EmulatorFragmentDetailBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmulatorFragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmulatorFragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The addView below needs it non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.emulator_fragment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmulatorFragmentDetailBinding bind(@NonNull View rootView) {
    // There are no child lookups that could fail, so the only check is on the root itself. A null
    // root gives a NullPointerException whose message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException.
    return new EmulatorFragmentDetailBinding((ConstraintLayout) rootView);
  }
}
