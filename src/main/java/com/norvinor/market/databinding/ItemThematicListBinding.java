/*
 * Wraps item_thematic_list, a ConstraintLayout row whose bind step requires eight children. They
 * are a nested contentView layout, a cover image, name and description as EllipsizeTextView, and
 * favorite and hot text views, each paired with an icon. inflate creates the tree and defers to
 * bind, which fails fast on the first absent child, so every public field is non-null once a
 * binding exists. getRoot returns the same root that bind was given, cast to ConstraintLayout.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.EllipsizeTextView;
import com.norvinor.gamebox.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemThematicListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a second ConstraintLayout found by id inside the root; it is a separate view from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ShapeableImageView coverImageView;

  @NonNull
  public final EllipsizeTextView descriptionView;

  @NonNull
  public final ImageView favoriteIconView;

  @NonNull
  public final TextView favoriteView;

  @NonNull
  public final ImageView hotIconView;

  @NonNull
  public final TextView hotView;

  @NonNull
  public final EllipsizeTextView nameView;

  private ItemThematicListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull ShapeableImageView coverImageView,
      @NonNull EllipsizeTextView descriptionView, @NonNull ImageView favoriteIconView,
      @NonNull TextView favoriteView, @NonNull ImageView hotIconView, @NonNull TextView hotView,
      @NonNull EllipsizeTextView nameView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.coverImageView = coverImageView;
    this.descriptionView = descriptionView;
    this.favoriteIconView = favoriteIconView;
    this.favoriteView = favoriteView;
    this.hotIconView = hotIconView;
    this.hotView = hotView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThematicListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row is not attached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThematicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; if attachToParent is true, parent must be non-null or addView
    // fails.
    View root = inflater.inflate(R.layout.item_thematic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThematicListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Eight lookups run in the order below, and each one assigns id first, so a break leaves the
    // missing child's id for the message. For example, a layout that has everything except hotView
    // passes seven checks and throws with hotView's resource name.
    missingId: {
      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.coverImageView;
      ShapeableImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      // Both EllipsizeTextView lookups throw ClassCastException if the view under that id is a
      // plain TextView.
      EllipsizeTextView descriptionView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.nameView;
      EllipsizeTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      return new ItemThematicListBinding((ConstraintLayout) rootView, contentView, coverImageView,
          descriptionView, favoriteIconView, favoriteView, hotIconView, hotView, nameView);
    }
    // getResourceName turns the int id back into its package:type/name form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
