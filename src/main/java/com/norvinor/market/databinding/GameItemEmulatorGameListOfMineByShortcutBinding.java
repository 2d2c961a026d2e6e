/*
 * Wraps the game_item_emulator_game_list_of_mine_by_shortcut layout, whose root view is itself a
 * RecyclerView with no required children. bind does no id lookup. It rejects a null root and casts
 * it, so rootView and recyclerView refer to the same object.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norvinor.gamebox.R;

public final class GameItemEmulatorGameListOfMineByShortcutBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private GameItemEmulatorGameListOfMineByShortcutBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static GameItemEmulatorGameListOfMineByShortcutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameItemEmulatorGameListOfMineByShortcutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.game_item_emulator_game_list_of_mine_by_shortcut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameItemEmulatorGameListOfMineByShortcutBinding bind(@NonNull View rootView) {
    // Checked explicitly because no child lookup exists that would otherwise fail; the message
    // names the parameter, not a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here, and no resource name is reported.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new GameItemEmulatorGameListOfMineByShortcutBinding((RecyclerView) rootView,
        recyclerView);
  }
}
