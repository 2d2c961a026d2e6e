/*
 * Binds the item_my_emulator_game_list_popup_window layout: a ConstraintLayout root with a
 * SmoothCircleFillCheckBox and two TextViews. inflate builds the root detached, optionally adds it
 * to parent, and passes it to bind. bind resolves the three children in order and throws a
 * NullPointerException naming the first absent id.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.smooth.SmoothCircleFillCheckBox;

public final class ItemMyEmulatorGameListPopupWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmoothCircleFillCheckBox checkBox;

  /**
   * Declared as a TextView, not an ImageView, so bind requires the iconView id to be on a TextView
   * or a subclass.
   */
  @NonNull
  public final TextView iconView;

  @NonNull
  public final TextView textView;

  private ItemMyEmulatorGameListPopupWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmoothCircleFillCheckBox checkBox, @NonNull TextView iconView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.iconView = iconView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyEmulatorGameListPopupWindowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyEmulatorGameListPopupWindowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation; if it is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_my_emulator_game_list_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyEmulatorGameListPopupWindowBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup. If checkBox and iconView are found but textView is not,
    // id is R.id.textView when the break exits, and that is the name reported.
    int id;
    missingId: {
      id = R.id.checkBox;
      SmoothCircleFillCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.iconView;
      TextView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ItemMyEmulatorGameListPopupWindowBinding((ConstraintLayout) rootView, checkBox,
          iconView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
