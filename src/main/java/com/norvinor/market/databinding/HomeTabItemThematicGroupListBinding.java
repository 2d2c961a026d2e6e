/*
 * Binds the home_tab_item_thematic_group_list layout, whose ConstraintLayout root holds ten
 * required child views. These are a cover image, a description, favorite and hot icon/text pairs,
 * a mark view, a name, a RecyclerView and a Space. inflate creates the tree, adds the root to the
 * parent only on request, then calls bind. bind looks up each child in a fixed order and either
 * returns a binding with every field set or throws an exception naming the first id it could not
 * find.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.EllipsizeTextView;
import com.norvinor.gamebox.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class HomeTabItemThematicGroupListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView coverImageView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final ImageView favoriteIconView;

  @NonNull
  public final TextView favoriteView;

  @NonNull
  public final ImageView hotIconView;

  @NonNull
  public final TextView hotView;

  /**
   * Typed as plain View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View markView;

  @NonNull
  public final EllipsizeTextView nameView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Required like the others even though it is a Space; a layout without it makes bind throw.
   */
  @NonNull
  public final Space spaceView;

  private HomeTabItemThematicGroupListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView coverImageView, @NonNull TextView descriptionView,
      @NonNull ImageView favoriteIconView, @NonNull TextView favoriteView,
      @NonNull ImageView hotIconView, @NonNull TextView hotView, @NonNull View markView,
      @NonNull EllipsizeTextView nameView, @NonNull RecyclerView recyclerView,
      @NonNull Space spaceView) {
    this.rootView = rootView;
    this.coverImageView = coverImageView;
    this.descriptionView = descriptionView;
    this.favoriteIconView = favoriteIconView;
    this.favoriteView = favoriteView;
    this.hotIconView = hotIconView;
    this.hotView = hotView;
    this.markView = markView;
    this.nameView = nameView;
    this.recyclerView = recyclerView;
    this.spaceView = spaceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTabItemThematicGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the returned root has no parent-supplied layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTabItemThematicGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here, whatever attachToParent is; attachment happens
    // only through the explicit addView below.
    View root = inflater.inflate(R.layout.home_tab_item_thematic_group_list, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTabItemThematicGroupListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // When several ids are absent, the exception names the one that comes first in this sequence.
    // For example, if favoriteView and hotView are both missing, the message names favoriteView,
    // because the block breaks before reaching hotView.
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

      id = R.id.favoriteIconView;
      ImageView favoriteIconView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIconView == null) {
        break missingId;
      }

      id = R.id.favoriteView;
      TextView favoriteView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteView == null) {
        break missingId;
      }

      id = R.id.hotIconView;
      ImageView hotIconView = ViewBindings.findChildViewById(rootView, id);
      if (hotIconView == null) {
        break missingId;
      }

      id = R.id.hotView;
      TextView hotView = ViewBindings.findChildViewById(rootView, id);
      if (hotView == null) {
        break missingId;
      }

      id = R.id.markView;
      // The target type is View, so unlike the other lookups this one never imposes a more
      // specific class on the found view.
      View markView = ViewBindings.findChildViewById(rootView, id);
      if (markView == null) {
        break missingId;
      }

      id = R.id.nameView;
      EllipsizeTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spaceView;
      Space spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. The constructor receives the ten children in
      // the same order they were looked up.
      return new HomeTabItemThematicGroupListBinding((ConstraintLayout) rootView, coverImageView,
          descriptionView, favoriteIconView, favoriteView, hotIconView, hotView, markView, nameView,
          recyclerView, spaceView);
    }
    // The message uses the full resource name of the id still held from the failed step, not its
    // numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
