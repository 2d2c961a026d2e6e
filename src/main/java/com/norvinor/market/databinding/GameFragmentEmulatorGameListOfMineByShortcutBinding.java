/*
 * Holds typed references to the five required child views of the
 * game_fragment_emulator_game_list_of_mine_by_shortcut layout, whose root must be a
 * ConstraintLayout. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * each child by id in a fixed order and calls the private constructor only after all five are
 * found, so every public field is non-null once an instance exists. The first missing child stops
 * binding with a NullPointerException that names its id.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class GameFragmentEmulatorGameListOfMineByShortcutBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final RecyclerView localRecyclerView;

  @NonNull
  public final TextView localTitleView;

  @NonNull
  public final RecyclerView recommendRecyclerView;

  @NonNull
  public final TextView recommendTitleView;

  private GameFragmentEmulatorGameListOfMineByShortcutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout indicatorLayout, @NonNull RecyclerView localRecyclerView,
      @NonNull TextView localTitleView, @NonNull RecyclerView recommendRecyclerView,
      @NonNull TextView recommendTitleView) {
    this.rootView = rootView;
    this.indicatorLayout = indicatorLayout;
    this.localRecyclerView = localRecyclerView;
    this.localTitleView = localTitleView;
    this.recommendRecyclerView = recommendRecyclerView;
    this.recommendTitleView = recommendTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameFragmentEmulatorGameListOfMineByShortcutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameFragmentEmulatorGameListOfMineByShortcutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater and the view is added by hand below, so parent only
    // supplies layout parameters and bind receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.game_fragment_emulator_game_list_of_mine_by_shortcut, parent, false);
    // When this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameFragmentEmulatorGameListOfMineByShortcutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that returned null, which the message below reports.
    int id;
    missingId: {
      id = R.id.indicatorLayout;
      // ViewBindings.findChildViewById searches the root's children and their subtrees, not the
      // root view itself.
      LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.localRecyclerView;
      RecyclerView localRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (localRecyclerView == null) {
        break missingId;
      }

      id = R.id.localTitleView;
      TextView localTitleView = ViewBindings.findChildViewById(rootView, id);
      if (localTitleView == null) {
        break missingId;
      }

      id = R.id.recommendRecyclerView;
      RecyclerView recommendRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recommendRecyclerView == null) {
        break missingId;
      }

      id = R.id.recommendTitleView;
      TextView recommendTitleView = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitleView == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException rather than with a missing-id message.
      return new GameFragmentEmulatorGameListOfMineByShortcutBinding((ConstraintLayout) rootView,
          indicatorLayout, localRecyclerView, localTitleView, recommendRecyclerView,
          recommendTitleView);
    }
    // Example: if localRecyclerView is absent, id goes from R.id.indicatorLayout to
    // R.id.localRecyclerView, the break leaves it there, and the message ends with that id's full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
