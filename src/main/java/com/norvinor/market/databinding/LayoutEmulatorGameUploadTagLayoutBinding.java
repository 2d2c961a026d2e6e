/*
 * Binds a tag item layout with a ConstraintLayout root, a plain TextView used for closing and an
 * RTextView holding the name. Both inflate methods inflate this layout and call bind. bind can
 * also wrap a view inflated elsewhere, such as a recycled item. A binding is built only when both
 * children are found; otherwise the first missing one is reported.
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

public final class LayoutEmulatorGameUploadTagLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView closeView;

  @NonNull
  public final RTextView nameView;

  private LayoutEmulatorGameUploadTagLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutEmulatorGameUploadTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent, so the item is detached and has no container layout
    // params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmulatorGameUploadTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching lets a container shape the item's layout params;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_emulator_game_upload_tag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmulatorGameUploadTagLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.closeView;
      // findChildViewById searches under rootView, not the root itself, and gives null when the id
      // is absent.
      TextView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.nameView;
      // The found view must be an RTextView; a view of another class under this id makes the
      // assignment throw ClassCastException.
      RTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // Unlike the other layouts, this root is cast to ConstraintLayout, so a root of another type
      // fails here after both lookups pass.
      return new LayoutEmulatorGameUploadTagLayoutBinding((ConstraintLayout) rootView, closeView,
          nameView);
    }
    // id holds the first failed constant, closeView when both are missing, and getResourceName
    // turns it into the name carried by the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
