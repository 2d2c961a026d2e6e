package com.norvinor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.norvinor.core.R;

/**
 * The layout's root is the Toolbar itself, so getRoot and includeTitleBarToolBar return the same
 * view.
 */
public final class IncludeWhiteThemeToolbarLayoutForAppDetailBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar includeTitleBarToolBar;

  private IncludeWhiteThemeToolbarLayoutForAppDetailBinding(@NonNull Toolbar rootView,
      @NonNull Toolbar includeTitleBarToolBar) {
    this.rootView = rootView;
    this.includeTitleBarToolBar = includeTitleBarToolBar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWhiteThemeToolbarLayoutForAppDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeWhiteThemeToolbarLayoutForAppDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view is added after inflation when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.include_white_theme_toolbar_layout_for_app_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeWhiteThemeToolbarLayoutForAppDetailBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup happens here. A root that is not a Toolbar throws ClassCastException.
    Toolbar includeTitleBarToolBar = (Toolbar) rootView;

    return new IncludeWhiteThemeToolbarLayoutForAppDetailBinding((Toolbar) rootView,
        includeTitleBarToolBar);
  }
}
