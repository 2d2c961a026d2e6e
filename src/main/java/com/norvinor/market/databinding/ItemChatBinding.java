/*
 * Binds the item_chat layout, a RelativeLayout row with paired left and right avatar, picture and
 * content views, plus delete, favourite, progress, warning, recall and time views. inflate creates
 * the tree and hands it to bind. bind resolves every required child by id in a fixed order and
 * builds one immutable holder; the first absent id aborts the whole bind with an exception naming
 * it. The root view is stored twice: as rootView, returned by getRoot, and as the public root
 * field.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.smooth.SmoothCircleCheckBox;

public final class ItemChatBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as the public root field, because bind casts the
   * same rootView for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clPicLeft;

  @NonNull
  public final ConstraintLayout clPicRight;

  @NonNull
  public final ImageView ivAvatarLeft;

  @NonNull
  public final ImageView ivAvatarRight;

  @NonNull
  public final ImageView ivChatPicLeft;

  @NonNull
  public final ImageView ivChatPicRight;

  @NonNull
  public final ImageView ivChatWarn;

  /**
   * Typed as the custom SmoothCircleCheckBox. The view with id iv_delete in the layout must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmoothCircleCheckBox ivDelete;

  @NonNull
  public final LinearLayout llFav;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlContentLeft;

  @NonNull
  public final RelativeLayout rlContentRight;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final RelativeLayout rlShadowRight;

  /**
   * Not found by id: bind fills it with the bound root view itself, so it is always identical to
   * getRoot().
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvRecall;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has already
   * checked for null.
   */
  private ItemChatBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout clPicLeft,
      @NonNull ConstraintLayout clPicRight, @NonNull ImageView ivAvatarLeft,
      @NonNull ImageView ivAvatarRight, @NonNull ImageView ivChatPicLeft,
      @NonNull ImageView ivChatPicRight, @NonNull ImageView ivChatWarn,
      @NonNull SmoothCircleCheckBox ivDelete, @NonNull LinearLayout llFav,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull RelativeLayout rlContentLeft,
      @NonNull RelativeLayout rlContentRight, @NonNull RelativeLayout rlDelete,
      @NonNull RelativeLayout rlLeft, @NonNull RelativeLayout rlRight,
      @NonNull RelativeLayout rlShadowRight, @NonNull RelativeLayout root,
      @NonNull TextView tvRecall, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clPicLeft = clPicLeft;
    this.clPicRight = clPicRight;
    this.ivAvatarLeft = ivAvatarLeft;
    this.ivAvatarRight = ivAvatarRight;
    this.ivChatPicLeft = ivChatPicLeft;
    this.ivChatPicRight = ivChatPicRight;
    this.ivChatWarn = ivChatWarn;
    this.ivDelete = ivDelete;
    this.llFav = llFav;
    this.progressBar = progressBar;
    this.rlContentLeft = rlContentLeft;
    this.rlContentRight = rlContentRight;
    this.rlDelete = rlDelete;
    this.rlLeft = rlLeft;
    this.rlRight = rlRight;
    this.rlShadowRight = rlShadowRight;
    this.root = root;
    this.tvRecall = tvRecall;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params and is told not to attach; attaching is
    // done manually below.
    View root = inflater.inflate(R.layout.item_chat, parent, false);
    // parent is dereferenced here, so a null parent with attachToParent true fails with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out of this labeled block leaves id
    // pointing at the missing view; falling off the end is impossible because the block ends in a
    // return.
    missingId: {
      id = R.id.cl_pic_left;
      ConstraintLayout clPicLeft = ViewBindings.findChildViewById(rootView, id);
      if (clPicLeft == null) {
        break missingId;
      }

      id = R.id.cl_pic_right;
      ConstraintLayout clPicRight = ViewBindings.findChildViewById(rootView, id);
      if (clPicRight == null) {
        break missingId;
      }

      id = R.id.iv_avatar_left;
      ImageView ivAvatarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarLeft == null) {
        break missingId;
      }

      id = R.id.iv_avatar_right;
      ImageView ivAvatarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRight == null) {
        break missingId;
      }

      id = R.id.iv_chat_pic_left;
      ImageView ivChatPicLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivChatPicLeft == null) {
        break missingId;
      }

      id = R.id.iv_chat_pic_right;
      ImageView ivChatPicRight = ViewBindings.findChildViewById(rootView, id);
      if (ivChatPicRight == null) {
        break missingId;
      }

      id = R.id.iv_chat_warn;
      ImageView ivChatWarn = ViewBindings.findChildViewById(rootView, id);
      if (ivChatWarn == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      SmoothCircleCheckBox ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_fav;
      LinearLayout llFav = ViewBindings.findChildViewById(rootView, id);
      if (llFav == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_content_left;
      RelativeLayout rlContentLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlContentLeft == null) {
        break missingId;
      }

      id = R.id.rl_content_right;
      RelativeLayout rlContentRight = ViewBindings.findChildViewById(rootView, id);
      if (rlContentRight == null) {
        break missingId;
      }

      id = R.id.rl_delete;
      RelativeLayout rlDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.rl_left;
      RelativeLayout rlLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.rl_right;
      RelativeLayout rlRight = ViewBindings.findChildViewById(rootView, id);
      if (rlRight == null) {
        break missingId;
      }

      id = R.id.rl_shadow_right;
      RelativeLayout rlShadowRight = ViewBindings.findChildViewById(rootView, id);
      if (rlShadowRight == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this step cannot break out. A root that is not
      // a RelativeLayout throws ClassCastException here, before tv_recall and tv_time are checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_recall;
      TextView tvRecall = ViewBindings.findChildViewById(rootView, id);
      if (tvRecall == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Example: if rl_delete is absent, every lookup through rl_content_right succeeds, id
      // becomes rl_delete, the null check breaks out, and the later views are never looked up; the
      // exception below then names rl_delete.
      return new ItemChatBinding((RelativeLayout) rootView, clPicLeft, clPicRight, ivAvatarLeft,
          ivAvatarRight, ivChatPicLeft, ivChatPicRight, ivChatWarn, ivDelete, llFav, progressBar,
          rlContentLeft, rlContentRight, rlDelete, rlLeft, rlRight, rlShadowRight, root, tvRecall,
          tvTime);
    }
    // Converts the numeric id into its resource name so the error message is readable instead of a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
