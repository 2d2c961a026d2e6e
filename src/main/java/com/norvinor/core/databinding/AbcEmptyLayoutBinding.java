/*
 * Holds typed references to the empty-page layout's ConstraintLayout root and its two child views.
 * Callers either use one of the inflate overloads, which inflate the layout and end in bind, or
 * call bind on a view that is already inflated. bind looks up each child by id and builds the
 * holder only when both are found.
 */
package com.norvinor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.R;

/**
 * Views of abc_empty_layout: the empty-page image and its tip text. The image sits in the ConstraintLayout root,
 * so its vertical bias can be set.
 */
public final class AbcEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private, so instances come only from bind, after both views have been found.
   */
  private AbcEmptyLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEmpty, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbcEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbcEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent still supplies layout params while the returned
    // view stays the layout's own root; attaching is done separately below, and attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.abc_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbcEmptyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so a break names exactly the view that was missing; lookups run
    // in order, so with both views absent only iv_empty is reported.
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new AbcEmptyLayoutBinding((ConstraintLayout) rootView, ivEmpty, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
