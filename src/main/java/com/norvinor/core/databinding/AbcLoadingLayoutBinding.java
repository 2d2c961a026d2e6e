/*
 * Wraps the loading layout's FrameLayout root and its MaterialLoadingView. They are obtained
 * either by inflating the layout or by binding a view that is already inflated. Every path ends in
 * bind, which throws if the indicator is absent.
 */
package com.norvinor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.R;
import com.norvinor.core.widget.MaterialLoadingView;

/**
 * Views of abc_loading_layout: the loading indicator over the page.
 */
public final class AbcLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialLoadingView ivLoading;

  private AbcLoadingLayoutBinding(@NonNull FrameLayout rootView, @NonNull MaterialLoadingView ivLoading) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbcLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbcLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.abc_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbcLoadingLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_loading;
      MaterialLoadingView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      // The cast needs the given view to be the layout's FrameLayout root; any other root type
      // throws ClassCastException.
      return new AbcLoadingLayoutBinding((FrameLayout) rootView, ivLoading);
    }
    // Reached only through the break, when iv_loading was not found; the message carries its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
