/*
 * Binds the item_demandgame_detail layout, made of a LinearLayout root and twelve required child
 * views: two ImageViews, two LinearLayouts and eight TextViews. The inflate overloads produce the
 * view tree and pass it to bind. bind finds each child by id and stops at the first id absent from
 * the tree, throwing a NullPointerException that names it. Every reference is final and non-null
 * once construction succeeds.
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

public final class ItemDemandgameDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field keeps the capitalisation of the User_Icon id it is bound from.
   */
  @NonNull
  public final ImageView UserIcon;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final ImageView ivLink;

  /**
   * Found like every other child, so the layout must contain a LinearLayout with the resultView
   * id. Its visibility does not matter to the lookup, and bind throws if it is absent.
   */
  @NonNull
  public final LinearLayout resultView;

  @NonNull
  public final LinearLayout rlReply;

  @NonNull
  public final TextView tvCommenttime;

  @NonNull
  public final TextView tvDemandContent;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  /**
   * Bound from the tv_Reply_count id, whose capital R is part of the name. Renaming the id in the
   * layout without changing bind makes bind throw.
   */
  @NonNull
  public final TextView tvReplyCount;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private so the only way to get an instance is through bind, after all twelve lookups have
   * succeeded.
   */
  private ItemDemandgameDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView UserIcon, @NonNull TextView commentContent, @NonNull ImageView ivLink,
      @NonNull LinearLayout resultView, @NonNull LinearLayout rlReply,
      @NonNull TextView tvCommenttime, @NonNull TextView tvDemandContent,
      @NonNull TextView tvInfo, @NonNull TextView tvName, @NonNull TextView tvReplyCount,
      @NonNull TextView tvResult, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.UserIcon = UserIcon;
    this.commentContent = commentContent;
    this.ivLink = ivLink;
    this.resultView = resultView;
    this.rlReply = rlReply;
    this.tvCommenttime = tvCommenttime;
    this.tvDemandContent = tvDemandContent;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvReplyCount = tvReplyCount;
    this.tvResult = tvResult;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDemandgameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDemandgameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent without attaching, so bind works on the layout root itself. A
    // true attachToParent requires a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.item_demandgame_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDemandgameDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // id is set before each lookup and is not changed by a break. For example, if tv_status is
    // missing, all eleven earlier lookups pass and the exception names the tv_status id.
    missingId: {
      id = R.id.User_Icon;
      ImageView UserIcon = ViewBindings.findChildViewById(rootView, id);
      if (UserIcon == null) {
        break missingId;
      }

      id = R.id.comment_content;
      TextView commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.iv_link;
      ImageView ivLink = ViewBindings.findChildViewById(rootView, id);
      if (ivLink == null) {
        break missingId;
      }

      id = R.id.resultView;
      LinearLayout resultView = ViewBindings.findChildViewById(rootView, id);
      if (resultView == null) {
        break missingId;
      }

      id = R.id.rl_reply;
      LinearLayout rlReply = ViewBindings.findChildViewById(rootView, id);
      if (rlReply == null) {
        break missingId;
      }

      id = R.id.tv_commenttime;
      TextView tvCommenttime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommenttime == null) {
        break missingId;
      }

      id = R.id.tv_demandContent;
      TextView tvDemandContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDemandContent == null) {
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

      id = R.id.tv_Reply_count;
      TextView tvReplyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyCount == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the given view is not a LinearLayout.
      return new ItemDemandgameDetailBinding((LinearLayout) rootView, UserIcon, commentContent,
          ivLink, resultView, rlReply, tvCommenttime, tvDemandContent, tvInfo, tvName, tvReplyCount,
          tvResult, tvStatus);
    }
    // getResourceName turns the integer id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
