/*
 * Binds the empty-state layout: an RConstraintLayout root holding an image and a text view. Both
 * inflate overloads inflate the layout and then hand the root to bind. bind finds the two
 * children, casts the root and returns an instance whose fields are all non-null, or throws naming
 * the first missing view.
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

public final class AbcEmptyLayoutHandheldBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView tvEmpty;

  private AbcEmptyLayoutHandheldBinding(@NonNull RConstraintLayout rootView,
      @NonNull ImageView ivEmpty, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbcEmptyLayoutHandheldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbcEmptyLayoutHandheldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the inflated view itself, which bind needs; a true
    // attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.abc_empty_layout_handheld, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbcEmptyLayoutHandheldBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its resource name.
    int id;
    missingId: {
      // id tracks the current lookup so the exception below can name whichever view was missing.
      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, R.id.iv_empty);
      if (ivEmpty == null) {
        break missingId;
      }

      // This text id comes from another package's R class than iv_empty; it is still looked up
      // under rootView.
      id = com.beizi.ad.R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, com.beizi.ad.R.id.tv_empty);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not an RConstraintLayout.
      return new AbcEmptyLayoutHandheldBinding((RConstraintLayout) rootView, ivEmpty, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
