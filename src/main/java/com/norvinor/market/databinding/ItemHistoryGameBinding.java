/*
 * Wraps the item_history_game layout with typed access to its ConstraintLayout root, a check icon
 * TextView and the included standard game view. Both inflate methods end in bind, which looks up
 * each child once in a fixed order and throws, naming the first id it cannot find. The final
 * fields then stay tied to that one view tree.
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

public final class ItemHistoryGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView checkIconView;

  @NonNull
  public final ModuleItemStandardGameViewBinding gameLayout;

  private ItemHistoryGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView checkIconView, @NonNull ModuleItemStandardGameViewBinding gameLayout) {
    this.rootView = rootView;
    this.checkIconView = checkIconView;
    this.gameLayout = gameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching here
    // would make inflate return the parent instead of the new item, so attaching is done by hand
    // and bind still gets the item's own root.
    View root = inflater.inflate(R.layout.item_history_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryGameBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id. Leaving the block early therefore leaves id on the
    // missing view for the message below, while full success returns from inside the block.
    missingId: {
      id = R.id.checkIconView;
      TextView checkIconView = ViewBindings.findChildViewById(rootView, id);
      if (checkIconView == null) {
        break missingId;
      }

      id = R.id.gameLayout;
      View gameLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameLayout == null) {
        break missingId;
      }
      // The found view is wrapped in the included layout's binding type, which is what the
      // gameLayout field holds.
      ModuleItemStandardGameViewBinding binding_gameLayout = ModuleItemStandardGameViewBinding.bind(gameLayout);

      // The cast requires the inflated root to be a ConstraintLayout. Any other root type fails
      // here with a ClassCastException rather than a missing-id error.
      return new ItemHistoryGameBinding((ConstraintLayout) rootView, checkIconView,
          binding_gameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
