/*
 * Gives typed access to a user-info comment row: a RelativeLayout root with fourteen required
 * children, four ImageViews, two LinearLayouts, one CheckOverSizeTextView and seven TextViews.
 * inflate builds the view tree from the layout resource and passes its root to bind, which can
 * also wrap a view inflated elsewhere. bind resolves each child by id in declaration order and
 * constructs the holder only once all fourteen are present, so every public field is non-null
 * after construction; the first absent child is reported by its resource name.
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

public final class ItemUserInfoCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView div;

  @NonNull
  public final ImageView ivFine;

  @NonNull
  public final ImageView ivReply;

  @NonNull
  public final ImageView ivZan;

  @NonNull
  public final LinearLayout layoutPhone;

  @NonNull
  public final LinearLayout layoutVersion;

  @NonNull
  public final CheckOverSizeTextView tvContent;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvReplyCount;

  @NonNull
  public final TextView tvSdkVersion;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvZanCount;

  /**
   * The constructor only stores views that bind has already checked; being private, it leaves bind
   * as the only way to build a holder.
   */
  private ItemUserInfoCommentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView div,
      @NonNull ImageView ivFine, @NonNull ImageView ivReply, @NonNull ImageView ivZan,
      @NonNull LinearLayout layoutPhone, @NonNull LinearLayout layoutVersion,
      @NonNull CheckOverSizeTextView tvContent, @NonNull TextView tvFrom, @NonNull TextView tvName,
      @NonNull TextView tvRank, @NonNull TextView tvReplyCount, @NonNull TextView tvSdkVersion,
      @NonNull TextView tvTime, @NonNull TextView tvZanCount) {
    this.rootView = rootView;
    this.div = div;
    this.ivFine = ivFine;
    this.ivReply = ivReply;
    this.ivZan = ivZan;
    this.layoutPhone = layoutPhone;
    this.layoutVersion = layoutVersion;
    this.tvContent = tvContent;
    this.tvFrom = tvFrom;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.tvReplyCount = tvReplyCount;
    this.tvSdkVersion = tvSdkVersion;
    this.tvTime = tvTime;
    this.tvZanCount = tvZanCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInfoCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInfoCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the parent only supplies layout params; the view is
    // added afterwards when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_user_info_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInfoCommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run from div down to tv_zan_count and stop at the first gap; with iv_reply and
      // tv_time both absent, the exception names only iv_reply.
      id = R.id.div;
      ImageView div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.iv_fine;
      ImageView ivFine = ViewBindings.findChildViewById(rootView, id);
      if (ivFine == null) {
        break missingId;
      }

      id = R.id.iv_reply;
      ImageView ivReply = ViewBindings.findChildViewById(rootView, id);
      if (ivReply == null) {
        break missingId;
      }

      id = R.id.iv_zan;
      ImageView ivZan = ViewBindings.findChildViewById(rootView, id);
      if (ivZan == null) {
        break missingId;
      }

      id = R.id.layout_phone;
      LinearLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.layout_version;
      LinearLayout layoutVersion = ViewBindings.findChildViewById(rootView, id);
      if (layoutVersion == null) {
        break missingId;
      }

      // tv_content must resolve to a CheckOverSizeTextView; the generic lookup returns it as that
      // type, so a plain TextView at this id fails with a ClassCastException on assignment.
      id = R.id.tv_content;
      CheckOverSizeTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_reply_count;
      TextView tvReplyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyCount == null) {
        break missingId;
      }

      id = R.id.tv_sdk_version;
      TextView tvSdkVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvSdkVersion == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_zan_count;
      TextView tvZanCount = ViewBindings.findChildViewById(rootView, id);
      if (tvZanCount == null) {
        break missingId;
      }

      // The cast needs the given root to be a RelativeLayout; any other view type fails here with
      // a ClassCastException even when all fourteen children were found.
      return new ItemUserInfoCommentBinding((RelativeLayout) rootView, div, ivFine, ivReply, ivZan,
          layoutPhone, layoutVersion, tvContent, tvFrom, tvName, tvRank, tvReplyCount, tvSdkVersion,
          tvTime, tvZanCount);
    }
    // The id left from the failed lookup is turned into its resource name, and the failure
    // surfaces as a NullPointerException instead of a partial holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
