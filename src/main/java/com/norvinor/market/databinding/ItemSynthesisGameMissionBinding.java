/*
 * Holds typed references to an inflated item_synthesis_game_mission layout: its RelativeLayout
 * root, five TextViews and one ImageView. The inflate overloads create the view tree and hand the
 * root to bind, which finds the six children by id one after another and builds the binding
 * through the private constructor. Because all fields are final and checked for presence in bind,
 * a returned binding has no null views.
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

public final class ItemSynthesisGameMissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView operationView;

  @NonNull
  public final TextView rewardCountView;

  private ItemSynthesisGameMissionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView countView, @NonNull TextView hintView, @NonNull ImageView iconView,
      @NonNull TextView nameView, @NonNull TextView operationView,
      @NonNull TextView rewardCountView) {
    this.rootView = rootView;
    this.countView = countView;
    this.hintView = hintView;
    this.iconView = iconView;
    this.nameView = nameView;
    this.operationView = operationView;
    this.rewardCountView = rewardCountView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSynthesisGameMissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSynthesisGameMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false means the parent contributes only layout params; the view is
    // added afterwards if requested.
    View root = inflater.inflate(R.layout.item_synthesis_game_mission, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true makes this call throw a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSynthesisGameMissionBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null; breaking leaves id holding that
    // view's id, which the code after the block reports.
    missingId: {
      id = R.id.countView;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.hintView;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      // The same id name is looked up here as an ImageView, and findChildViewById returns null if
      // no descendant carries it.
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

      id = R.id.operationView;
      TextView operationView = ViewBindings.findChildViewById(rootView, id);
      if (operationView == null) {
        break missingId;
      }

      id = R.id.rewardCountView;
      TextView rewardCountView = ViewBindings.findChildViewById(rootView, id);
      if (rewardCountView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only once all six children are found; any other root
      // class throws ClassCastException.
      return new ItemSynthesisGameMissionBinding((RelativeLayout) rootView, countView, hintView,
          iconView, nameView, operationView, rewardCountView);
    }
    // getResourceName gives the failed id as package:type/name, so the exception message names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
