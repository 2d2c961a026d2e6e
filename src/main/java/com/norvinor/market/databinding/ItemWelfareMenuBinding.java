/*
 * Binds the welfare menu item layout. inflate builds the layout from its resource, and bind finds
 * the content layout, the image and the text by id, failing on the first one that is absent. The
 * root is kept only as the FrameLayout returned by getRoot. The three children are public final
 * fields set once in the private constructor.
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

public final class ItemWelfareMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ShapeableImageView imageChannelItem;

  @NonNull
  public final TextView textItem;

  private ItemWelfareMenuBinding(@NonNull FrameLayout rootView,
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
  public static ItemWelfareMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelfareMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only supplies layout params. Attaching is left to the addView below, so
    // the returned root is always the item itself.
    View root = inflater.inflate(R.layout.item_welfare_menu, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A break leaves this block with id set to the failed lookup. The return at its end is the
    // only other exit.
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

      // The root is cast to FrameLayout only after all three children are found. A root of another
      // type therefore throws ClassCastException here and not earlier.
      return new ItemWelfareMenuBinding((FrameLayout) rootView, contentLayout, imageChannelItem,
          textItem);
    }
    // Resolves the failed id to its resource name for the message. An id unknown to these
    // resources would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
