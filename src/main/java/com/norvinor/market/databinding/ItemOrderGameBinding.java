/*
 * Binds the item_order_game layout: a LinearLayout root holding a nested game view, which is
 * wrapped in its own ModuleItemStandardGameViewBinding, and a view with the id line.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ItemOrderGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding rather than the raw view, so the inner views are reached through that
   * binding's own fields.
   */
  @NonNull
  public final ModuleItemStandardGameViewBinding gameLayout;

  @NonNull
  public final View line;

  private ItemOrderGameBinding(@NonNull LinearLayout rootView,
      @NonNull ModuleItemStandardGameViewBinding gameLayout, @NonNull View line) {
    this.rootView = rootView;
    this.gameLayout = gameLayout;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gameLayout;
      View gameLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameLayout == null) {
        break missingId;
      }
      // The nested bind runs before the line lookup, so an exception it throws for a missing inner
      // view ends this bind before line is checked.
      ModuleItemStandardGameViewBinding binding_gameLayout = ModuleItemStandardGameViewBinding.bind(gameLayout);

      // This id is taken from a different R class than the app's R used for gameLayout; the lookup
      // succeeds only if the layout's line view carries that same id value.
      id = com.beizi.ad.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      return new ItemOrderGameBinding((LinearLayout) rootView, binding_gameLayout, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
