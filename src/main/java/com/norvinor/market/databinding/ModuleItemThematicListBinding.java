/*
 * Binds the module_item_thematic_list layout by resolving five descendant views once and keeping
 * them in final fields. The inflate overloads create the view tree and delegate to bind. bind
 * checks each ID in turn and throws on the first missing view, otherwise passing the views and the
 * ConstraintLayout root to the private constructor.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ModuleItemThematicListBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * backgroundLayout is typed only as View, so callers get no layout-specific methods through it.
   * Like the other fields, it is never null once constructed.
   */
  @NonNull
  public final View backgroundLayout;

  @NonNull
  public final ShapeableImageView coverImageView;

  @NonNull
  public final TextView symbolEndView;

  @NonNull
  public final TextView symbolStartView;

  @NonNull
  public final TextView titleView;

  /**
   * Only bind calls this. Three parameters are TextView, so the argument order in bind must line
   * up with the parameter order here.
   */
  private ModuleItemThematicListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundLayout, @NonNull ShapeableImageView coverImageView,
      @NonNull TextView symbolEndView, @NonNull TextView symbolStartView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.coverImageView = coverImageView;
    this.symbolEndView = symbolEndView;
    this.symbolStartView = symbolStartView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleItemThematicListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no parent layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleItemThematicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout parameters only. Attaching happens below and calls
    // addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.module_item_thematic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleItemThematicListBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its ID kept for the error message.
    int id;
    // Lookups run from backgroundLayout to titleView. If symbolEndView were missing, id would be
    // R.id.symbolEndView on exit, and symbolStartView and titleView would go unchecked.
    missingId: {
      id = R.id.backgroundLayout;
      View backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.coverImageView;
      ShapeableImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.symbolEndView;
      TextView symbolEndView = ViewBindings.findChildViewById(rootView, id);
      if (symbolEndView == null) {
        break missingId;
      }

      id = R.id.symbolStartView;
      TextView symbolStartView = ViewBindings.findChildViewById(rootView, id);
      if (symbolStartView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all five views were found; the root must be a ConstraintLayout or the
      // cast throws.
      return new ModuleItemThematicListBinding((ConstraintLayout) rootView, backgroundLayout,
          coverImageView, symbolEndView, symbolStartView, titleView);
    }
    // The ID becomes a readable package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
