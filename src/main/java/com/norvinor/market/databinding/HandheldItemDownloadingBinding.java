/*
 * Binds the handheld_item_downloading layout. It shares iconView, leftLayout, sizeTv,
 * statusLayout, statusView and titleTv with the downloaded binding, and has progressBar and
 * speedTv where that one has splitLine, tagRv and versionTv. Either inflate call routes to bind,
 * which resolves eight children in field order and throws a NullPointerException naming the first
 * absent id. Otherwise it casts the root to RConstraintLayout before calling the private
 * constructor. The binding keeps no other state; each field is final and points into the one
 * inflated tree.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.ruffian.library.widget.RConstraintLayout;

public final class HandheldItemDownloadingBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView iconView;

  @NonNull
  public final RConstraintLayout leftLayout;

  /**
   * Shares its class with statusView, but each is bound by its own id, so they are separate views
   * only if the layout gives them distinct ids.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView sizeTv;

  /**
   * Declared as a plain TextView, so any TextView subclass under this id is accepted.
   */
  @NonNull
  public final TextView speedTv;

  @NonNull
  public final DownProgressBarFrameLayout statusLayout;

  @NonNull
  public final ProgressBar statusView;

  @NonNull
  public final TextView titleTv;

  private HandheldItemDownloadingBinding(@NonNull RConstraintLayout rootView,
      @NonNull ShapeableImageView iconView, @NonNull RConstraintLayout leftLayout,
      @NonNull ProgressBar progressBar, @NonNull TextView sizeTv, @NonNull TextView speedTv,
      @NonNull DownProgressBarFrameLayout statusLayout, @NonNull ProgressBar statusView,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.leftLayout = leftLayout;
    this.progressBar = progressBar;
    this.sizeTv = sizeTv;
    this.speedTv = speedTv;
    this.statusLayout = statusLayout;
    this.statusView = statusView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldItemDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached binding; the root has no parent layout params until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldItemDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lends its LayoutParams without attaching; attachment follows only when
    // requested, and then parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.handheld_item_downloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldItemDownloadingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends the block.
    int id;
    missingId: {
      id = R.id.iconView;
      ShapeableImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.leftLayout;
      RConstraintLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // progressBar and statusView are both com.norvinor.core.widget.ProgressBar. The lookup result is
      // cast unchecked, so a different view class fails here with ClassCastException rather than
      // breaking out.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sizeTv;
      TextView sizeTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeTv == null) {
        break missingId;
      }

      id = R.id.speedTv;
      TextView speedTv = ViewBindings.findChildViewById(rootView, id);
      if (speedTv == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      DownProgressBarFrameLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.statusView;
      // Same unchecked assignment as progressBar above: a wrong view class throws
      // ClassCastException rather than reaching the null check.
      ProgressBar statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast of rootView happens last, so a root of the wrong class throws ClassCastException
      // only once every child has been found.
      return new HandheldItemDownloadingBinding((RConstraintLayout) rootView, iconView, leftLayout,
          progressBar, sizeTv, speedTv, statusLayout, statusView, titleTv);
    }
    // Example: with speedTv missing, id is R.id.speedTv at the break, and statusLayout, statusView
    // and titleTv are not checked before the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
