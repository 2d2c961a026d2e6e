/*
 * Binds the dialog_normal layout: a ConstraintLayout root with two RTextView buttons, a
 * SmoothCheckBox and two TextViews for title and message. inflate creates the views and delegates
 * to bind, which finds all five children by id and returns them as final fields. When any of them
 * is missing, bind throws, naming the first absent id, so a returned binding always has every
 * field set.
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
import com.norvinor.market.ui.widget.customView.SmoothCheckBox;
import com.ruffian.library.widget.RTextView;

public final class DialogNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
   * Kept private; bind validates each view before calling it.
   */
  private DialogNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull RTextView cancelButton, @NonNull SmoothCheckBox checkbox,
      @NonNull RTextView ensureButton, @NonNull TextView messageView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.checkbox = checkbox;
    this.ensureButton = ensureButton;
    this.messageView = messageView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, giving the root no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root, which bind needs; passing true
    // would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_normal, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNormalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cancel, checkbox, ensure, message, title; the first null breaks out
    // with id naming that view, so later views are not searched.
    missingId: {
      id = R.id.cancelButton;
      RTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The checkbox id is read from a different package's R class than the other ids in this
      // method; matching uses only its int value.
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

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new DialogNormalBinding((ConstraintLayout) rootView, cancelButton, checkbox,
          ensureButton, messageView, titleView);
    }
    // getResourceName gives a "package:type/name" form of the failed id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
