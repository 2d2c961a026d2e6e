/*
 * Binds a list item that shows a user with an avatar, a nickname and an add icon inside a
 * ConstraintLayout root. Both inflate methods end in bind, which looks up the three children in
 * order. It throws NullPointerException naming the first missing ID; otherwise it casts the root
 * and builds the instance through the private constructor.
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

public final class CampaignItemFriendsInvitationUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addView;

  /**
   * The layout's view with this ID must be a ShapeableImageView or a subclass; otherwise the cast
   * on the lookup's result throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView avatarView;

  @NonNull
  public final TextView nickNameView;

  private CampaignItemFriendsInvitationUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addView, @NonNull ShapeableImageView avatarView,
      @NonNull TextView nickNameView) {
    this.rootView = rootView;
    this.addView = addView;
    this.avatarView = avatarView;
    this.nickNameView = nickNameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignItemFriendsInvitationUserBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the item root gets no layout params from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignItemFriendsInvitationUserBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root is attached only by the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.campaign_item_friends_invitation_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignItemFriendsInvitationUserBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Order is addView, avatarView, nickNameView; if both the avatar and the nickname are missing,
    // only the avatar's ID is reported.
    missingId: {
      id = R.id.addView;
      ImageView addView = ViewBindings.findChildViewById(rootView, id);
      if (addView == null) {
        break missingId;
      }

      id = R.id.avatarView;
      ShapeableImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.nickNameView;
      TextView nickNameView = ViewBindings.findChildViewById(rootView, id);
      if (nickNameView == null) {
        break missingId;
      }

      // The root is cast only after all three children were found, so a wrong root type surfaces
      // here as ClassCastException.
      return new CampaignItemFriendsInvitationUserBinding((ConstraintLayout) rootView, addView,
          avatarView, nickNameView);
    }
    // Converts the failed numeric ID into its "package:id/name" form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
