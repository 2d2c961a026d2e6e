/*
 * Holds direct references to the views of the fragment_speed_up_share_dialog layout: a root
 * FrameLayout, a title, a link text and icon, and four share icons. inflate builds the view tree
 * and passes it to bind. bind looks up each child by id and creates the holder only when all seven
 * are found. Otherwise it throws an exception naming the first id that was missing.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

/**
 * Instances come only from bind, so every public view field is non-null.
 */
public final class FragmentSpeedUpShareDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLink;

  @NonNull
  public final ImageView qqFriendIconView;

  @NonNull
  public final ImageView qqZoneIconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final ImageView weChatCircleIconView;

  @NonNull
  public final ImageView weChatFriendIconView;

  private FragmentSpeedUpShareDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivLink, @NonNull ImageView qqFriendIconView,
      @NonNull ImageView qqZoneIconView, @NonNull TextView titleView, @NonNull TextView tvLink,
      @NonNull ImageView weChatCircleIconView, @NonNull ImageView weChatFriendIconView) {
    this.rootView = rootView;
    this.ivLink = ivLink;
    this.qqFriendIconView = qqFriendIconView;
    this.qqZoneIconView = qqZoneIconView;
    this.titleView = titleView;
    this.tvLink = tvLink;
    this.weChatCircleIconView = weChatCircleIconView;
    this.weChatFriendIconView = weChatFriendIconView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpeedUpShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params of the XML root are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpeedUpShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand makes the inflated root, not
    // the parent, the value passed to bind. The parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_speed_up_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpeedUpShareDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that failed.
      id = R.id.iv_link;
      ImageView ivLink = ViewBindings.findChildViewById(rootView, id);
      if (ivLink == null) {
        break missingId;
      }

      id = R.id.qqFriendIconView;
      ImageView qqFriendIconView = ViewBindings.findChildViewById(rootView, id);
      if (qqFriendIconView == null) {
        break missingId;
      }

      id = R.id.qqZoneIconView;
      ImageView qqZoneIconView = ViewBindings.findChildViewById(rootView, id);
      if (qqZoneIconView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.weChatCircleIconView;
      ImageView weChatCircleIconView = ViewBindings.findChildViewById(rootView, id);
      if (weChatCircleIconView == null) {
        break missingId;
      }

      id = R.id.weChatFriendIconView;
      ImageView weChatFriendIconView = ViewBindings.findChildViewById(rootView, id);
      if (weChatFriendIconView == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a FrameLayout.
      return new FragmentSpeedUpShareDialogBinding((FrameLayout) rootView, ivLink, qqFriendIconView,
          qqZoneIconView, titleView, tvLink, weChatCircleIconView, weChatFriendIconView);
    }
    // getResourceName turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
