/*
 * Gives typed access to the three required children of the handheld_item_dialog_select_emulator
 * layout and to its RConstraintLayout root. inflate builds the view tree and hands it to bind.
 * bind finds recommendedTv, sizeAndVersionTv and titleTv in that order and wraps them with the
 * root. The first child not found ends the call with a NullPointerException naming its id.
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
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public final class HandheldItemDialogSelectEmulatorBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final RTextView recommendedTv;

  @NonNull
  public final TextView sizeAndVersionTv;

  @NonNull
  public final TextView titleTv;

  private HandheldItemDialogSelectEmulatorBinding(@NonNull RConstraintLayout rootView,
      @NonNull RTextView recommendedTv, @NonNull TextView sizeAndVersionTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.recommendedTv = recommendedTv;
    this.sizeAndVersionTv = sizeAndVersionTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldItemDialogSelectEmulatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding whose root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldItemDialogSelectEmulatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attaching happens separately; a true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.handheld_item_dialog_select_emulator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldItemDialogSelectEmulatorBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends the block.
    int id;
    missingId: {
      id = R.id.recommendedTv;
      RTextView recommendedTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendedTv == null) {
        break missingId;
      }

      id = R.id.sizeAndVersionTv;
      TextView sizeAndVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeAndVersionTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be an RConstraintLayout or this cast throws ClassCastException; each child
      // only has to match its declared field type.
      return new HandheldItemDialogSelectEmulatorBinding((RConstraintLayout) rootView, recommendedTv,
          sizeAndVersionTv, titleTv);
    }
    // Example: in a layout without sizeAndVersionTv, id stays at R.id.sizeAndVersionTv, titleTv is
    // never looked up, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
