/*
 * Gives typed access to three TextViews, addView, countView and nameView, in the
 * main_item_type_tag_grid_title layout with a ConstraintLayout root. Callers inflate or bind, and
 * bind only builds the object after finding all three by id, so a binding never carries a null
 * field.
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

public final class MainItemTypeTagGridTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView nameView;

  private MainItemTypeTagGridTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addView, @NonNull TextView countView, @NonNull TextView nameView) {
    // Stores the views found by bind; being private, this constructor is never reached with a view
    // that failed lookup.
    this.rootView = rootView;
    this.addView = addView;
    this.countView = countView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemTypeTagGridTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemTypeTagGridTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created with layout params for parent but is added to it only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.main_item_type_tag_grid_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemTypeTagGridTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups go addView, countView, nameView, and id tracks the current one, so the first null
    // decides the message; if countView alone is missing, addView is found and the error names
    // countView.
    missingId: {
      id = R.id.addView;
      TextView addView = ViewBindings.findChildViewById(rootView, id);
      if (addView == null) {
        break missingId;
      }

      id = R.id.countView;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // All three views exist here; the root must be a ConstraintLayout for the cast.
      return new MainItemTypeTagGridTitleBinding((ConstraintLayout) rootView, addView, countView,
          nameView);
    }
    // The numeric id is resolved to its package, type and entry name for a readable exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
