/*
 * Gives typed, non-null access to the five child views of the handheld_dialog_normal layout, under
 * an RConstraintLayout root. They are two RTextView buttons, a SmoothCheckBox, and title and
 * message TextViews. inflate inflates the layout and hands its root to bind, which can also be
 * used on a view inflated elsewhere. bind finds the children in a fixed order and throws on the
 * first missing one, so a binding exists only when all five are present.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.customView.SmoothCheckBox;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public final class HandheldDialogNormalBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final RTextView cancelButton;

  @NonNull
  public final SmoothCheckBox checkbox;

  @NonNull
  public final RTextView ensureButton;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView titleView;

  /**
   * Private, so every field is set from a bind call that succeeded.
   */
  private HandheldDialogNormalBinding(@NonNull RConstraintLayout rootView,
      @NonNull RTextView cancelButton, @NonNull SmoothCheckBox checkbox,
      @NonNull RTextView ensureButton, @NonNull TextView messageView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.checkbox = checkbox;
    this.ensureButton = ensureButton;
    this.messageView = messageView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldDialogNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldDialogNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is done separately below, so bind receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.handheld_dialog_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldDialogNormalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancelButton;
      RTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // Unlike the other ids, this one is read from another package's R class rather than the
      // app's own R.
      id = com.beizi.ad.R.id.checkbox;
      SmoothCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.ensureButton;
      RTextView ensureButton = ViewBindings.findChildViewById(rootView, id);
      if (ensureButton == null) {
        break missingId;
      }

      id = R.id.messageView;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not an RConstraintLayout.
      return new HandheldDialogNormalBinding((RConstraintLayout) rootView, cancelButton, checkbox,
          ensureButton, messageView, titleView);
    }
    // id holds the lookup that failed. If cancelButton and checkbox are found but ensureButton is
    // not, the later lookups never run and the message names ensureButton's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
