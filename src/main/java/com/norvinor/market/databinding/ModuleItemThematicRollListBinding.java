/*
 * Wraps the module_item_thematic_roll_list layout, holding six of its descendant views in final
 * fields. Callers inflate it, or pass an existing root to bind. bind looks each view up by ID and
 * throws naming the first one absent; once all are found, it constructs the binding with the root
 * cast to ConstraintLayout.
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

public final class ModuleItemThematicRollListBinding implements ViewBinding {
  /**
   * Returned by getRoot; because of the cast in bind, it must be the ConstraintLayout at the
   * layout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is filled from one lookup in bind, which never constructs a binding with a
   * missing view. nameView is typed as EllipsizeTextView, so the layout must declare that widget
   * under that ID.
   */
  @NonNull
  public final ShapeableImageView coverImageView;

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

  /**
   * Invoked solely from bind. Pairs such as favoriteIconView/hotIconView and favoriteView/hotView
   * share types, so a swapped argument in bind would compile unnoticed.
   */
  private ModuleItemThematicRollListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView coverImageView, @NonNull ImageView favoriteIconView,
      @NonNull TextView favoriteView, @NonNull ImageView hotIconView, @NonNull TextView hotView,
      @NonNull EllipsizeTextView nameView) {
    this.rootView = rootView;
    this.coverImageView = coverImageView;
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
  public static ModuleItemThematicRollListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no container layout parameters apply and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleItemThematicRollListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root its layout parameters without attaching. When
    // attachToParent is true, the root is attached by the next step through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.module_item_thematic_roll_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleItemThematicRollListBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its ID kept for the error message.
    int id;
    // The six lookups run in field order. If coverImageView and favoriteIconView resolve but
    // favoriteView does not, id is R.id.favoriteView on exit, and the remaining three views are
    // skipped.
    missingId: {
      id = R.id.coverImageView;
      ShapeableImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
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

      // Reached once all six views exist; a root of any other class than ConstraintLayout makes
      // the cast throw.
      return new ModuleItemThematicRollListBinding((ConstraintLayout) rootView, coverImageView,
          favoriteIconView, favoriteView, hotIconView, hotView, nameView);
    }
    // Converting the ID to its package:type/entry name lets the message state which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
