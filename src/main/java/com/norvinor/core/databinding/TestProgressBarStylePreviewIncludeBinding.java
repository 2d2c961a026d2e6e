/*
 * Wraps the LinearLayout root of test_progress_bar_style_preview_include without referencing any
 * child view. Both inflate overloads end in bind, which rejects a null view and casts it, and
 * getRoot hands the same view back.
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

public final class TestProgressBarStylePreviewIncludeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TestProgressBarStylePreviewIncludeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestProgressBarStylePreviewIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestProgressBarStylePreviewIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true it must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.test_progress_bar_style_preview_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestProgressBarStylePreviewIncludeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another view type fails this cast with ClassCastException.
    return new TestProgressBarStylePreviewIncludeBinding((LinearLayout) rootView);
  }
}
