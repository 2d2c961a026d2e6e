/*
 * Binds handheld_item_dialog_center_list_style_1, whose root is an RTextView. bind null-checks and
 * casts that root, then stores it as both rootView and tv, so the two fields refer to the same
 * view. The inflate overloads only inflate the layout, optionally attach it, and delegate to bind.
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

public final class HandheldItemDialogCenterListStyle1Binding implements ViewBinding {
  @NonNull
  private final RTextView rootView;

  /**
   * Holds the same object as rootView, exposed under a field name for callers.
   */
  @NonNull
  public final RTextView tv;

  private HandheldItemDialogCenterListStyle1Binding(@NonNull RTextView rootView,
      @NonNull RTextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldItemDialogCenterListStyle1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldItemDialogCenterListStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. Attachment happens below and requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.handheld_item_dialog_center_list_style_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldItemDialogCenterListStyle1Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup: the root is the text view, and a root of another type throws
    // ClassCastException.
    RTextView textView = (RTextView) rootView;

    return new HandheldItemDialogCenterListStyle1Binding((RTextView) rootView, textView);
  }
}
