/*
 * Wraps the view inflated from handheld_include_bottom_menu_bar, whose root must itself be a
 * BottomMenuBar. Both inflate overloads end in bind, and callers may also call bind directly on a
 * view they already inflated. bind casts that view once and stores it in both fields, so rootView
 * and bottomMenuBarDefaultId hold the same object.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvinor.gamebox.R;
import com.norvinor.market.handheld.ui.widget.BottomMenuBar;

public final class HandheldIncludeBottomMenuBarBinding implements ViewBinding {
  @NonNull
  private final com.norvinor.market.handheld.ui.widget.BottomMenuBar rootView;

  /**
   * Holds the same instance as rootView, because bind passes the one cast view for both
   * constructor arguments.
   */
  @NonNull
  public final com.norvinor.market.handheld.ui.widget.BottomMenuBar bottomMenuBarDefaultId;

  private HandheldIncludeBottomMenuBarBinding(
          @NonNull com.norvinor.market.handheld.ui.widget.BottomMenuBar rootView,
          @NonNull com.norvinor.market.handheld.ui.widget.BottomMenuBar bottomMenuBarDefaultId) {
    this.rootView = rootView;
    this.bottomMenuBarDefaultId = bottomMenuBarDefaultId;
  }

  @Override
  @NonNull
  public com.norvinor.market.handheld.ui.widget.BottomMenuBar getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldIncludeBottomMenuBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldIncludeBottomMenuBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so parent only supplies layout params and the add happens
    // explicitly below. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.handheld_include_bottom_menu_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldIncludeBottomMenuBarBinding bind(@NonNull View rootView) {
    // Fails fast with the parameter name, since the @NonNull annotation is not enforced at
    // runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is the bar itself; a root of any other type
    // throws ClassCastException here.
    com.norvinor.market.handheld.ui.widget.BottomMenuBar bottomMenuBarDefaultId = (com.norvinor.market.handheld.ui.widget.BottomMenuBar) rootView;

    return new HandheldIncludeBottomMenuBarBinding((com.norvinor.market.handheld.ui.widget.BottomMenuBar) rootView, bottomMenuBarDefaultId);
  }
}
