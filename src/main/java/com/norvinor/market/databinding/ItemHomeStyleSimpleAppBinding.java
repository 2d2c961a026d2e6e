/*
 * Gives typed access to the five children of the item_home_style_simple_app layout, a
 * ConstraintLayout root. They are an ImageView, two ShapeableImageViews, a TextView and an
 * AppCompatTextView. inflate creates the layout without attaching it and passes its root to bind.
 * bind looks up the children in declaration order and throws a NullPointerException naming the
 * first missing id. All five children are required; none of the fields can be null once an
 * instance exists.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemHomeStyleSimpleAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconMaskView;

  @NonNull
  public final ShapeableImageView iconView;

  @NonNull
  public final TextView nameView;

  /**
   * Declared as ShapeableImageView, while iconMaskView is a plain ImageView. The type used in bind
   * must match the widget in the layout, or the assignment fails.
   */
  @NonNull
  public final ShapeableImageView platformMaskView;

  /**
   * Looked up as AppCompatTextView, so the layout must declare that class or a subclass for this
   * id.
   */
  @NonNull
  public final AppCompatTextView platformNameView;

  private ItemHomeStyleSimpleAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconMaskView, @NonNull ShapeableImageView iconView,
      @NonNull TextView nameView, @NonNull ShapeableImageView platformMaskView,
      @NonNull AppCompatTextView platformNameView) {
    this.rootView = rootView;
    this.iconMaskView = iconMaskView;
    this.iconView = iconView;
    this.nameView = nameView;
    this.platformMaskView = platformMaskView;
    this.platformNameView = platformNameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeStyleSimpleAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached and no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeStyleSimpleAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so that inflate returns the item root. If attach were true,
    // inflate would return parent and bind would search the container instead.
    View root = inflater.inflate(R.layout.item_home_style_simple_app, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeStyleSimpleAppBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id and is reported below.
    int id;
    missingId: {
      id = R.id.iconMaskView;
      // Each lookup stores its id first, so the error path below always knows which child was
      // missing.
      ImageView iconMaskView = ViewBindings.findChildViewById(rootView, id);
      if (iconMaskView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ShapeableImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.platformMaskView;
      // With both platform views absent, the error names platformMaskView, because it is checked
      // first.
      ShapeableImageView platformMaskView = ViewBindings.findChildViewById(rootView, id);
      if (platformMaskView == null) {
        break missingId;
      }

      id = R.id.platformNameView;
      AppCompatTextView platformNameView = ViewBindings.findChildViewById(rootView, id);
      if (platformNameView == null) {
        break missingId;
      }

      // Constructor arguments follow field order; the root cast needs a ConstraintLayout.
      return new ItemHomeStyleSimpleAppBinding((ConstraintLayout) rootView, iconMaskView, iconView,
          nameView, platformMaskView, platformNameView);
    }
    // Only reached through a break, with id still set to the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
