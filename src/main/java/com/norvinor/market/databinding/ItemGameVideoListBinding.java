/*
 * Binds item_game_video_list, a ConstraintLayout row with count and name text plus cover and play
 * images. inflate builds the layout and passes the root to bind. bind checks the four children in
 * field order and throws NullPointerException naming the first one missing. Otherwise it returns
 * final references that callers use to fill the row.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemGameVideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countView;

  /**
   * coverImageView and playImageView are both ShapeableImageView. A plain ImageView at either id
   * fails the cast made when the lookup result is assigned.
   */
  @NonNull
  public final ShapeableImageView coverImageView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ShapeableImageView playImageView;

  private ItemGameVideoListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView countView,
      @NonNull ShapeableImageView coverImageView, @NonNull TextView nameView,
      @NonNull ShapeableImageView playImageView) {
    this.rootView = rootView;
    this.countView = countView;
    this.coverImageView = coverImageView;
    this.nameView = nameView;
    this.playImageView = playImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching below lets the parent supply LayoutParams. If
    // attachToParent is true, the parent must not be null.
    View root = inflater.inflate(R.layout.item_game_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameVideoListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // The order is countView, coverImageView, nameView, playImageView. The first null leaves id on
    // that view's constant and skips the return.
    missingId: {
      id = R.id.countView;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.coverImageView;
      ShapeableImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.playImageView;
      ShapeableImageView playImageView = ViewBindings.findChildViewById(rootView, id);
      if (playImageView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even when all
      // four children were found.
      return new ItemGameVideoListBinding((ConstraintLayout) rootView, countView, coverImageView,
          nameView, playImageView);
    }
    // For example, with nameView absent, id equals R.id.nameView here, the message ends with its
    // resource name, and playImageView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
