/*
 * Binds the item_game_menu row, a ConstraintLayout root whose children include a nested
 * ConstraintLayout, an icon, name and count text, a divider view, an image and a progress widget.
 * inflate builds the layout and forwards the root to bind. bind collects all seven children in
 * field order and throws NullPointerException naming the first one not found. It then returns a
 * holder whose fields never change.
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

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the views of item_game_menu. progressButton has the type com.norvinor.core.widget.ProgressBar,
 * not the platform ProgressBar. The layout must declare that type, or the assignment from the
 * lookup throws ClassCastException.
 */
public final class ItemGameMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appCountView;

  /**
   * bodyLayout is a second ConstraintLayout inside the root. The lookups search the root's
   * subtree, so views placed inside bodyLayout are found by the same calls.
   */
  @NonNull
  public final ConstraintLayout bodyLayout;

  /**
   * divide is held as a plain View, so any view class declared with this id is accepted.
   */
  @NonNull
  public final View divide;

  @NonNull
  public final ShapeableImageView iconView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ProgressBar progressButton;

  private ItemGameMenuBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appCountView,
      @NonNull ConstraintLayout bodyLayout, @NonNull View divide,
      @NonNull ShapeableImageView iconView, @NonNull ImageView ivMore, @NonNull TextView nameView,
      @NonNull ProgressBar progressButton) {
    this.rootView = rootView;
    this.appCountView = appCountView;
    this.bodyLayout = bodyLayout;
    this.divide = divide;
    this.iconView = iconView;
    this.ivMore = ivMore;
    this.nameView = nameView;
    this.progressButton = progressButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters during inflation. The root is attached afterwards
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_game_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameMenuBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Each failed lookup leaves id on its own constant, so the error reports the first missing
    // child in the order appCountView, bodyLayout, divide, iconView, ivMore, nameView,
    // progressButton.
    missingId: {
      id = R.id.appCountView;
      TextView appCountView = ViewBindings.findChildViewById(rootView, id);
      if (appCountView == null) {
        break missingId;
      }

      id = R.id.bodyLayout;
      ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.divide;
      View divide = ViewBindings.findChildViewById(rootView, id);
      if (divide == null) {
        break missingId;
      }

      id = R.id.iconView;
      ShapeableImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The id is iv_more while the field is ivMore. This line is the only link between the two
      // names.
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.progressButton;
      ProgressBar progressButton = ViewBindings.findChildViewById(rootView, id);
      if (progressButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // seven children were found.
      return new ItemGameMenuBinding((ConstraintLayout) rootView, appCountView, bodyLayout, divide,
          iconView, ivMore, nameView, progressButton);
    }
    // For example, if iconView is missing, id equals R.id.iconView here, the message ends with its
    // resource name, and the last three views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
