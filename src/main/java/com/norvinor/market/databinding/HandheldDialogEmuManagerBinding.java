/*
 * Binds the six views of the emulator-manager dialog layout under an RLinearLayout root: two
 * ProgressBar instances, a DownProgressBarFrameLayout and three text views. Callers get an
 * instance from inflate, which builds R.layout.handheld_dialog_emu_manager and passes its root on,
 * or from bind on an existing tree. bind checks each id in a fixed order and calls the constructor
 * only when every lookup has succeeded, so no field of a binding is null. A missing view produces
 * a NullPointerException naming it.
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

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.handheld.ui.widget.DownProgressBarFrameLayout;
import com.ruffian.library.widget.RLinearLayout;

public final class HandheldDialogEmuManagerBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final ProgressBar downloadProgressBar;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final DownProgressBarFrameLayout statusLayout;

  /**
   * statusView and downloadProgressBar share the ProgressBar type but are separate views found
   * under different ids.
   */
  @NonNull
  public final ProgressBar statusView;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView titleTv;

  private HandheldDialogEmuManagerBinding(@NonNull RLinearLayout rootView,
      @NonNull ProgressBar downloadProgressBar, @NonNull TextView progressTv,
      @NonNull DownProgressBarFrameLayout statusLayout, @NonNull ProgressBar statusView,
      @NonNull TextView tipTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.downloadProgressBar = downloadProgressBar;
    this.progressTv = progressTv;
    this.statusLayout = statusLayout;
    this.statusView = statusView;
    this.tipTv = tipTv;
    this.titleTv = titleTv;
  }

  /**
   * Narrows the ViewBinding return type to RLinearLayout.
   */
  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldDialogEmuManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldDialogEmuManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The false flag keeps the returned view as the layout
    // root, so bind receives it rather than parent.
    View root = inflater.inflate(R.layout.handheld_dialog_emu_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldDialogEmuManagerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // id is reassigned before each lookup, so the throw below reports the view that failed. When
    // all six views are present, control reaches the return and never leaves the block by break.
    missingId: {
      id = R.id.downloadProgressBar;
      ProgressBar downloadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressBar == null) {
        break missingId;
      }

      id = R.id.progressTv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      DownProgressBarFrameLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.statusView;
      ProgressBar statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tipTv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new HandheldDialogEmuManagerBinding((RLinearLayout) rootView, downloadProgressBar,
          progressTv, statusLayout, statusView, tipTv, titleTv);
    }
    // Resolves the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
