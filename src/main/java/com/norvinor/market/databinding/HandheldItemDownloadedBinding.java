/*
 * Holds typed references to the nine required children of the handheld_item_downloaded layout,
 * plus its RConstraintLayout root. Both inflate overloads inflate the layout and pass the result
 * to bind. bind looks up the children in field order and stops at the first absent one with a
 * NullPointerException carrying its resource name; otherwise it builds the binding through the
 * private constructor. Callers then use the public final fields directly, and these are never
 * reassigned.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.handheld.ui.widget.DownProgressBarFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.ruffian.library.widget.RConstraintLayout;

public final class HandheldItemDownloadedBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView iconView;

  /**
   * A second RConstraintLayout nested under the root; it is a separate view from rootView despite
   * sharing its class.
   */
  @NonNull
  public final RConstraintLayout leftLayout;

  @NonNull
  public final TextView sizeTv;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View splitLine;

  @NonNull
  public final DownProgressBarFrameLayout statusLayout;

  @NonNull
  public final ProgressBar statusView;

  /**
   * Only the RecyclerView reference is bound; no adapter or layout manager is set by this class.
   */
  @NonNull
  public final RecyclerView tagRv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView versionTv;

  private HandheldItemDownloadedBinding(@NonNull RConstraintLayout rootView,
      @NonNull ShapeableImageView iconView, @NonNull RConstraintLayout leftLayout,
      @NonNull TextView sizeTv, @NonNull View splitLine,
      @NonNull DownProgressBarFrameLayout statusLayout, @NonNull ProgressBar statusView,
      @NonNull RecyclerView tagRv, @NonNull TextView titleTv, @NonNull TextView versionTv) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.leftLayout = leftLayout;
    this.sizeTv = sizeTv;
    this.splitLine = splitLine;
    this.statusLayout = statusLayout;
    this.statusView = statusView;
    this.tagRv = tagRv;
    this.titleTv = titleTv;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldItemDownloadedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldItemDownloadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies the root's LayoutParams only; a true attachToParent with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.handheld_item_downloaded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldItemDownloadedBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends the block.
    int id;
    missingId: {
      id = R.id.iconView;
      ShapeableImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.leftLayout;
      // findChildViewById searches beneath the root and skips the root itself, so this finds the
      // nested layout even though the root has the same class.
      RConstraintLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.sizeTv;
      TextView sizeTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeTv == null) {
        break missingId;
      }

      id = R.id.splitLine;
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      DownProgressBarFrameLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.statusView;
      // findChildViewById returns an unchecked generic. A layout view of a class other than
      // com.norvinor.core.widget.ProgressBar fails with ClassCastException at this assignment, not
      // with a null.
      ProgressBar statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tagRv;
      RecyclerView tagRv = ViewBindings.findChildViewById(rootView, id);
      if (tagRv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.versionTv;
      TextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      // The root is cast to RConstraintLayout only after all nine lookups succeed; any other root
      // class throws ClassCastException here.
      return new HandheldItemDownloadedBinding((RConstraintLayout) rootView, iconView, leftLayout,
          sizeTv, splitLine, statusLayout, statusView, tagRv, titleTv, versionTv);
    }
    // Example: if tagRv and versionTv are both absent, the break at tagRv leaves id there, and the
    // message names only tagRv, as package:id/tagRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
