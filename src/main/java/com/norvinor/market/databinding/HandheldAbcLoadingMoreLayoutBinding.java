/*
 * Wraps the handheld_abc_loading_more_layout layout: an RLinearLayout root holding a ProgressBar.
 * inflate reads the layout, optionally attaches it, and calls bind. bind finds the progress bar by
 * the loading_progress ID and stores it with the root.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beizi.ad.R;
import com.ruffian.library.widget.RLinearLayout;

public final class HandheldAbcLoadingMoreLayoutBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  /**
   * Never null once constructed, because bind throws before construction if the progress bar is
   * absent.
   */
  @NonNull
  public final ProgressBar loadingProgress;

  private HandheldAbcLoadingMoreLayoutBinding(@NonNull RLinearLayout rootView,
      @NonNull ProgressBar loadingProgress) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldAbcLoadingMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldAbcLoadingMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflated view, not the parent, becomes root; a non-null parent still
    // supplies layout params.
    View root = inflater.inflate(com.norvinor.gamebox.R.layout.handheld_abc_loading_more_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldAbcLoadingMoreLayoutBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, R.id.loading_progress);
      if (loadingProgress == null) {
        break missingId;
      }

      return new HandheldAbcLoadingMoreLayoutBinding((RLinearLayout) rootView, loadingProgress);
    }
    // Turns the numeric ID into its full resource name for the message, in the form
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
