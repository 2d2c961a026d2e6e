/*
 * Wraps the handheld_abc_loading_error_layout layout, which consists of a single RTextView root
 * with no child lookups. inflate reads the layout, optionally attaches it, and delegates to bind,
 * which only checks for null and casts.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ruffian.library.widget.RTextView;

public final class HandheldAbcLoadingErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final RTextView rootView;

  private HandheldAbcLoadingErrorLayoutBinding(@NonNull RTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldAbcLoadingErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldAbcLoadingErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so the returned root is the text view rather than the parent; attaching
    // happens explicitly afterwards.
    View root = inflater.inflate(com.norvinor.gamebox.R.layout.handheld_abc_loading_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldAbcLoadingErrorLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's top view is not an RTextView.
    return new HandheldAbcLoadingErrorLayoutBinding((RTextView) rootView);
  }
}
