/*
 * Binds the item_chat_list layout, a LinearLayout row with an avatar, name, time, count and
 * content texts, and three plain views. inflate creates the tree and delegates to bind, which
 * looks up all nine children in a fixed order and wraps them with the root. If any of them is
 * missing, bind stops at the first one and throws an exception with that id's resource name, so a
 * holder is only built when every field can be filled.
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

import com.norvinor.gamebox.R;
import com.norvinor.market.util.ui.widget.CheckOverSizeTextView;

public final class ItemChatListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTagView;

  /**
   * Typed as the custom CheckOverSizeTextView, so the view with id contentView must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CheckOverSizeTextView contentView;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * point, splitTop and splitView are typed as plain View, so any view class works at those ids;
   * bind only checks that they are present.
   */
  @NonNull
  public final View point;

  @NonNull
  public final View splitTop;

  @NonNull
  public final View splitView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTime;

  /**
   * Private: instances come only from bind, after every view has been found non-null.
   */
  private ItemChatListBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTagView,
      @NonNull CheckOverSizeTextView contentView, @NonNull ImageView ivAvatar, @NonNull View point,
      @NonNull View splitTop, @NonNull View splitView, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.contentTagView = contentTagView;
    this.contentView = contentView;
    this.ivAvatar = ivAvatar;
    this.point = point;
    this.splitTop = splitTop;
    this.splitView = splitView;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attaching, if asked, is done by addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so after a break it holds the id of the first view not
    // found.
    missingId: {
      id = R.id.contentTagView;
      TextView contentTagView = ViewBindings.findChildViewById(rootView, id);
      if (contentTagView == null) {
        break missingId;
      }

      id = R.id.contentView;
      CheckOverSizeTextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.point;
      View point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.splitTop;
      View splitTop = ViewBindings.findChildViewById(rootView, id);
      if (splitTop == null) {
        break missingId;
      }

      id = R.id.splitView;
      View splitView = ViewBindings.findChildViewById(rootView, id);
      if (splitView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemChatListBinding((LinearLayout) rootView, contentTagView, contentView, ivAvatar, 
          point, splitTop, splitView, tvName, tvNum, tvTime);
    }
    // getResourceName turns the int id into a readable name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
