/*
 * Binds the layout_sharing_upload_tag_layout resource: a ConstraintLayout root with two required
 * children, the TextView closeView and the library RTextView nameView. Both inflate methods hand
 * the new root to bind, which looks the children up in order and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.ruffian.library.widget.RTextView;

public final class LayoutSharingUploadTagLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView closeView;

  /**
   * An RTextView from the com.ruffian widget library; the view with this id must be that class or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final RTextView nameView;

  private LayoutSharingUploadTagLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView closeView, @NonNull RTextView nameView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSharingUploadTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSharingUploadTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params and must be non-null when attachToParent is true,
    // since it is dereferenced below.
    View root = inflater.inflate(R.layout.layout_sharing_upload_tag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSharingUploadTagLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      // closeView is checked before nameView, so if both are missing the message names closeView.
      id = R.id.closeView;
      TextView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.nameView;
      RTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      return new LayoutSharingUploadTagLayoutBinding((ConstraintLayout) rootView, closeView,
          nameView);
    }
    // A missing nameView yields a message ending in id/nameView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
