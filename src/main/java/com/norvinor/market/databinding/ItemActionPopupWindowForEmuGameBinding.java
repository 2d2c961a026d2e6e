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

public final class ItemActionPopupWindowForEmuGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView checkedIconView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView nameView;

  private ItemActionPopupWindowForEmuGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView checkedIconView, @NonNull ImageView iconView, @NonNull View lineView,
      @NonNull TextView nameView) {
    this.rootView = rootView;
    this.checkedIconView = checkedIconView;
    this.iconView = iconView;
    this.lineView = lineView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionPopupWindowForEmuGameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row comes back detached and without container-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionPopupWindowForEmuGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row's own root. Attaching is done afterwards,
    // and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_action_popup_window_for_emu_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionPopupWindowForEmuGameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow this order. For example, if lineView and nameView are both absent, the
      // error names lineView because it is checked first.
      id = R.id.checkedIconView;
      TextView checkedIconView = ViewBindings.findChildViewById(rootView, id);
      if (checkedIconView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens after every lookup has passed, so a root of another
      // type fails with a ClassCastException rather than the missing-view message.
      return new ItemActionPopupWindowForEmuGameBinding((ConstraintLayout) rootView,
          checkedIconView, iconView, lineView, nameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
