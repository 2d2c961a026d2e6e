package com.norvinor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.R;

/**
 * The layout's views are added straight into the caller's parent, and that parent then serves as
 * the binding's root.
 */
public final class IncludeWhiteThemeStatusBarLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View includeTitleBarStatusPlaceView;

  private IncludeWhiteThemeStatusBarLayoutBinding(@NonNull View rootView,
      @NonNull View includeTitleBarStatusPlaceView) {
    this.rootView = rootView;
    this.includeTitleBarStatusPlaceView = includeTitleBarStatusPlaceView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWhiteThemeStatusBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached into parent, and the placeholder is then found among parent's
    // children. parent must therefore be non-null.
    inflater.inflate(R.layout.include_white_theme_status_bar_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeWhiteThemeStatusBarLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before its check, so a break leaves id naming the first missing view for
    // the exception below.
    missingId: {
      id = R.id.includeTitleBarStatusPlaceView;
      View includeTitleBarStatusPlaceView = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarStatusPlaceView == null) {
        break missingId;
      }

      return new IncludeWhiteThemeStatusBarLayoutBinding((View) rootView,
          includeTitleBarStatusPlaceView);
    }
    // getResourceName turns the int id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
