/*
 * Binds the item_special_big_pic_thumbnail layout, a ConstraintLayout root holding a play icon and
 * a thumbnail image, to typed fields. inflate creates the views and passes the root to bind, which
 * must find both children by id before the private constructor runs. The first child that is
 * missing is reported by resource name in a NullPointerException.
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

public final class ItemSpecialBigPicThumbnailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView playIconView;

  @NonNull
  public final ShapeableImageView thumbnailImageView;

  private ItemSpecialBigPicThumbnailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView playIconView, @NonNull ShapeableImageView thumbnailImageView) {
    this.rootView = rootView;
    this.playIconView = playIconView;
    this.thumbnailImageView = thumbnailImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialBigPicThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialBigPicThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root itself afterwards; a parent is required when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.item_special_big_pic_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialBigPicThumbnailBinding bind(@NonNull View rootView) {
    int id;
    // If playIconView is absent, the block exits with id still R.id.playIconView, so the message
    // names that view and thumbnailImageView is never looked up.
    missingId: {
      id = R.id.playIconView;
      ImageView playIconView = ViewBindings.findChildViewById(rootView, id);
      if (playIconView == null) {
        break missingId;
      }

      id = R.id.thumbnailImageView;
      ShapeableImageView thumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImageView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemSpecialBigPicThumbnailBinding((ConstraintLayout) rootView, playIconView,
          thumbnailImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
