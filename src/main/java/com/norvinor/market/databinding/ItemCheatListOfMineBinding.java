/*
 * Binds the item_cheat_list_of_mine layout: a shaped game icon, a marquee game name, a platform
 * label and a nested RecyclerView for groups, all under a LinearLayout root. Both inflate
 * overloads hand the inflated root to bind, which resolves the four children in field order and
 * stops with a NullPointerException naming the first id it cannot find. Several children use
 * widget types outside the platform set, and each lookup's result is assigned to its declared
 * field type, so a view of another type under that id throws ClassCastException.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.MarqueeTextView;
import com.norvinor.gamebox.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.ruffian.library.widget.RTextView;

public final class ItemCheatListOfMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView gameIconView;

  @NonNull
  public final MarqueeTextView gameNameView;

  /**
   * Only the view is bound; its adapter and layout manager are not set in this class.
   */
  @NonNull
  public final RecyclerView groupRecyclerView;

  @NonNull
  public final RTextView platformNameView;

  private ItemCheatListOfMineBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView gameIconView, @NonNull MarqueeTextView gameNameView,
      @NonNull RecyclerView groupRecyclerView, @NonNull RTextView platformNameView) {
    this.rootView = rootView;
    this.gameIconView = gameIconView;
    this.gameNameView = gameNameView;
    this.groupRecyclerView = groupRecyclerView;
    this.platformNameView = platformNameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheatListOfMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheatListOfMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The addView below attaches only when asked, and a null
    // parent then throws.
    View root = inflater.inflate(R.layout.item_cheat_list_of_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheatListOfMineBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // id always holds the id just tried. For example, if gameNameView is absent, the block exits
    // there, the message carries that name, and platformNameView is never searched.
    missingId: {
      id = R.id.gameIconView;
      ShapeableImageView gameIconView = ViewBindings.findChildViewById(rootView, id);
      if (gameIconView == null) {
        break missingId;
      }

      id = R.id.gameNameView;
      MarqueeTextView gameNameView = ViewBindings.findChildViewById(rootView, id);
      if (gameNameView == null) {
        break missingId;
      }

      id = R.id.groupRecyclerView;
      RecyclerView groupRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (groupRecyclerView == null) {
        break missingId;
      }

      id = R.id.platformNameView;
      RTextView platformNameView = ViewBindings.findChildViewById(rootView, id);
      if (platformNameView == null) {
        break missingId;
      }

      // Every child was found at this point; the root cast to LinearLayout is the last step that
      // can fail.
      return new ItemCheatListOfMineBinding((LinearLayout) rootView, gameIconView, gameNameView,
          groupRecyclerView, platformNameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
