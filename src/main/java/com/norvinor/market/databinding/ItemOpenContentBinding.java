/*
 * Holds typed references to the twelve child views of the item_open_content layout, which is
 * rooted in a ConstraintLayout and mixes platform widgets with custom ones such as
 * EllipsizeTextView, FloatLayout, BorderTextView and a ProgressBar from the core widget package.
 * Instances come from bind, called directly or through the inflate methods. bind resolves every
 * view before the constructor runs, so all public final fields are non-null once an instance
 * exists.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.EllipsizeTextView;
import com.norvinor.core.widget.FloatLayout;
import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.customView.BorderTextView;

public final class ItemOpenContentBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot; the child views are the public final fields below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar downloadButton;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final EllipsizeTextView nameView;

  /**
   * Bound as a plain View, so the lookup accepts a view of any type under that id.
   */
  @NonNull
  public final View sizeSplitView;

  @NonNull
  public final TextView sizeView;

  @NonNull
  public final BorderTextView subtitleView;

  @NonNull
  public final FloatLayout tagLayout;

  @NonNull
  public final TextView tvServerName;

  @NonNull
  public final TextView tvServerNo;

  @NonNull
  public final TextView tvTime;

  private ItemOpenContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar downloadButton, @NonNull ImageView iconImageView,
      @NonNull ImageView ivTag, @NonNull LinearLayout llInfo,
      @NonNull EllipsizeTextView nameView, @NonNull View sizeSplitView, @NonNull TextView sizeView,
      @NonNull BorderTextView subtitleView, @NonNull FloatLayout tagLayout,
      @NonNull TextView tvServerName, @NonNull TextView tvServerNo, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.iconImageView = iconImageView;
    this.ivTag = ivTag;
    this.llInfo = llInfo;
    this.nameView = nameView;
    this.sizeSplitView = sizeSplitView;
    this.sizeView = sizeView;
    this.subtitleView = subtitleView;
    this.tagLayout = tagLayout;
    this.tvServerName = tvServerName;
    this.tvServerNo = tvServerNo;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout parameters from a container and is returned
   * unattached.
   */
  @NonNull
  public static ItemOpenContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call; attaching is done by hand below, so the value
    // passed to bind is the inflated root, not the parent.
    View root = inflater.inflate(R.layout.item_open_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the twelve ids in declaration order, downloadButton first and tv_time last, and stops
   * at the first one that finds nothing. For example, if downloadButton and iconImageView are
   * found but iv_tag is absent, id still holds R.id.iv_tag when the block is left, so the
   * exception names iv_tag and no later id is checked.
   */
  @NonNull
  public static ItemOpenContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.downloadButton;
      ProgressBar downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.nameView;
      EllipsizeTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.sizeSplitView;
      View sizeSplitView = ViewBindings.findChildViewById(rootView, id);
      if (sizeSplitView == null) {
        break missingId;
      }

      id = R.id.sizeView;
      TextView sizeView = ViewBindings.findChildViewById(rootView, id);
      if (sizeView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      BorderTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      FloatLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tv_server_name;
      TextView tvServerName = ViewBindings.findChildViewById(rootView, id);
      if (tvServerName == null) {
        break missingId;
      }

      id = R.id.tv_server_no;
      TextView tvServerNo = ViewBindings.findChildViewById(rootView, id);
      if (tvServerNo == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException for a layout whose root is
      // some other view type.
      return new ItemOpenContentBinding((ConstraintLayout) rootView, downloadButton, iconImageView,
          ivTag, llInfo, nameView, sizeSplitView, sizeView, subtitleView, tagLayout, tvServerName,
          tvServerNo, tvTime);
    }
    // getResourceName yields the full package:type/entry name of the missing id, which is joined
    // to a fixed prefix to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
