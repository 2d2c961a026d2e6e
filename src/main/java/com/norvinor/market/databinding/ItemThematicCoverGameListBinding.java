/*
 * Wraps item_thematic_cover_game_list. bind finds four required children under a ConstraintLayout
 * root (a cover image, two text views and downloadButton) and keeps them in final fields. The
 * three-argument inflate and a direct call to bind on a root inflated elsewhere both run the same
 * checks. A missing or wrongly typed child therefore stops construction instead of giving a
 * binding with a null field.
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

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for item_thematic_cover_game_list. downloadButton is the app's own
 * com.norvinor.core.widget.ProgressBar, not the platform class, so the view with that id must be of
 * that class.
 */
public final class ItemThematicCoverGameListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView coverImageView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final ProgressBar downloadButton;

  @NonNull
  public final TextView nameView;

  private ItemThematicCoverGameListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView coverImageView, @NonNull TextView descriptionView,
      @NonNull ProgressBar downloadButton, @NonNull TextView nameView) {
    this.rootView = rootView;
    this.coverImageView = coverImageView;
    this.descriptionView = descriptionView;
    this.downloadButton = downloadButton;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThematicCoverGameListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has no container to build params from, so the root's layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThematicCoverGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. attachToParent is handled by the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_thematic_cover_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThematicCoverGameListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Children are checked in a fixed order and the first absent one aborts; its id is still held
    // in id when the block is left.
    missingId: {
      id = R.id.coverImageView;
      ShapeableImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.downloadButton;
      // The result is cast to the app's ProgressBar on assignment. A view of another class under
      // this id throws ClassCastException instead of being reported as missing.
      ProgressBar downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      return new ItemThematicCoverGameListBinding((ConstraintLayout) rootView, coverImageView,
          descriptionView, downloadButton, nameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
