/*
 * Binds the item_chat_share_subject layout, in which a ConstraintLayout, a shaped icon, a picture
 * and two texts sit under a LinearLayout root. Every instance is created through bind, whether the
 * caller inflates here or passes its own root. bind fails fast with a NullPointerException naming
 * the first missing child, checking them in the order of the fields. llSubjectView is the root
 * object again, so changing its properties also changes what getRoot() returns.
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

import com.norvinor.gamebox.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemChatShareSubjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clPicLeft;

  /**
   * Declared as ShapeableImageView. The generic lookup in bind is assigned to this type, so a
   * plain ImageView under this id throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivIcon;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout llSubjectView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ItemChatShareSubjectBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clPicLeft, @NonNull ShapeableImageView ivIcon,
      @NonNull ImageView ivPic, @NonNull LinearLayout llSubjectView, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clPicLeft = clPicLeft;
    this.ivIcon = ivIcon;
    this.ivPic = ivPic;
    this.llSubjectView = llSubjectView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatShareSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatShareSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Adding to the parent is a separate step, so the
    // root passed to bind is the inflated layout itself and never the parent.
    View root = inflater.inflate(R.layout.item_chat_share_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatShareSubjectBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // The id variable is overwritten before each lookup, so when a break leaves this block it
    // still holds the id that failed. For example, a layout lacking tv_content exits at that
    // check, and the message reports that name.
    missingId: {
      id = R.id.cl_pic_left;
      ConstraintLayout clPicLeft = ViewBindings.findChildViewById(rootView, id);
      if (clPicLeft == null) {
        break missingId;
      }

      id = com.beizi.ad.R.id.iv_icon;
      ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      LinearLayout llSubjectView = (LinearLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.beizi.ad.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemChatShareSubjectBinding((LinearLayout) rootView, clPicLeft, ivIcon, ivPic,
          llSubjectView, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
