/*
 * Binds item_topic_reward_avatar, an RConstraintLayout that holds an avatar image and amount, name
 * and symbol text views. Its view set matches the detail reward list item, except that the count
 * text is found under amountView. inflate and bind work the same way, resolving the children in
 * order and throwing for the first missing ID.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.ruffian.library.widget.RConstraintLayout;

public final class ItemTopicRewardAvatarBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final ShapeableImageView avatarView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView symbolView;

  /**
   * Private, so a binding exists only after bind has located every view.
   */
  private ItemTopicRewardAvatarBinding(@NonNull RConstraintLayout rootView,
      @NonNull TextView amountView, @NonNull ShapeableImageView avatarView,
      @NonNull TextView nameView, @NonNull TextView symbolView) {
    this.rootView = rootView;
    this.amountView = amountView;
    this.avatarView = avatarView;
    this.nameView = nameView;
    this.symbolView = symbolView;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the returned root has no container layout
   * parameters until a caller adds it somewhere.
   */
  @NonNull
  public static ItemTopicRewardAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicRewardAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from returning parent; the root is attached by hand below,
    // and only when requested.
    View root = inflater.inflate(R.layout.item_topic_reward_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicRewardAvatarBinding bind(@NonNull View rootView) {
    int id;
    // IDs are tried in the order amountView, avatarView, nameView, symbolView; the ID left in id
    // when a lookup fails is the one named in the error.
    missingId: {
      id = R.id.amountView;
      TextView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.avatarView;
      ShapeableImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.symbolView;
      TextView symbolView = ViewBindings.findChildViewById(rootView, id);
      if (symbolView == null) {
        break missingId;
      }

      // rootView must be an RConstraintLayout; any other root type throws a ClassCastException
      // here.
      return new ItemTopicRewardAvatarBinding((RConstraintLayout) rootView, amountView, avatarView,
          nameView, symbolView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
