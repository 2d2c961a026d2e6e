package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.google.android.material.appbar.AppBarLayout;

public final class IncludeTitleBarLayoutWithImageBackgroundBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView titleImageBackgroundView;

  private IncludeTitleBarLayoutWithImageBackgroundBinding(@NonNull View rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView titleImageBackgroundView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.titleImageBackgroundView = titleImageBackgroundView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTitleBarLayoutWithImageBackgroundBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.include_title_bar_layout_with_image_background, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeTitleBarLayoutWithImageBackgroundBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The app bar is checked before the image view, so when both are absent the exception names
    // the app bar's id. When the block is left early, id holds the last id tried.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.titleImageBackgroundView;
      ImageView titleImageBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (titleImageBackgroundView == null) {
        break missingId;
      }

      return new IncludeTitleBarLayoutWithImageBackgroundBinding((View) rootView, appBarLayout,
          titleImageBackgroundView);
    }
    // getResourceName only formats the message. It turns the integer id that failed into its
    // resource name, so the thrown error reads as a name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
