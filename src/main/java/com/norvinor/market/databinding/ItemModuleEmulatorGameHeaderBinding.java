/*
 * Holds direct references to the emulator game header row's root ConstraintLayout and its three
 * image views. inflate builds the layout and passes the root to bind. bind looks up each required
 * child by id in a fixed order and creates the instance only if all three are found. The first
 * child that is missing ends the search with a NullPointerException naming its resource. An
 * instance never changes after it is built.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ItemModuleEmulatorGameHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView archiveManagerView;

  @NonNull
  public final ImageView cheatGameListView;

  @NonNull
  public final ImageView gameOfMineView;

  /**
   * The constructor is private, so bind is the only way in, and every field is known to be
   * non-null.
   */
  private ItemModuleEmulatorGameHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView archiveManagerView, @NonNull ImageView cheatGameListView,
      @NonNull ImageView gameOfMineView) {
    this.rootView = rootView;
    this.archiveManagerView = archiveManagerView;
    this.cheatGameListView = cheatGameListView;
    this.gameOfMineView = gameOfMineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModuleEmulatorGameHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModuleEmulatorGameHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout parameters
    // from it. When attachToParent is true, the root is added by hand, which means parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.item_module_emulator_game_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModuleEmulatorGameHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the error path. If all lookups succeed, the
    // method returns from inside the block.
    missingId: {
      id = R.id.archiveManagerView;
      ImageView archiveManagerView = ViewBindings.findChildViewById(rootView, id);
      if (archiveManagerView == null) {
        break missingId;
      }

      id = R.id.cheatGameListView;
      ImageView cheatGameListView = ViewBindings.findChildViewById(rootView, id);
      if (cheatGameListView == null) {
        break missingId;
      }

      id = R.id.gameOfMineView;
      ImageView gameOfMineView = ViewBindings.findChildViewById(rootView, id);
      if (gameOfMineView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemModuleEmulatorGameHeaderBinding((ConstraintLayout) rootView,
          archiveManagerView, cheatGameListView, gameOfMineView);
    }
    // The id still holds the value from the lookup that failed, for example R.id.cheatGameListView
    // if only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
