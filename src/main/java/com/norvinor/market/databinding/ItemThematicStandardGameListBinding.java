/*
 * Binds the item_thematic_standard_game_list layout: two plain children plus an included game view
 * that gets its own binding object. bind finds the children by id under the root, then hands the
 * gameView subtree to ModuleItemStandardGameViewBinding.bind. That nested call checks its own
 * required views, so a miss there throws from the nested call rather than from this class's block.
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

public final class ItemThematicStandardGameListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View descriptionLineView;

  @NonNull
  public final TextView descriptionView;

  /**
   * A nested binding for the included view, not a View itself; the included children are reached
   * through this object.
   */
  @NonNull
  public final ModuleItemStandardGameViewBinding gameView;

  private ItemThematicStandardGameListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View descriptionLineView, @NonNull TextView descriptionView,
      @NonNull ModuleItemStandardGameViewBinding gameView) {
    this.rootView = rootView;
    this.descriptionLineView = descriptionLineView;
    this.descriptionView = descriptionView;
    this.gameView = gameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThematicStandardGameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThematicStandardGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. Attaching, if requested, happens next and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_thematic_standard_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThematicStandardGameListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.descriptionLineView;
      View descriptionLineView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLineView == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.gameView;
      // Typed as View because the nested binding, not this class, decides what class the included
      // root must be.
      View gameView = ViewBindings.findChildViewById(rootView, id);
      if (gameView == null) {
        break missingId;
      }
      // Runs only after gameView is found. An exception from the nested bind escapes from here,
      // after the labelled block's checks, so it carries the nested class's message.
      ModuleItemStandardGameViewBinding binding_gameView = ModuleItemStandardGameViewBinding.bind(gameView);

      return new ItemThematicStandardGameListBinding((ConstraintLayout) rootView,
          descriptionLineView, descriptionView, binding_gameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
