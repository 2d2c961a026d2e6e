/*
 * Binds the error-state layout: an RConstraintLayout root holding an image and a text view. Both
 * inflate overloads inflate the layout without attaching it, optionally add it to the parent, and
 * call bind. bind looks up iv_error and then tv_error, and either returns an instance with both
 * set or throws naming the first one absent.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.ruffian.library.widget.RConstraintLayout;

public final class AbcErrorLayoutHandheldBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final TextView tvError;

  private AbcErrorLayoutHandheldBinding(@NonNull RConstraintLayout rootView,
      @NonNull ImageView ivError, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.ivError = ivError;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbcErrorLayoutHandheldBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root carries no layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbcErrorLayoutHandheldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive layout params; attaching separately keeps root as the
    // inflated view rather than the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.abc_error_layout_handheld, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbcErrorLayoutHandheldBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its resource name.
    int id;
    missingId: {
      // Lookups run in order; id is set before each one so a break leaves it pointing at the
      // missing view.
      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, R.id.iv_error);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, R.id.tv_error);
      if (tvError == null) {
        break missingId;
      }

      // The root must be an RConstraintLayout, or this cast throws ClassCastException.
      return new AbcErrorLayoutHandheldBinding((RConstraintLayout) rootView, ivError, tvError);
    }
    // Example: if tv_error is absent, id is R.id.tv_error and the message names it in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
