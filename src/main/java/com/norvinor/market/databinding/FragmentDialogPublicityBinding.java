/*
 * Typed access to the fragment_dialog_publicity layout, a ConstraintLayout root with a close
 * TextView and an ImageView. inflate creates the tree, and bind checks that both children exist
 * before building the binding.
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

import com.norvinor.gamebox.R;

public final class FragmentDialogPublicityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView closeView;

  @NonNull
  public final ImageView imageView;

  private FragmentDialogPublicityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView closeView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogPublicityBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation without a parent; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogPublicityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the root to parent only on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_publicity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogPublicityBinding bind(@NonNull View rootView) {
    int id;
    // closeView is looked up first, so if both views are missing the error names closeView.
    missingId: {
      id = R.id.closeView;
      TextView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and another root type throws ClassCastException
      // here.
      return new FragmentDialogPublicityBinding((ConstraintLayout) rootView, closeView, imageView);
    }
    // The message carries the full resource name of whichever id the block stopped at.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
