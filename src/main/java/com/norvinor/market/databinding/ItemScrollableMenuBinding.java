/*
 * Binds the item_scrollable_menu layout to a holder of its ConstraintLayout root, an icon image
 * and a name text. inflate creates the view unattached, adds it to the parent only on request, and
 * passes it to bind. bind checks both children by ID and throws a NullPointerException naming the
 * first one missing.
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

public final class ItemScrollableMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameView;

  private ItemScrollableMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconView, @NonNull TextView nameView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScrollableMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScrollableMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, and attachment is handled by the next step.
    View root = inflater.inflate(R.layout.item_scrollable_menu, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScrollableMenuBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, id keeps the missing view's ID for the message after the block.
    missingId: {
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

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemScrollableMenuBinding((ConstraintLayout) rootView, iconView, nameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The full resource name of the missing view is appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
