/*
 * Binds the item_user_level_list layout: a RelativeLayout root holding two RecyclerViews and a
 * TextView. inflate creates the layout unattached and delegates to bind, which finds the three
 * children by id in order and fails fast on the first one that is absent.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ItemUserLevelListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView expView;

  @NonNull
  public final RecyclerView levelView;

  @NonNull
  public final TextView nameView;

  /**
   * The constructor is private, so bind is the only caller and passes all three views only after
   * checking each is non-null.
   */
  private ItemUserLevelListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView expView, @NonNull RecyclerView levelView, @NonNull TextView nameView) {
    this.rootView = rootView;
    this.expView = expView;
    this.levelView = levelView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserLevelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserLevelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not parent, is returned and can be bound.
    // Attaching happens separately, and with a null parent that step throws NullPointerException.
    View root = inflater.inflate(R.layout.item_user_level_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserLevelListBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that was not found.
    int id;
    // Example: if the layout lacks levelView, expView is found but then dropped, id is left at
    // R.id.levelView, and the exception message ends with that view's resource name.
    missingId: {
      id = R.id.expView;
      RecyclerView expView = ViewBindings.findChildViewById(rootView, id);
      if (expView == null) {
        break missingId;
      }

      id = R.id.levelView;
      RecyclerView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // The cast requires the inflated top view to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new ItemUserLevelListBinding((RelativeLayout) rootView, expView, levelView, nameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
