/*
 * Binds the item_rank_game layout, whose ConstraintLayout root holds a nested game layout plus a
 * rank icon and rank text. bind looks up the nested view by id and wraps it in its own
 * ModuleItemStandardGameViewBinding, so callers reach the inner views through gameLayout's fields.
 * The two rank views are then found directly.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ItemRankGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ModuleItemStandardGameViewBinding gameLayout;

  @NonNull
  public final ImageView numberIconView;

  @NonNull
  public final TextView numberTextView;

  private ItemRankGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ModuleItemStandardGameViewBinding gameLayout, @NonNull ImageView numberIconView,
      @NonNull TextView numberTextView) {
    this.rootView = rootView;
    this.gameLayout = gameLayout;
    this.numberIconView = numberIconView;
    this.numberTextView = numberTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rank_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankGameBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.gameLayout;
      // The view is found as a plain View because the included layout is bound separately on the
      // next line rather than cast to a widget type.
      View gameLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameLayout == null) {
        break missingId;
      }
      // This nested bind runs before numberIconView and numberTextView are looked up. Any
      // exception it throws propagates from here, and those two ids are never checked.
      ModuleItemStandardGameViewBinding binding_gameLayout = ModuleItemStandardGameViewBinding.bind(gameLayout);

      id = R.id.numberIconView;
      ImageView numberIconView = ViewBindings.findChildViewById(rootView, id);
      if (numberIconView == null) {
        break missingId;
      }

      id = R.id.numberTextView;
      TextView numberTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberTextView == null) {
        break missingId;
      }

      // The binding keeps the nested binding object in gameLayout, not the raw included view, and
      // the root cast assumes a ConstraintLayout.
      return new ItemRankGameBinding((ConstraintLayout) rootView, binding_gameLayout,
          numberIconView, numberTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
