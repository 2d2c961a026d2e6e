/*
 * Gives typed access to the four child views of the item_home_style_12_app layout: an ImageView
 * named iconMaskView, a ShapeableImageView icon, and two TextViews for name and time. inflate
 * creates the layout and hands its root to bind. bind looks up each child by id and builds the
 * instance only when all four are found; otherwise it throws with the missing id's resource name.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemHomeStyle12AppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconMaskView;

  @NonNull
  public final ShapeableImageView iconView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView timeView;

  private ItemHomeStyle12AppBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconMaskView, @NonNull ShapeableImageView iconView,
      @NonNull TextView nameView, @NonNull TextView timeView) {
    this.rootView = rootView;
    this.iconMaskView = iconMaskView;
    this.iconView = iconView;
    this.nameView = nameView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeStyle12AppBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach, for callers that add the root to a container
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeStyle12AppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so that the returned view is the item root that bind needs; any
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_home_style_12_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeStyle12AppBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id and is reported below.
    int id;
    missingId: {
      id = R.id.iconMaskView;
      // findChildViewById returns the view already typed as the target. If the layout has a view
      // with this id but of another class, it fails with ClassCastException at this assignment.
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

      // Checked last, so if both nameView and timeView are absent, the error reports nameView.
      id = R.id.timeView;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // All four children are plain widgets stored directly, with no nested bindings; the root
      // cast requires a ConstraintLayout.
      return new ItemHomeStyle12AppBinding((ConstraintLayout) rootView, iconMaskView, iconView,
          nameView, timeView);
    }
    // getResourceName gives the full resource name of whichever id was being checked when the
    // block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
