/*
 * Binds the item_chat_share layout, a LinearLayout card with icon, picture, title, type and
 * content views. inflate builds the tree and bind looks up each required child by id in order,
 * throwing on the first missing one. iv_icon and tv_title use ids from the imported R class, while
 * the layout and the other ids come from the gamebox R class. llAppView is not a separate child:
 * bind sets it to the root itself.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beizi.ad.R;

public final class ItemChatShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPic;

  /**
   * Always the same object as getRoot(), since bind fills it by casting the root view rather than
   * finding it by id.
   */
  @NonNull
  public final LinearLayout llAppView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  private ItemChatShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivPic, @NonNull LinearLayout llAppView, @NonNull TextView tvContent,
      @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivPic = ivPic;
    this.llAppView = llAppView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from the gamebox R class; the parent only supplies layout params, and
    // attaching below requires a non-null parent.
    View root = inflater.inflate(com.norvinor.gamebox.R.layout.item_chat_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Read from the imported R class, like tv_title below; the other ids use the gamebox R
      // class.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = com.norvinor.gamebox.R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // Cast rather than looked up, so it cannot break out; a root that is not a LinearLayout
      // throws ClassCastException before tv_content is checked.
      LinearLayout llAppView = (LinearLayout) rootView;

      id = com.norvinor.gamebox.R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.norvinor.gamebox.R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Example: if tv_title is absent, iv_icon, iv_pic and tv_content are found, id becomes
      // tv_title, the null check breaks out, and the exception names tv_title without tv_type ever
      // being looked up.
      return new ItemChatShareBinding((LinearLayout) rootView, ivIcon, ivPic, llAppView, tvContent, 
          tvTitle, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
