/*
 * Wraps the twelve required views of a delete dialog as final fields on an RConstraintLayout root:
 * a title, message and tip, two SmoothCheckBox options, a deleting layout and three ProgressBar
 * widgets. Either inflate overload or a direct bind call leads to bind, which checks the ids in
 * field order. It constructs the binding only after all twelve are found. The first missing id
 * aborts the search and becomes a NullPointerException naming that resource.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.customView.SmoothCheckBox;
import com.ruffian.library.widget.RConstraintLayout;

public final class GameDialogFragmentDeleteBinding implements ViewBinding {
  /**
   * Typed as RConstraintLayout, so getRoot hands callers that type without a cast.
   */
  @NonNull
  private final RConstraintLayout rootView;

  /**
   * cancelView, ensureView and progressBar all share the core ProgressBar type and differ only by
   * the id used for each in bind.
   */
  @NonNull
  public final ProgressBar cancelView;

  @NonNull
  public final FrameLayout contentLayout;

  /**
   * deleteFileCheckBox and saveArchiveCheckBox are both SmoothCheckBox and, like the progress
   * bars, are matched to their fields by id alone.
   */
  @NonNull
  public final SmoothCheckBox deleteFileCheckBox;

  @NonNull
  public final LinearLayout deletingLayout;

  @NonNull
  public final ProgressBar ensureView;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SmoothCheckBox saveArchiveCheckBox;

  @NonNull
  public final TextView tipView;

  @NonNull
  public final TextView titleView;

  /**
   * Private, so instances exist only through bind, where each of these twelve views has already
   * passed its null check.
   */
  private GameDialogFragmentDeleteBinding(@NonNull RConstraintLayout rootView,
      @NonNull ProgressBar cancelView, @NonNull FrameLayout contentLayout,
      @NonNull SmoothCheckBox deleteFileCheckBox, @NonNull LinearLayout deletingLayout,
      @NonNull ProgressBar ensureView, @NonNull LinearLayout messageLayout,
      @NonNull TextView messageView, @NonNull ProgressBar progressBar,
      @NonNull SmoothCheckBox saveArchiveCheckBox, @NonNull TextView tipView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.contentLayout = contentLayout;
    this.deleteFileCheckBox = deleteFileCheckBox;
    this.deletingLayout = deletingLayout;
    this.ensureView = ensureView;
    this.messageLayout = messageLayout;
    this.messageView = messageView;
    this.progressBar = progressBar;
    this.saveArchiveCheckBox = saveArchiveCheckBox;
    this.tipView = tipView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDialogFragmentDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not applied, and the caller must attach
    // the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDialogFragmentDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so inflate returns the root itself; a given parent still shapes the
    // root's layout parameters before addView runs.
    View root = inflater.inflate(R.layout.game_dialog_fragment_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDialogFragmentDeleteBinding bind(@NonNull View rootView) {
    int id;
    // Every break jumps past the constructor to the shared throw, with id left on the failing
    // lookup; if both messageView and titleView were missing, only messageView would be named.
    missingId: {
      id = R.id.cancelView;
      ProgressBar cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.deleteFileCheckBox;
      SmoothCheckBox deleteFileCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (deleteFileCheckBox == null) {
        break missingId;
      }

      id = R.id.deletingLayout;
      LinearLayout deletingLayout = ViewBindings.findChildViewById(rootView, id);
      if (deletingLayout == null) {
        break missingId;
      }

      id = R.id.ensureView;
      ProgressBar ensureView = ViewBindings.findChildViewById(rootView, id);
      if (ensureView == null) {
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.saveArchiveCheckBox;
      SmoothCheckBox saveArchiveCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (saveArchiveCheckBox == null) {
        break missingId;
      }

      id = R.id.tipView;
      TextView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast needs the layout root to be an RConstraintLayout; otherwise ClassCastException is
      // thrown here, after all twelve lookups succeed.
      return new GameDialogFragmentDeleteBinding((RConstraintLayout) rootView, cancelView,
          contentLayout, deleteFileCheckBox, deletingLayout, ensureView, messageLayout, messageView,
          progressBar, saveArchiveCheckBox, tipView, titleView);
    }
    // getResourceName maps the failed id to its package:type/entry form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
