/*
 * Wraps the item_demand_game_new layout in an immutable holder with fifteen public view fields.
 * Fourteen of these are found as children of a LinearLayout root, and the fifteenth is the root
 * itself. inflate builds the view tree and delegates to bind. bind resolves the children by id in
 * a fixed order and either constructs the binding or throws, naming the first id that was not
 * found. layoutRoot and getRoot return the same LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.norvinor.market.util.ui.widget.CheckOverSizeTextView;
import com.ruffian.library.widget.RTextView;

public final class ItemDemandGameNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RTextView deleteView;

  @NonNull
  public final ImageView ivLink;

  @NonNull
  public final ImageView ivUser;

  /**
   * The same object as rootView; bind assigns it by casting the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout rlReply;

  @NonNull
  public final TextView statusView;

  /**
   * Typed as CheckOverSizeTextView, so the tv_content view must be that class; any other type
   * fails with ClassCastException at its typed assignment in bind.
   */
  @NonNull
  public final CheckOverSizeTextView tvContent;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReplyCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnPassContent;

  @NonNull
  public final RelativeLayout userView;

  /**
   * Declared as a plain View, so a view of any type carrying the v_split id satisfies bind.
   */
  @NonNull
  public final View vSplit;

  /**
   * Receives views only from bind, once each one has been checked non-null.
   */
  private ItemDemandGameNewBinding(@NonNull LinearLayout rootView, @NonNull RTextView deleteView,
      @NonNull ImageView ivLink, @NonNull ImageView ivUser, @NonNull LinearLayout layoutRoot,
      @NonNull LinearLayout rlReply, @NonNull TextView statusView,
      @NonNull CheckOverSizeTextView tvContent, @NonNull TextView tvInfo, @NonNull TextView tvName,
      @NonNull TextView tvReplyCount, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvUnPassContent, @NonNull RelativeLayout userView, @NonNull View vSplit) {
    this.rootView = rootView;
    this.deleteView = deleteView;
    this.ivLink = ivLink;
    this.ivUser = ivUser;
    this.layoutRoot = layoutRoot;
    this.rlReply = rlReply;
    this.statusView = statusView;
    this.tvContent = tvContent;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvReplyCount = tvReplyCount;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUnPassContent = tvUnPassContent;
    this.userView = userView;
    this.vSplit = vSplit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDemandGameNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDemandGameNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attaching stays a separate step, so bind always sees
    // the layout's own root. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_demand_game_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDemandGameNewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Lookups run in field order, and id keeps the value of the latest attempted lookup. A break
    // therefore reaches the throw with the id of the first child that was not found.
    missingId: {
      id = R.id.deleteView;
      RTextView deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.iv_link;
      ImageView ivLink = ViewBindings.findChildViewById(rootView, id);
      if (ivLink == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only below the view it is given, so the root's own
      // id would not be found that way. The root is cast directly instead. A root of another type
      // throws ClassCastException here, before the remaining lookups run.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.rl_reply;
      LinearLayout rlReply = ViewBindings.findChildViewById(rootView, id);
      if (rlReply == null) {
        break missingId;
      }

      id = R.id.statusView;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      CheckOverSizeTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reply_count;
      TextView tvReplyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = com.beizi.ad.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unPassContent;
      TextView tvUnPassContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUnPassContent == null) {
        break missingId;
      }

      id = R.id.userView;
      RelativeLayout userView = ViewBindings.findChildViewById(rootView, id);
      if (userView == null) {
        break missingId;
      }

      id = R.id.v_split;
      View vSplit = ViewBindings.findChildViewById(rootView, id);
      if (vSplit == null) {
        break missingId;
      }

      return new ItemDemandGameNewBinding((LinearLayout) rootView, deleteView, ivLink, ivUser,
          layoutRoot, rlReply, statusView, tvContent, tvInfo, tvName, tvReplyCount, tvTime, tvTitle,
          tvUnPassContent, userView, vSplit);
    }
    // Example: if tv_reply_count is absent, the eight lookups before it succeed and id still holds
    // its value. The message then ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
