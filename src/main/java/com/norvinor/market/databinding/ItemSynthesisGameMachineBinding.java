/*
 * Binds one inflated item_synthesis_game_machine layout to final, typed fields for its
 * RelativeLayout root and eight required children. Either inflate overload builds the tree and
 * calls bind, which looks up each child by id in a fixed order and, once all are found, builds the
 * binding through the private constructor. The root is held twice, in the private rootLayout
 * returned by getRoot and in the public rootView, and both refer to the same instance. A missing
 * child makes bind throw a NullPointerException naming it.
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

public final class ItemSynthesisGameMachineBinding implements ViewBinding {
  /**
   * Backs getRoot; it is the same object as the public rootView field.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TextView costView;

  @NonNull
  public final ImageView defaultIconView;

  @NonNull
  public final TextView earnView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView levelHintView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView numberView;

  @NonNull
  public final TextView operationView;

  /**
   * Public handle on the root layout, set from the same cast as rootLayout in bind.
   */
  @NonNull
  public final RelativeLayout rootView;

  private ItemSynthesisGameMachineBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TextView costView, @NonNull ImageView defaultIconView, @NonNull TextView earnView,
      @NonNull ImageView iconView, @NonNull TextView levelHintView, @NonNull TextView nameView,
      @NonNull TextView numberView, @NonNull TextView operationView,
      @NonNull RelativeLayout rootView) {
    this.rootLayout = rootLayout;
    this.costView = costView;
    this.defaultIconView = defaultIconView;
    this.earnView = earnView;
    this.iconView = iconView;
    this.levelHintView = levelHintView;
    this.nameView = nameView;
    this.numberView = numberView;
    this.operationView = operationView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemSynthesisGameMachineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSynthesisGameMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params; attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.item_synthesis_game_machine, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must then be non-null or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSynthesisGameMachineBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id naming the missing view; with eight lookups in order, a
    // layout lacking both cost_view and name_view reports cost_view.
    missingId: {
      id = R.id.costView;
      TextView costView = ViewBindings.findChildViewById(rootView, id);
      if (costView == null) {
        break missingId;
      }

      id = R.id.defaultIconView;
      ImageView defaultIconView = ViewBindings.findChildViewById(rootView, id);
      if (defaultIconView == null) {
        break missingId;
      }

      id = R.id.earnView;
      TextView earnView = ViewBindings.findChildViewById(rootView, id);
      if (earnView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.levelHintView;
      TextView levelHintView = ViewBindings.findChildViewById(rootView, id);
      if (levelHintView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.numberView;
      TextView numberView = ViewBindings.findChildViewById(rootView, id);
      if (numberView == null) {
        break missingId;
      }

      id = R.id.operationView;
      TextView operationView = ViewBindings.findChildViewById(rootView, id);
      if (operationView == null) {
        break missingId;
      }

      // Named rootView2 because the parameter already uses rootView; the cast to RelativeLayout
      // throws ClassCastException if the root is another type.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      // The root is passed twice, as the first argument for rootLayout and as rootView2 for the
      // public rootView, so both fields hold the same instance.
      return new ItemSynthesisGameMachineBinding((RelativeLayout) rootView, costView, defaultIconView,
          earnView, iconView, levelHintView, nameView, numberView, operationView, rootView2);
    }
    // Only reached after a break; getResourceName renders id as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
