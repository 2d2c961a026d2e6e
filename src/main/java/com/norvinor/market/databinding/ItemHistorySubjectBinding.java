/*
 * Binds the item_history_subject layout: a ConstraintLayout root holding a check icon TextView and
 * an included thematic list layout wrapped in its own binding. Callers inflate through either
 * inflate method or pass an existing view to bind. bind resolves both children in order and throws
 * with the missing resource name if either is absent.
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

public final class ItemHistorySubjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView checkIconView;

  @NonNull
  public final ItemThematicListBinding thematicLayout;

  private ItemHistorySubjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView checkIconView, @NonNull ItemThematicListBinding thematicLayout) {
    this.rootView = rootView;
    this.checkIconView = checkIconView;
    this.thematicLayout = thematicLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistorySubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistorySubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the item root. If attachToParent is set,
    // that root is then added to parent explicitly before binding.
    View root = inflater.inflate(R.layout.item_history_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistorySubjectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The check icon is looked up before thematicLayout, so if both are missing the error names
      // checkIconView.
      id = R.id.checkIconView;
      TextView checkIconView = ViewBindings.findChildViewById(rootView, id);
      if (checkIconView == null) {
        break missingId;
      }

      id = R.id.thematicLayout;
      View thematicLayout = ViewBindings.findChildViewById(rootView, id);
      if (thematicLayout == null) {
        break missingId;
      }
      // The bare included view is turned into its ItemThematicListBinding here, so callers reach
      // the thematic list's views through that object.
      ItemThematicListBinding binding_thematicLayout = ItemThematicListBinding.bind(thematicLayout);

      return new ItemHistorySubjectBinding((ConstraintLayout) rootView, checkIconView,
          binding_thematicLayout);
    }
    // getResourceName returns the package:type/entry form. For example, a missing thematicLayout
    // yields "Missing required view with ID: " followed by that full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
