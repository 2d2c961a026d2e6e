/*
 * Binds handheld_item_game_detail_tag, whose whole layout is a single RTextView root with no child
 * lookups, so the holder keeps only that root.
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

public final class HandheldItemGameDetailTagBinding implements ViewBinding {
  @NonNull
  private final RTextView rootView;

  private HandheldItemGameDetailTagBinding(@NonNull RTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldItemGameDetailTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldItemGameDetailTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the RTextView itself; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.handheld_item_game_detail_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldItemGameDetailTagBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView; otherwise the cast throws
    // ClassCastException unless the root is an RTextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HandheldItemGameDetailTagBinding((RTextView) rootView);
  }
}
