/*
 * Wraps the LinearLayout root of test_progress_bar_style_preview and keeps no child references, so
 * binding only checks the root and casts it. inflate builds the tree and passes it to bind, and
 * getRoot returns that same view.
 */
package com.norvinor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvinor.core.R;

public final class TestProgressBarStylePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TestProgressBarStylePreviewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestProgressBarStylePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestProgressBarStylePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView makes sure the bound view is the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.test_progress_bar_style_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestProgressBarStylePreviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LinearLayout throws ClassCastException.
    return new TestProgressBarStylePreviewBinding((LinearLayout) rootView);
  }
}
