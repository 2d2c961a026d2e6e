/*
 * Wraps the cheat-item row layout, a LinearLayout holding a SmoothCircleCheckBox and two
 * TextViews, and exposes those views as final fields. Both inflate overloads end in bind, which
 * finds each child by ID once and fails if any is absent. Callers then read the fields instead of
 * searching the view tree.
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
import com.norvinor.market.ui.widget.smooth.SmoothCircleCheckBox;

public final class ItemCheatListOfMineForChildCheatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.cb_delete; like every public view field here, it is non-null once bind
   * returns.
   */
  @NonNull
  public final SmoothCircleCheckBox cbDelete;

  @NonNull
  public final TextView gameGoodView;

  @NonNull
  public final TextView titleView;

  private ItemCheatListOfMineForChildCheatBinding(@NonNull LinearLayout rootView,
      @NonNull SmoothCircleCheckBox cbDelete, @NonNull TextView gameGoodView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.cbDelete = cbDelete;
    this.gameGoodView = gameGoodView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheatListOfMineForChildCheatBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater so the root's layout params are resolved from it, but the
   * inflater does not attach the view. When attachToParent is true, the parent must be non-null
   * because addView is called on it directly.
   */
  @NonNull
  public static ItemCheatListOfMineForChildCheatBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cheat_list_of_mine_for_child_cheat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheatListOfMineForChildCheatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the ID before its lookup, so a break leaves id holding the first missing
    // view. The checks run in the order cb_delete, gameGoodView, titleView.
    missingId: {
      id = R.id.cb_delete;
      SmoothCircleCheckBox cbDelete = ViewBindings.findChildViewById(rootView, id);
      if (cbDelete == null) {
        break missingId;
      }

      id = R.id.gameGoodView;
      TextView gameGoodView = ViewBindings.findChildViewById(rootView, id);
      if (gameGoodView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemCheatListOfMineForChildCheatBinding((LinearLayout) rootView, cbDelete,
          gameGoodView, titleView);
    }
    // getResourceName turns the numeric ID into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
