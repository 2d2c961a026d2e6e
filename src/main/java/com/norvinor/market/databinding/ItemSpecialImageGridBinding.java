/*
 * Binds the item_special_image_grid layout to typed fields: an add layout, a delete icon and an
 * image inside a ConstraintLayout root. bind looks the three children up by id in that order and
 * builds the binding only when all of them exist, so callers never see a null field. inflate
 * creates the views and then delegates to bind.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ItemSpecialImageGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addLayout;

  @NonNull
  public final ImageView deleteView;

  @NonNull
  public final ImageView imageView;

  private ItemSpecialImageGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addLayout, @NonNull ImageView deleteView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.deleteView = deleteView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialImageGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's own layout params are not resolved against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialImageGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, because otherwise addView is called on
    // it.
    View root = inflater.inflate(R.layout.item_special_image_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialImageGridBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the missing view in the
    // exception.
    int id;
    missingId: {
      id = R.id.addLayout;
      LinearLayout addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.deleteView;
      ImageView deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new ItemSpecialImageGridBinding((ConstraintLayout) rootView, addLayout, deleteView,
          imageView);
    }
    // For example, a layout without deleteView breaks out with id equal to R.id.deleteView, and
    // the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
