/*
 * Wraps the handheld_abc_loading_layout layout: an RFrameLayout root holding a MaterialLoadingView
 * with ID iv_loading. inflate reads the layout, optionally attaches it, and calls bind. bind finds
 * the loading view among the root's descendants and stores both views.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.MaterialLoadingView;
import com.norvinor.gamebox.R;
import com.ruffian.library.widget.RFrameLayout;

public final class HandheldAbcLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final RFrameLayout rootView;

  /**
   * Found by the iv_loading ID; bind throws instead of leaving it null.
   */
  @NonNull
  public final MaterialLoadingView ivLoading;

  private HandheldAbcLoadingLayoutBinding(@NonNull RFrameLayout rootView,
      @NonNull MaterialLoadingView ivLoading) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
  }

  @Override
  @NonNull
  public RFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldAbcLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldAbcLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation, so root is the layout's top view; a non-null parent only
    // supplies layout params.
    View root = inflater.inflate(com.norvinor.gamebox.R.layout.handheld_abc_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldAbcLoadingLayoutBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_loading;
      // If a view with this ID exists but has another type, the assignment throws
      // ClassCastException.
      MaterialLoadingView ivLoading = ViewBindings.findChildViewById(rootView, R.id.iv_loading);
      if (ivLoading == null) {
        break missingId;
      }

      // The root must be an RFrameLayout or the cast throws.
      return new HandheldAbcLoadingLayoutBinding((RFrameLayout) rootView, ivLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
