/*
 * Binds handheld_item_game_detail_thumbnail, whose root is a plain ConstraintLayout holding two
 * required views, a ShapeableImageView and an ImageView. inflate builds the tree and passes its
 * root to bind, which finds both views by id and throws, naming the first one missing.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class HandheldItemGameDetailThumbnailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView thumbnailImageView;

  @NonNull
  public final ImageView videoIconView;

  /**
   * Reached only from bind, once both children have been found.
   */
  private HandheldItemGameDetailThumbnailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView thumbnailImageView, @NonNull ImageView videoIconView) {
    this.rootView = rootView;
    this.thumbnailImageView = thumbnailImageView;
    this.videoIconView = videoIconView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldItemGameDetailThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldItemGameDetailThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so inflate returns this layout's root for bind; attaching happens afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.handheld_item_game_detail_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldItemGameDetailThumbnailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A break leaves id at the failed lookup: if only videoIconView is absent, thumbnailImageView
    // was found but is discarded, and the message names videoIconView.
    missingId: {
      id = R.id.thumbnailImageView;
      ShapeableImageView thumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImageView == null) {
        break missingId;
      }

      id = R.id.videoIconView;
      ImageView videoIconView = ViewBindings.findChildViewById(rootView, id);
      if (videoIconView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or a subclass of it, or the cast throws.
      return new HandheldItemGameDetailThumbnailBinding((ConstraintLayout) rootView,
          thumbnailImageView, videoIconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
