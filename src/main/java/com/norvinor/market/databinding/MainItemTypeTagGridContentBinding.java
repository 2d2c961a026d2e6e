/*
 * Binds the buttonView TextView and highLightView ImageView of the main_item_type_tag_grid_content
 * layout, whose root is a ConstraintLayout. Both inflate overloads delegate to bind, which only
 * creates a binding once both lookups succeed and otherwise throws naming the missing id.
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

public final class MainItemTypeTagGridContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonView;

  @NonNull
  public final ImageView highLightView;

  private MainItemTypeTagGridContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonView, @NonNull ImageView highLightView) {
    this.rootView = rootView;
    this.buttonView = buttonView;
    this.highLightView = highLightView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemTypeTagGridContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemTypeTagGridContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root; adding it to the parent happens only when
    // attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.main_item_type_tag_grid_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemTypeTagGridContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // buttonView is checked before highLightView, so it is the one named when both are missing.
    missingId: {
      id = R.id.buttonView;
      TextView buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.highLightView;
      ImageView highLightView = ViewBindings.findChildViewById(rootView, id);
      if (highLightView == null) {
        break missingId;
      }

      // Reached with both views found; the root must be a ConstraintLayout or the cast fails.
      return new MainItemTypeTagGridContentBinding((ConstraintLayout) rootView, buttonView,
          highLightView);
    }
    // The id of the failed lookup is turned into its resource name so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
