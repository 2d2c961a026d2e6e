/*
 * Typed access to the fragment_dialog_kid_mode layout: a ConstraintLayout root holding two
 * ProgressBar controls, two hint TextViews and an ImageView. inflate builds the tree and passes it
 * to bind, which looks up the five children in a fixed order and stops at the first one that is
 * missing.
 */
package com.norvinor.market.databinding;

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

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;

public final class FragmentDialogKidModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ProgressBar here is the widget from com.norvinor.core.widget, not the platform class; the same
   * holds for exitView.
   */
  @NonNull
  public final ProgressBar confirmView;

  @NonNull
  public final ProgressBar exitView;

  @NonNull
  public final TextView hintTextView1;

  @NonNull
  public final TextView hintTextView2;

  @NonNull
  public final ImageView imageView;

  private FragmentDialogKidModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar confirmView, @NonNull ProgressBar exitView,
      @NonNull TextView hintTextView1, @NonNull TextView hintTextView2,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.confirmView = confirmView;
    this.exitView = exitView;
    this.hintTextView1 = hintTextView1;
    this.hintTextView2 = hintTextView2;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogKidModeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogKidModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching is done separately and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dialog_kid_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogKidModeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run confirmView, exitView, hintTextView1, hintTextView2, imageView. If, say,
    // hintTextView1 and imageView were both missing, the error names only hintTextView1, since the
    // block is left at the first failure.
    missingId: {
      id = R.id.confirmView;
      ProgressBar confirmView = ViewBindings.findChildViewById(rootView, id);
      if (confirmView == null) {
        break missingId;
      }

      id = R.id.exitView;
      ProgressBar exitView = ViewBindings.findChildViewById(rootView, id);
      if (exitView == null) {
        break missingId;
      }

      id = R.id.hintTextView1;
      TextView hintTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (hintTextView1 == null) {
        break missingId;
      }

      id = R.id.hintTextView2;
      TextView hintTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (hintTextView2 == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentDialogKidModeBinding((ConstraintLayout) rootView, confirmView, exitView,
          hintTextView1, hintTextView2, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
