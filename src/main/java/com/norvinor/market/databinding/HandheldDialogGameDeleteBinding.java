/*
 * Holds typed references to the views of the handheld_dialog_game_delete layout: a title and
 * message area, a keep-save-state check box, confirm and cancel buttons, and a deleting area with
 * a progress bar and two texts. inflate builds the layout and passes its root to bind; bind finds
 * the ten child views by id in a fixed order and stops at the first one missing, throwing with its
 * resource name. The message area and the deleting area are both required, whatever the dialog
 * shows at a given moment.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.customView.SmoothCheckBox;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class HandheldDialogGameDeleteBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as RLinearLayout rather than a plain View.
   */
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RTextView cancelButton;

  @NonNull
  public final LinearLayout deletingLayout;

  @NonNull
  public final ProgressBar deletingProgressBar;

  @NonNull
  public final TextView deletingTv;

  @NonNull
  public final RTextView ensureButton;

  @NonNull
  public final SmoothCheckBox keepSaveStateCb;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final TextView titleView;

  private HandheldDialogGameDeleteBinding(@NonNull RLinearLayout rootView,
      @NonNull RTextView cancelButton, @NonNull LinearLayout deletingLayout,
      @NonNull ProgressBar deletingProgressBar, @NonNull TextView deletingTv,
      @NonNull RTextView ensureButton, @NonNull SmoothCheckBox keepSaveStateCb,
      @NonNull LinearLayout messageLayout, @NonNull TextView messageView,
      @NonNull TextView progressTv, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.deletingLayout = deletingLayout;
    this.deletingProgressBar = deletingProgressBar;
    this.deletingTv = deletingTv;
    this.ensureButton = ensureButton;
    this.keepSaveStateCb = keepSaveStateCb;
    this.messageLayout = messageLayout;
    this.messageView = messageView;
    this.progressTv = progressTv;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldDialogGameDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root has no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldDialogGameDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's root, the view bind
    // expects; the parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.handheld_dialog_game_delete, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldDialogGameDeleteBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancelButton;
      RTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        // Leaves the labeled block at once, so no lookup after a missing view runs and id still
        // names the one that failed.
        break missingId;
      }

      id = R.id.deletingLayout;
      LinearLayout deletingLayout = ViewBindings.findChildViewById(rootView, id);
      if (deletingLayout == null) {
        break missingId;
      }

      id = R.id.deletingProgressBar;
      // ProgressBar here is com.norvinor.core.widget.ProgressBar, not android.widget.ProgressBar. A
      // view of another class under this id fails at this assignment with ClassCastException.
      ProgressBar deletingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (deletingProgressBar == null) {
        break missingId;
      }

      id = R.id.deletingTv;
      TextView deletingTv = ViewBindings.findChildViewById(rootView, id);
      if (deletingTv == null) {
        break missingId;
      }

      id = R.id.ensureButton;
      RTextView ensureButton = ViewBindings.findChildViewById(rootView, id);
      if (ensureButton == null) {
        break missingId;
      }

      id = R.id.keepSaveStateCb;
      SmoothCheckBox keepSaveStateCb = ViewBindings.findChildViewById(rootView, id);
      if (keepSaveStateCb == null) {
        break missingId;
      }

      id = R.id.messageLayout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.messageView;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.progressTv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast of rootView happens only once all ten views were found; a root that is not an
      // RLinearLayout throws ClassCastException here.
      return new HandheldDialogGameDeleteBinding((RLinearLayout) rootView, cancelButton, deletingLayout,
          deletingProgressBar, deletingTv, ensureButton, keepSaveStateCb, messageLayout, messageView,
          progressTv, titleView);
    }
    // For example, if keepSaveStateCb is absent, the earlier five lookups succeed, id holds
    // R.id.keepSaveStateCb, and its resource name ends the message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
