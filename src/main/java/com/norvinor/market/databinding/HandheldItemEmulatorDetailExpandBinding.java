/*
 * Binds the one-child expand layout. inflate loads handheld_item_emulator_detail_expand without
 * attaching it, adds it to the parent by hand when asked, and calls bind. bind checks for expandTv
 * before building the object around the RFrameLayout root. If expandTv is absent, binding fails
 * with a NullPointerException that names that ID.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RTextView;

public final class HandheldItemEmulatorDetailExpandBinding implements ViewBinding {
  @NonNull
  private final RFrameLayout rootView;

  @NonNull
  public final RTextView expandTv;

  private HandheldItemEmulatorDetailExpandBinding(@NonNull RFrameLayout rootView,
      @NonNull RTextView expandTv) {
    this.rootView = rootView;
    this.expandTv = expandTv;
  }

  @Override
  @NonNull
  public RFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldItemEmulatorDetailExpandBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldItemEmulatorDetailExpandBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root rather than parent.
    View root = inflater.inflate(R.layout.handheld_item_emulator_detail_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldItemEmulatorDetailExpandBinding bind(@NonNull View rootView) {
    int id;
    // Even with a single lookup, the labeled block keeps the same failure path: a break leaves id
    // set to R.id.expandTv for the message.
    missingId: {
      id = R.id.expandTv;
      RTextView expandTv = ViewBindings.findChildViewById(rootView, id);
      if (expandTv == null) {
        break missingId;
      }

      return new HandheldItemEmulatorDetailExpandBinding((RFrameLayout) rootView, expandTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
