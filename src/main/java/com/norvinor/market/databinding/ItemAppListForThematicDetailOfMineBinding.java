/*
 * Binds the item_app_list_for_thematic_detail_of_mine layout, whose root is a LinearLayout, to
 * typed fields for four required children. Either inflate builds the view tree and passes it to
 * bind, or a caller passes an existing view to bind directly. bind finds each child in a fixed
 * order and throws at the first one it cannot find. The game child is not kept as a plain view: it
 * is wrapped in its own ModuleItemStandardGameViewBinding, so this binding nests that one.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ItemAppListForThematicDetailOfMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout deleteView;

  @NonNull
  public final LinearLayout editView;

  @NonNull
  public final ModuleItemStandardGameViewBinding game;

  @NonNull
  public final TextView tvBottomSubjectSynopsis;

  /**
   * Private, so only bind can build an instance, and bind calls it only after all four lookups
   * succeeded; that is why every field can be marked non-null.
   */
  private ItemAppListForThematicDetailOfMineBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout deleteView, @NonNull LinearLayout editView,
      @NonNull ModuleItemStandardGameViewBinding game,
      @NonNull TextView tvBottomSubjectSynopsis) {
    this.rootView = rootView;
    this.deleteView = deleteView;
    this.editView = editView;
    this.game = game;
    this.tvBottomSubjectSynopsis = tvBottomSubjectSynopsis;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppListForThematicDetailOfMineBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Any failed lookup breaks out of this labeled block to the error code after it. Reaching the
    // return inside the block means every view was found.
    missingId: {
      id = R.id.deleteView;
      // The generic lookup casts to the declared type when it assigns, so a view with this id but
      // of another class throws ClassCastException here instead of returning null.
      LinearLayout deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.editView;
      LinearLayout editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.game;
      View game = ViewBindings.findChildViewById(rootView, id);
      if (game == null) {
        break missingId;
      }
      // The game view is wrapped only after its null check, so a missing game view is reported
      // under R.id.game.
      ModuleItemStandardGameViewBinding binding_game = ModuleItemStandardGameViewBinding.bind(game);

      id = R.id.tv_bottom_subjectSynopsis;
      TextView tvBottomSubjectSynopsis = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomSubjectSynopsis == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ItemAppListForThematicDetailOfMineBinding((LinearLayout) rootView, deleteView,
          editView, binding_game, tvBottomSubjectSynopsis);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemAppListForThematicDetailOfMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppListForThematicDetailOfMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent supply layout parameters without attaching the
    // view. Attaching is done by hand below, so parent must not be null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_app_list_for_thematic_detail_of_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
