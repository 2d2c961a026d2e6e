/*
 * Binds the handheld_item_album_emu_game layout: an RConstraintLayout root holding eight required
 * child views of mixed types, including styled text views, an image view and a nested
 * RecyclerView. Both inflate overloads feed bind, which resolves each child by id in a fixed order
 * and passes them all to the private constructor. A returned binding therefore never has a null
 * field. If any child is absent, bind throws with the resource name of the first missing id
 * instead of returning a partial binding.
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

import com.norvinor.gamebox.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public final class HandheldItemAlbumEmuGameBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final RTextView cheatView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ShapeableImageView iconView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final RTextView platformNameView;

  @NonNull
  public final RTextView scoreView;

  @NonNull
  public final RecyclerView tagRecyclerView;

  @NonNull
  public final TextView tipTv;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private HandheldItemAlbumEmuGameBinding(@NonNull RConstraintLayout rootView,
      @NonNull RTextView cheatView, @NonNull TextView contentTv,
      @NonNull ShapeableImageView iconView, @NonNull TextView nameView,
      @NonNull RTextView platformNameView, @NonNull RTextView scoreView,
      @NonNull RecyclerView tagRecyclerView, @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.cheatView = cheatView;
    this.contentTv = contentTv;
    this.iconView = iconView;
    this.nameView = nameView;
    this.platformNameView = platformNameView;
    this.scoreView = scoreView;
    this.tagRecyclerView = tagRecyclerView;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldItemAlbumEmuGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldItemAlbumEmuGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach so parent only contributes layout params. A true attachToParent with
    // a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.handheld_item_album_emu_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldItemAlbumEmuGameBinding bind(@NonNull View rootView) {
    // Each lookup first stores the id it is about to search for, so after a break this variable
    // names the view that was not found.
    int id;
    // Labeled block: any failed lookup breaks out to the error path after it. Reaching the return
    // inside means all eight views were found.
    missingId: {
      id = R.id.cheatView;
      // Returns the matching view under rootView, or null when none exists. A view with this id
      // but of a different type fails with ClassCastException at this assignment.
      RTextView cheatView = ViewBindings.findChildViewById(rootView, id);
      if (cheatView == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.iconView;
      ShapeableImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.platformNameView;
      RTextView platformNameView = ViewBindings.findChildViewById(rootView, id);
      if (platformNameView == null) {
        break missingId;
      }

      id = R.id.scoreView;
      RTextView scoreView = ViewBindings.findChildViewById(rootView, id);
      if (scoreView == null) {
        break missingId;
      }

      // A nested list view is looked up like the others; if it is absent, the error names
      // tagRecyclerView and tipTv is never searched.
      id = R.id.tagRecyclerView;
      RecyclerView tagRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagRecyclerView == null) {
        break missingId;
      }

      id = R.id.tipTv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is an RConstraintLayout.
      return new HandheldItemAlbumEmuGameBinding((RConstraintLayout) rootView, cheatView,
          contentTv, iconView, nameView, platformNameView, scoreView, tagRecyclerView, tipTv);
    }
    // getResourceName turns the numeric id into its full name, in the form package:id/entry, so
    // the exception points at the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
