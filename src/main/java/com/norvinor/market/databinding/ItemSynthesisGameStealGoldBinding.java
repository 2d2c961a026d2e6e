/*
 * Binds one inflated item_synthesis_game_steal_gold row to typed fields for its icon and three
 * text views. inflate creates the view tree and passes its root to bind. bind checks the four
 * children in order and throws on the first one that is absent, so every public field of a
 * returned instance is non-null.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ItemSynthesisGameStealGoldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView levelView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView operationView;

  /**
   * Reachable only through bind, which has already checked every argument for null.
   */
  private ItemSynthesisGameStealGoldBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconView, @NonNull TextView levelView, @NonNull TextView nameView,
      @NonNull TextView operationView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.levelView = levelView;
    this.nameView = nameView;
    this.operationView = operationView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSynthesisGameStealGoldBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSynthesisGameStealGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here, even when a parent is given; the parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.item_synthesis_game_steal_gold, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSynthesisGameStealGoldBinding bind(@NonNull View rootView) {
    int id;
    // The label gives one shared exit path: any null lookup breaks out with id still set to the
    // view that is missing.
    missingId: {
      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.levelView;
      TextView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.operationView;
      TextView operationView = ViewBindings.findChildViewById(rootView, id);
      if (operationView == null) {
        break missingId;
      }

      // Casting assumes the layout's root is a RelativeLayout; a different root type fails here
      // rather than later.
      return new ItemSynthesisGameStealGoldBinding((RelativeLayout) rootView, iconView, levelView,
          nameView, operationView);
    }
    // The message uses the resource name instead of the number so a failing layout is easy to
    // locate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
