/*
 * Binds the item_topic_detail_reward_list layout, whose root is an RConstraintLayout, and exposes
 * its avatar image and three text views as fields. inflate builds the tree and passes it to bind.
 * bind looks up the children in the order avatarView, countView, nameView, symbolView, and either
 * returns the binding or throws for the first one missing.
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

public final class ItemTopicDetailRewardListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind gets it by casting the view it was given, not by searching for an
   * ID.
   */
  @NonNull
  private final RConstraintLayout rootView;

  /**
   * The layout must use ShapeableImageView or a subclass here, or the assignment in bind fails
   * with a ClassCastException.
   */
  @NonNull
  public final ShapeableImageView avatarView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView symbolView;

  private ItemTopicDetailRewardListBinding(@NonNull RConstraintLayout rootView,
      @NonNull ShapeableImageView avatarView, @NonNull TextView countView,
      @NonNull TextView nameView, @NonNull TextView symbolView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.countView = countView;
    this.nameView = nameView;
    this.symbolView = symbolView;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicDetailRewardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicDetailRewardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the item root, not parent, comes back for binding; a
    // given parent only supplies layout parameters until addView runs.
    View root = inflater.inflate(R.layout.item_topic_detail_reward_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicDetailRewardListBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup leaves its ID in id and jumps past the return to the error below.
    missingId: {
      id = R.id.avatarView;
      ShapeableImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.countView;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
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

      return new ItemTopicDetailRewardListBinding((RConstraintLayout) rootView, avatarView,
          countView, nameView, symbolView);
    }
    // Converts the recorded ID to its resource name so the exception shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
