/*
 * Wraps the handheld_abc_loading_end_layout layout, whose only view is a Space root, so the
 * binding holds nothing but that root. inflate reads the layout, optionally attaches it, and
 * passes it to bind.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class HandheldAbcLoadingEndLayoutBinding implements ViewBinding {
  @NonNull
  private final Space rootView;

  private HandheldAbcLoadingEndLayoutBinding(@NonNull Space rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldAbcLoadingEndLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldAbcLoadingEndLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so root is the Space itself; with attachToParent true and a null
    // parent, addView below throws NullPointerException.
    View root = inflater.inflate(com.norvinor.gamebox.R.layout.handheld_abc_loading_end_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldAbcLoadingEndLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root type other than Space throws ClassCastException.
    return new HandheldAbcLoadingEndLayoutBinding((Space) rootView);
  }
}
