/*
 * Gives typed access to the six children of the recent-play item layout under a LinearLayout root:
 * a cover container, a cover image, a default icon, an EmuGameDownloadingStatusView, a name text
 * and a platform text. inflate creates the tree and hands it to bind. bind resolves the children
 * in constructor order and returns an instance only when every one exists; otherwise it throws
 * NullPointerException with the first absent id's resource name. All fields are final and set once
 * in the private constructor, so a binding always refers to one fixed view tree.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.norvinor.market.handheld.ui.widget.EmuGameDownloadingStatusView;
import com.google.android.material.imageview.ShapeableImageView;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public final class HandheldItemRecentPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * coverLayout and coverView are looked up independently by id. The code does not check that one
   * contains the other.
   */
  @NonNull
  public final RConstraintLayout coverLayout;

  @NonNull
  public final ShapeableImageView coverView;

  @NonNull
  public final ImageView defaultIconView;

  /**
   * The generic return of the lookup is assigned to this project widget type. A view that has this
   * id but is of another class therefore fails with ClassCastException in bind.
   */
  @NonNull
  public final EmuGameDownloadingStatusView downloadStatusView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final RTextView platformTextView;

  private HandheldItemRecentPlayBinding(@NonNull LinearLayout rootView,
      @NonNull RConstraintLayout coverLayout, @NonNull ShapeableImageView coverView,
      @NonNull ImageView defaultIconView,
      @NonNull EmuGameDownloadingStatusView downloadStatusView, @NonNull TextView nameView,
      @NonNull RTextView platformTextView) {
    this.rootView = rootView;
    this.coverLayout = coverLayout;
    this.coverView = coverView;
    this.defaultIconView = defaultIconView;
    this.downloadStatusView = downloadStatusView;
    this.nameView = nameView;
    this.platformTextView = platformTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldItemRecentPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldItemRecentPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. The false flag stops the
    // inflater from attaching, which leaves that to the addView below.
    View root = inflater.inflate(R.layout.handheld_item_recent_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldItemRecentPlayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.coverLayout;
      RConstraintLayout coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.coverView;
      ShapeableImageView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.defaultIconView;
      ImageView defaultIconView = ViewBindings.findChildViewById(rootView, id);
      if (defaultIconView == null) {
        break missingId;
      }

      id = R.id.downloadStatusView;
      EmuGameDownloadingStatusView downloadStatusView = ViewBindings.findChildViewById(rootView, id);
      if (downloadStatusView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.platformTextView;
      RTextView platformTextView = ViewBindings.findChildViewById(rootView, id);
      if (platformTextView == null) {
        break missingId;
      }

      // The cast to LinearLayout matches the type that getRoot returns. A layout whose root is
      // another type throws ClassCastException here.
      return new HandheldItemRecentPlayBinding((LinearLayout) rootView, coverLayout, coverView,
          defaultIconView, downloadStatusView, nameView, platformTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
