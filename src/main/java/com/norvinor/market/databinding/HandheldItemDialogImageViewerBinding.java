/*
 * Binds the handheld_item_dialog_image_viewer layout: a FrameLayout root holding one required
 * MaterialLoadingView. Both inflate overloads delegate to bind, which searches the root for
 * loadingView. bind returns a binding only when that view is found; otherwise it throws with its
 * resource name.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.MaterialLoadingView;
import com.norvinor.gamebox.R;

public final class HandheldItemDialogImageViewerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialLoadingView loadingView;

  private HandheldItemDialogImageViewerBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialLoadingView loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldItemDialogImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldItemDialogImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach so parent only provides layout params. A true attachToParent with a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.handheld_item_dialog_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldItemDialogImageViewerBinding bind(@NonNull View rootView) {
    int id;
    // Single-lookup labeled block: a null loadingView breaks out to the throw, and finding it
    // reaches the return.
    missingId: {
      id = R.id.loadingView;
      MaterialLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout, or it throws
      // ClassCastException.
      return new HandheldItemDialogImageViewerBinding((FrameLayout) rootView, loadingView);
    }
    // id still holds R.id.loadingView here, so the exception names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
