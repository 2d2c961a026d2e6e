/*
 * Binds the handheld_module_grid_vertical_game layout, an RConstraintLayout holding nine children:
 * an icon, name, platform name, score and cheat labels, a tag RecyclerView, a dot view and two tip
 * text views. inflate builds the tree. bind resolves the children in id order from cheatView to
 * tipView2, leaves at the first miss and throws with that id's name. A returned binding therefore
 * has all nine fields non-null. Nothing here sets an adapter or layout manager on tagRecyclerView.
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
import com.ruffian.library.widget.RView;

public final class HandheldModuleGridVerticalGameBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  /**
   * cheatView, platformNameView and scoreView are RTextViews, while nameView and the two tips are
   * plain TextViews. Code that assigns these fields must keep those types.
   */
  @NonNull
  public final RTextView cheatView;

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
  public final RView tipDotView;

  @NonNull
  public final TextView tipView1;

  @NonNull
  public final TextView tipView2;

  private HandheldModuleGridVerticalGameBinding(@NonNull RConstraintLayout rootView,
      @NonNull RTextView cheatView, @NonNull ShapeableImageView iconView,
      @NonNull TextView nameView, @NonNull RTextView platformNameView,
      @NonNull RTextView scoreView, @NonNull RecyclerView tagRecyclerView,
      @NonNull RView tipDotView, @NonNull TextView tipView1, @NonNull TextView tipView2) {
    this.rootView = rootView;
    this.cheatView = cheatView;
    this.iconView = iconView;
    this.nameView = nameView;
    this.platformNameView = platformNameView;
    this.scoreView = scoreView;
    this.tagRecyclerView = tagRecyclerView;
    this.tipDotView = tipDotView;
    this.tipView1 = tipView1;
    this.tipView2 = tipView2;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldModuleGridVerticalGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldModuleGridVerticalGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the root that bind casts. With attachToParent true, the parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.handheld_module_grid_vertical_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldModuleGridVerticalGameBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.cheatView;
      RTextView cheatView = ViewBindings.findChildViewById(rootView, id);
      if (cheatView == null) {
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

      id = R.id.tagRecyclerView;
      RecyclerView tagRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagRecyclerView == null) {
        break missingId;
      }

      id = R.id.tipDotView;
      // tipDotView is an RView, a view with no text, and it is found by the same lookup as the
      // others.
      RView tipDotView = ViewBindings.findChildViewById(rootView, id);
      if (tipDotView == null) {
        break missingId;
      }

      // tipView1 and tipView2 are checked in that order, so if both are absent the message names
      // tipView1.
      id = R.id.tipView1;
      TextView tipView1 = ViewBindings.findChildViewById(rootView, id);
      if (tipView1 == null) {
        break missingId;
      }

      id = R.id.tipView2;
      TextView tipView2 = ViewBindings.findChildViewById(rootView, id);
      if (tipView2 == null) {
        break missingId;
      }

      // Three arguments are RTextViews and three are TextViews. Swapping two of the same type
      // would compile but bind the wrong views, so the order must follow the constructor.
      return new HandheldModuleGridVerticalGameBinding((RConstraintLayout) rootView, cheatView,
          iconView, nameView, platformNameView, scoreView, tagRecyclerView, tipDotView, tipView1,
          tipView2);
    }
    // Example: if only tagRecyclerView is missing, the first five lookups succeed and the message
    // names tagRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
