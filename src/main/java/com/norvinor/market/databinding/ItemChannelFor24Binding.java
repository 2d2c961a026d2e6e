/*
 * Binds the item_channel_for_24 layout to typed fields. inflate builds the view tree and passes
 * its root to bind, which finds the required image and text views by id and wraps them with the
 * root. Callers can either inflate a new tree or bind one that is already inflated, then read the
 * public fields.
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

public final class ItemChannelFor24Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imageChannelItem;

  @NonNull
  public final TextView textItem;

  private ItemChannelFor24Binding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imageChannelItem, @NonNull TextView textItem) {
    this.rootView = rootView;
    this.imageChannelItem = imageChannelItem;
    this.textItem = textItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelFor24Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelFor24Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params from the
    // parent without adding the view; the add happens below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_channel_for_24, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelFor24Binding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break leads to an exception that names the first
    // required view that was not found.
    missingId: {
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

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemChannelFor24Binding((ConstraintLayout) rootView, imageChannelItem, textItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
