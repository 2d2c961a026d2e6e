/*
 * Holds the seven child views of the handheld_item_my_emu_game layout under an RConstraintLayout
 * root: two ShapeableImageViews, a name TextView, a platform RTextView, a status ImageView, a
 * download ProgressBar and a bottom container. A caller gets an instance through inflate or wraps
 * an existing view through bind, then updates the item by writing straight to the public final
 * fields, which never change after construction. bind checks the children one by one in
 * constructor order and stops at the first gap. As a result, construction happens only when all
 * seven children are present.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public final class HandheldItemMyEmuGameBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  /**
   * bottomLayout is itself a child found by id and is a separate view from the root returned by
   * getRoot, even though both are RConstraintLayout.
   */
  @NonNull
  public final RConstraintLayout bottomLayout;

  @NonNull
  public final ShapeableImageView coverView;

  /**
   * This ProgressBar is the project's own widget class from its core widget package, not
   * android.widget.ProgressBar, so its API is whatever that class defines.
   */
  @NonNull
  public final ProgressBar downloadProgressBar;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final RTextView platformTextView;

  @NonNull
  public final ShapeableImageView selectIv;

  @NonNull
  public final ImageView statusIv;

  private HandheldItemMyEmuGameBinding(@NonNull RConstraintLayout rootView,
      @NonNull RConstraintLayout bottomLayout, @NonNull ShapeableImageView coverView,
      @NonNull ProgressBar downloadProgressBar, @NonNull TextView nameView,
      @NonNull RTextView platformTextView, @NonNull ShapeableImageView selectIv,
      @NonNull ImageView statusIv) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.coverView = coverView;
    this.downloadProgressBar = downloadProgressBar;
    this.nameView = nameView;
    this.platformTextView = platformTextView;
    this.selectIv = selectIv;
    this.statusIv = statusIv;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldItemMyEmuGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldItemMyEmuGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Through the single-argument inflate, parent is null, so the root gets no parent layout
    // params and comes back detached.
    View root = inflater.inflate(R.layout.handheld_item_my_emu_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldItemMyEmuGameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.bottomLayout;
      RConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.coverView;
      ShapeableImageView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.downloadProgressBar;
      ProgressBar downloadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressBar == null) {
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

      id = R.id.selectIv;
      ShapeableImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.statusIv;
      ImageView statusIv = ViewBindings.findChildViewById(rootView, id);
      if (statusIv == null) {
        break missingId;
      }

      // The root cast requires an RConstraintLayout at the top of the layout. A different root
      // type throws ClassCastException instead of the missing-view NullPointerException.
      return new HandheldItemMyEmuGameBinding((RConstraintLayout) rootView, bottomLayout, coverView,
          downloadProgressBar, nameView, platformTextView, selectIv, statusIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
