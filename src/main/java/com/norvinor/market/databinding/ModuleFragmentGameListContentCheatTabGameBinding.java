/*
 * Binds the four required views of module_fragment_game_list_content_cheat_tab_game to final
 * fields under a ConstraintLayout root. inflate builds the layout and passes its root to bind.
 * bind finds actionLayout, actionView, recyclerView and swipeRefreshLayout by id in that order and
 * throws a NullPointerException naming the first one absent.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.SwipeRefreshPagerLayout;
import com.norvinor.gamebox.R;

public final class ModuleFragmentGameListContentCheatTabGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout actionLayout;

  @NonNull
  public final TextView actionView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * SwipeRefreshPagerLayout comes from com.norvinor.core.widget. The view with this id must be
   * that class or a subclass, since the assignment in bind casts to it.
   */
  @NonNull
  public final SwipeRefreshPagerLayout swipeRefreshLayout;

  private ModuleFragmentGameListContentCheatTabGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout actionLayout, @NonNull TextView actionView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshPagerLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.actionView = actionView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleFragmentGameListContentCheatTabGameBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFragmentGameListContentCheatTabGameBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done separately below, so root stays
    // the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.module_fragment_game_list_content_cheat_tab_game, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleFragmentGameListContentCheatTabGameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.actionLayout;
      FrameLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.actionView;
      TextView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshPagerLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout assumes the layout's root element is one; any other
      // root class fails here with ClassCastException, even after all four ids were found.
      return new ModuleFragmentGameListContentCheatTabGameBinding((ConstraintLayout) rootView,
          actionLayout, actionView, recyclerView, swipeRefreshLayout);
    }
    // Converts the failing id to its resource name for the message; for example, a missing
    // recycler gives a name ending in id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
