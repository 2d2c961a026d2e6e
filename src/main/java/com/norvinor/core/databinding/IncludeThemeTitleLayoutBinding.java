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
 * Binding for a layout whose root is the Toolbar itself, so getRoot and includeTitleBarToolBar
 * return the same object.
 */
public final class IncludeThemeTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar includeTitleBarToolBar;

  private IncludeThemeTitleLayoutBinding(@NonNull Toolbar rootView,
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
  public static IncludeThemeTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeThemeTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so parent only supplies layout params. It is added
    // afterwards on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.include_theme_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeThemeTitleLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup happens here. A root that is not a Toolbar throws ClassCastException.
    Toolbar includeTitleBarToolBar = (Toolbar) rootView;

    return new IncludeThemeTitleLayoutBinding((Toolbar) rootView, includeTitleBarToolBar);
  }
}
