/*
 * Binds the handheld_item_category_footer layout: a LinearLayout root with two required RTextView
 * children, ensureView and resetView. Inflation goes through either inflate overload into bind,
 * which looks the children up in that order. bind builds the binding only when both are present,
 * so neither field is ever null.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.ruffian.library.widget.RTextView;

public final class HandheldItemCategoryFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RTextView ensureView;

  @NonNull
  public final RTextView resetView;

  private HandheldItemCategoryFooterBinding(@NonNull LinearLayout rootView,
      @NonNull RTextView ensureView, @NonNull RTextView resetView) {
    this.rootView = rootView;
    this.ensureView = ensureView;
    this.resetView = resetView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldItemCategoryFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldItemCategoryFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to parent only on request; attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.handheld_item_category_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldItemCategoryFooterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and stop at the first miss. If ensureView is absent, resetView is never
    // searched and the error names ensureView.
    missingId: {
      id = R.id.ensureView;
      RTextView ensureView = ViewBindings.findChildViewById(rootView, id);
      if (ensureView == null) {
        break missingId;
      }

      id = R.id.resetView;
      RTextView resetView = ViewBindings.findChildViewById(rootView, id);
      if (resetView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new HandheldItemCategoryFooterBinding((LinearLayout) rootView, ensureView, resetView);
    }
    // Converts the id left in id after the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
