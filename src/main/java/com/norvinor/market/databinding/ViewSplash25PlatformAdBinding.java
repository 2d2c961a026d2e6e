/*
 * Binds the view_splash_25_platform_ad layout, whose views are inflated straight into a
 * caller-supplied parent, exposing an ImageView and an RLinearLayout as public fields. inflate
 * requires a non-null parent, attaches the layout to it and binds the parent, so getRoot returns
 * that parent. bind looks up imageView and then jumpView, and throws a NullPointerException naming
 * the first one that is absent.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.ruffian.library.widget.RLinearLayout;

public final class ViewSplash25PlatformAdBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RLinearLayout jumpView;

  private ViewSplash25PlatformAdBinding(@NonNull View rootView, @NonNull ImageView imageView,
      @NonNull RLinearLayout jumpView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.jumpView = jumpView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSplash25PlatformAdBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the views become parent's children and the
    // returned view is not needed.
    inflater.inflate(R.layout.view_splash_25_platform_ad, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSplash25PlatformAdBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.jumpView;
      RLinearLayout jumpView = ViewBindings.findChildViewById(rootView, id);
      if (jumpView == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View that contains both ids is accepted.
      return new ViewSplash25PlatformAdBinding(rootView, imageView, jumpView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
