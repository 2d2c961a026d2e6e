/*
 * Gives typed access to the five children of one inflated item_synthesis_game_steal_log row. Four
 * of them are text or image views, and readView is kept as a plain View. inflate builds the tree
 * and hands its root to bind. bind resolves the children in declaration order and throws on the
 * first one that is absent.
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

public final class ItemSynthesisGameStealLogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameView;

  /**
   * Typed only as View, so callers can use just the base View methods on it without casting.
   */
  @NonNull
  public final View readView;

  @NonNull
  public final TextView timeView;

  /**
   * All arguments have already been null-checked by bind, which is the only caller.
   */
  private ItemSynthesisGameStealLogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView countView, @NonNull ImageView iconView, @NonNull TextView nameView,
      @NonNull View readView, @NonNull TextView timeView) {
    this.rootView = rootView;
    this.countView = countView;
    this.iconView = iconView;
    this.nameView = nameView;
    this.readView = readView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSynthesisGameStealLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSynthesisGameStealLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that bind always receives this layout's own
    // root, not the parent.
    View root = inflater.inflate(R.layout.item_synthesis_game_steal_log, parent, false);
    // A true flag with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSynthesisGameStealLogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order countView, iconView, nameView, readView, timeView. If, say, nameView is
    // absent, id still holds its id at the break and readView is never searched.
    missingId: {
      id = R.id.countView;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.readView;
      View readView = ViewBindings.findChildViewById(rootView, id);
      if (readView == null) {
        break missingId;
      }

      id = R.id.timeView;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout; any other type throws ClassCastException
      // here.
      return new ItemSynthesisGameStealLogBinding((RelativeLayout) rootView, countView, iconView,
          nameView, readView, timeView);
    }
    // Resolves the id to a readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
