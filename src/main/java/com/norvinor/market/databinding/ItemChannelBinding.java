/*
 * Binds the item_channel layout: a FrameLayout root wrapping a ConstraintLayout content area, a
 * ShapeableImageView and a TextView. inflate hands the new tree to bind, which finds the three
 * children by id. It either returns the binding or throws, naming the first child that is missing.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemChannelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by its id under the root in bind, and required like the other two children.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ShapeableImageView imageChannelItem;

  @NonNull
  public final TextView textItem;

  private ItemChannelBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ShapeableImageView imageChannelItem,
      @NonNull TextView textItem) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageChannelItem = imageChannelItem;
    this.textItem = textItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached. The optional addView below requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The search order is contentLayout, image_channel_item, then text_item. The first null ends
    // the block, and the later ids are not looked up.
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.image_channel_item;
      ShapeableImageView imageChannelItem = ViewBindings.findChildViewById(rootView, id);
      if (imageChannelItem == null) {
        break missingId;
      }

      id = R.id.text_item;
      TextView textItem = ViewBindings.findChildViewById(rootView, id);
      if (textItem == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root class throws ClassCastException
      // before the binding exists.
      return new ItemChannelBinding((FrameLayout) rootView, contentLayout, imageChannelItem,
          textItem);
    }
    // getResourceName yields the package:type/entry form, so a missing text_item is reported under
    // that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
