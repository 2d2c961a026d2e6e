/*
 * Wraps the handheld_item_search_keywords layout, whose whole tree is a single RTextView, so the
 * binding holds only the root and does no child lookups.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvinor.gamebox.R;
import com.ruffian.library.widget.RTextView;

public final class HandheldItemSearchKeywordsBinding implements ViewBinding {
  @NonNull
  private final RTextView rootView;

  private HandheldItemSearchKeywordsBinding(@NonNull RTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldItemSearchKeywordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldItemSearchKeywordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attaching happens through addView, and only when
    // requested.
    View root = inflater.inflate(R.layout.handheld_item_search_keywords, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldItemSearchKeywordsBinding bind(@NonNull View rootView) {
    // The explicit check gives a clear "rootView" message instead of a failure in the cast below.
    // A non-null root that is not an RTextView fails there with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HandheldItemSearchKeywordsBinding((RTextView) rootView);
  }
}
