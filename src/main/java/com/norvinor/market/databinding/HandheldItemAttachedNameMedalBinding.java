/*
 * Binds the handheld_item_attached_name_medal layout: an RFrameLayout root holding one required
 * ImageView. The inflate overloads inflate the layout, optionally attach it, and hand the view to
 * bind. bind builds the binding only when the image is found under the root; otherwise it throws
 * with that id's resource name.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.ruffian.library.widget.RFrameLayout;

public final class HandheldItemAttachedNameMedalBinding implements ViewBinding {
  @NonNull
  private final com.ruffian.library.widget.RFrameLayout rootView;

  @NonNull
  public final ImageView medalImageView;

  private HandheldItemAttachedNameMedalBinding(
      @NonNull com.ruffian.library.widget.RFrameLayout rootView,
      @NonNull ImageView medalImageView) {
    this.rootView = rootView;
    this.medalImageView = medalImageView;
  }

  @Override
  @NonNull
  public com.ruffian.library.widget.RFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldItemAttachedNameMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldItemAttachedNameMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach so parent only supplies layout params. The explicit addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.handheld_item_attached_name_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldItemAttachedNameMedalBinding bind(@NonNull View rootView) {
    int id;
    // Single-lookup labeled block: a missing medalImageView breaks to the throw below, and finding
    // it reaches the return.
    missingId: {
      id = R.id.medalImageView;
      ImageView medalImageView = ViewBindings.findChildViewById(rootView, id);
      if (medalImageView == null) {
        break missingId;
      }

      // The cast requires the layout root to be an RFrameLayout, or it throws ClassCastException.
      return new HandheldItemAttachedNameMedalBinding((com.ruffian.library.widget.RFrameLayout) rootView, medalImageView);
    }
    // Reached only after a break. id still holds R.id.medalImageView, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
