/*
 * Binds item_topic_reward_record, a ConstraintLayout row with an avatar, name and content text, a
 * divider, a medal RecyclerView, and reward icon and count views. Callers either inflate it or
 * pass an existing tree to bind. bind finds each child under the root by ID and builds the binding
 * only when all eight are found. Otherwise it throws a NullPointerException naming the first ID
 * that failed.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemTopicRewardRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatarImageView;

  @NonNull
  public final TextView contentView;

  /**
   * Typed as plain View, so any view class placed at divideView passes binding.
   */
  @NonNull
  public final View divideView;

  /**
   * Only the RecyclerView reference is bound; this class sets neither an adapter nor anything else
   * on it.
   */
  @NonNull
  public final RecyclerView medalRecyclerView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView rewardCountView;

  @NonNull
  public final ImageView rewardIconView;

  @NonNull
  public final TextView systemRewardCountView;

  /**
   * Private and reached only from bind, so every field it fills has already passed a null check.
   */
  private ItemTopicRewardRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatarImageView, @NonNull TextView contentView,
      @NonNull View divideView, @NonNull RecyclerView medalRecyclerView,
      @NonNull TextView nameView, @NonNull TextView rewardCountView,
      @NonNull ImageView rewardIconView, @NonNull TextView systemRewardCountView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.contentView = contentView;
    this.divideView = divideView;
    this.medalRecyclerView = medalRecyclerView;
    this.nameView = nameView;
    this.rewardCountView = rewardCountView;
    this.rewardIconView = rewardIconView;
    this.systemRewardCountView = systemRewardCountView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicRewardRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static ItemTopicRewardRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the item root; a non-null parent still supplies its layout
    // parameters before any manual attach.
    View root = inflater.inflate(R.layout.item_topic_reward_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicRewardRecordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from avatarImageView to systemRewardCountView in that order; the first null
    // exits the block, and the exception reports only that ID.
    missingId: {
      id = R.id.avatarImageView;
      ShapeableImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.contentView;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.divideView;
      View divideView = ViewBindings.findChildViewById(rootView, id);
      if (divideView == null) {
        break missingId;
      }

      id = R.id.medalRecyclerView;
      RecyclerView medalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (medalRecyclerView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.rewardCountView;
      TextView rewardCountView = ViewBindings.findChildViewById(rootView, id);
      if (rewardCountView == null) {
        break missingId;
      }

      id = R.id.rewardIconView;
      ImageView rewardIconView = ViewBindings.findChildViewById(rootView, id);
      if (rewardIconView == null) {
        break missingId;
      }

      id = R.id.systemRewardCountView;
      TextView systemRewardCountView = ViewBindings.findChildViewById(rootView, id);
      if (systemRewardCountView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root or a subclass; any other root type throws a
      // ClassCastException once all children were found.
      return new ItemTopicRewardRecordBinding((ConstraintLayout) rootView, avatarImageView,
          contentView, divideView, medalRecyclerView, nameView, rewardCountView, rewardIconView,
          systemRewardCountView);
    }
    // Resolves the failed integer ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
