/*
 * Gives typed, non-null access to the views of the item_user_info_home layout, whose root must be
 * a LinearLayout. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up each required child by id in a fixed order and hands them all to the private
 * constructor. If any lookup returns null, bind stops there and throws with that id's resource
 * name, so a binding is only ever built with every field set. The fields are final and set once,
 * so a binding stays tied to the tree it was made from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.FloatLayout;
import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.util.ui.widget.CheckOverSizeTextView;

public final class ItemUserInfoHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clGoods;

  @NonNull
  public final ImageView divPhoto;

  @NonNull
  public final ProgressBar downloadButton;

  @NonNull
  public final TextView ivDownload;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final ImageView ivLove;

  @NonNull
  public final ImageView ivSubject;

  @NonNull
  public final ImageView ivTopic;

  /**
   * Same instance as rootView, because bind takes it by casting the root rather than by a child
   * lookup.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout llLove;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final RelativeLayout rlGame;

  @NonNull
  public final LinearLayout rlSubject;

  @NonNull
  public final RelativeLayout rlTopic;

  @NonNull
  public final TextView speedView;

  @NonNull
  public final FloatLayout tagLayout;

  @NonNull
  public final CheckOverSizeTextView tvContent;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGoodsTag;

  @NonNull
  public final TextView tvGoodsTitle;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvLove;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRecordContent;

  @NonNull
  public final TextView tvRecordDownloadCount;

  @NonNull
  public final TextView tvRecordTitle;

  @NonNull
  public final TextView tvSubjectTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopicTag;

  @NonNull
  public final TextView tvTopicTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null. The
   * parameter order must match the argument list in bind exactly: many parameters share a type,
   * such as the TextViews, so swapping two would still compile but wire the wrong views to the
   * fields.
   */
  private ItemUserInfoHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clGoods, @NonNull ImageView divPhoto,
      @NonNull ProgressBar downloadButton, @NonNull TextView ivDownload,
      @NonNull ImageView ivGameIcon, @NonNull ImageView ivGoods, @NonNull ImageView ivLove,
      @NonNull ImageView ivSubject, @NonNull ImageView ivTopic, @NonNull LinearLayout layoutRoot,
      @NonNull LinearLayout llLove, @NonNull LinearLayout llRecord, @NonNull RelativeLayout rlGame,
      @NonNull LinearLayout rlSubject, @NonNull RelativeLayout rlTopic,
      @NonNull TextView speedView, @NonNull FloatLayout tagLayout,
      @NonNull CheckOverSizeTextView tvContent, @NonNull TextView tvGameName,
      @NonNull TextView tvGoodsTag, @NonNull TextView tvGoodsTitle, @NonNull TextView tvHot,
      @NonNull TextView tvLove, @NonNull TextView tvName, @NonNull TextView tvRecordContent,
      @NonNull TextView tvRecordDownloadCount, @NonNull TextView tvRecordTitle,
      @NonNull TextView tvSubjectTitle, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvTopicTag, @NonNull TextView tvTopicTitle) {
    this.rootView = rootView;
    this.clGoods = clGoods;
    this.divPhoto = divPhoto;
    this.downloadButton = downloadButton;
    this.ivDownload = ivDownload;
    this.ivGameIcon = ivGameIcon;
    this.ivGoods = ivGoods;
    this.ivLove = ivLove;
    this.ivSubject = ivSubject;
    this.ivTopic = ivTopic;
    this.layoutRoot = layoutRoot;
    this.llLove = llLove;
    this.llRecord = llRecord;
    this.rlGame = rlGame;
    this.rlSubject = rlSubject;
    this.rlTopic = rlTopic;
    this.speedView = speedView;
    this.tagLayout = tagLayout;
    this.tvContent = tvContent;
    this.tvGameName = tvGameName;
    this.tvGoodsTag = tvGoodsTag;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvHot = tvHot;
    this.tvLove = tvLove;
    this.tvName = tvName;
    this.tvRecordContent = tvRecordContent;
    this.tvRecordDownloadCount = tvRecordDownloadCount;
    this.tvRecordTitle = tvRecordTitle;
    this.tvSubjectTitle = tvSubjectTitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTopicTag = tvTopicTag;
    this.tvTopicTitle = tvTopicTitle;
  }

  /**
   * Returns the LinearLayout that bind received, which callers use as the item's view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent; the caller supplies
   * them when adding the view.
   */
  @NonNull
  public static ItemUserInfoHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInfoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutParams are made from the root's layout attributes. Attaching
    // is done by hand below because inflating with attach set to true would return the parent
    // rather than the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.item_user_info_home, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the views below rootView, and the first id whose view is not found
   * decides the exception. For example, if every view up to tv_name exists but tv_record_content
   * does not, the block is left with id set to R.id.tv_record_content, and no later lookup runs.
   */
  @NonNull
  public static ItemUserInfoHomeBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so after a break it still names the view that failed.
    int id;
    // Labeled block: each break skips the return and lands on the throw below. The block always
    // ends in a return, so the code after it runs only after a break.
    missingId: {
      id = R.id.cl_goods;
      ConstraintLayout clGoods = ViewBindings.findChildViewById(rootView, id);
      if (clGoods == null) {
        break missingId;
      }

      id = R.id.div_photo;
      ImageView divPhoto = ViewBindings.findChildViewById(rootView, id);
      if (divPhoto == null) {
        break missingId;
      }

      id = R.id.downloadButton;
      ProgressBar downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.iv_download;
      TextView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_game_icon;
      ImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.iv_goods;
      ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.iv_love;
      ImageView ivLove = ViewBindings.findChildViewById(rootView, id);
      if (ivLove == null) {
        break missingId;
      }

      id = R.id.iv_subject;
      ImageView ivSubject = ViewBindings.findChildViewById(rootView, id);
      if (ivSubject == null) {
        break missingId;
      }

      id = R.id.iv_topic;
      ImageView ivTopic = ViewBindings.findChildViewById(rootView, id);
      if (ivTopic == null) {
        break missingId;
      }

      // The root itself serves as layoutRoot. The cast throws ClassCastException if the inflated
      // root is not a LinearLayout. That failure is not covered by the missing-id report, because
      // no id lookup is involved.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.ll_love;
      LinearLayout llLove = ViewBindings.findChildViewById(rootView, id);
      if (llLove == null) {
        break missingId;
      }

      id = R.id.ll_record;
      LinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.rl_game;
      RelativeLayout rlGame = ViewBindings.findChildViewById(rootView, id);
      if (rlGame == null) {
        break missingId;
      }

      id = R.id.rl_subject;
      LinearLayout rlSubject = ViewBindings.findChildViewById(rootView, id);
      if (rlSubject == null) {
        break missingId;
      }

      id = R.id.rl_topic;
      RelativeLayout rlTopic = ViewBindings.findChildViewById(rootView, id);
      if (rlTopic == null) {
        break missingId;
      }

      id = R.id.speedView;
      TextView speedView = ViewBindings.findChildViewById(rootView, id);
      if (speedView == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      FloatLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      CheckOverSizeTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_goods_tag;
      TextView tvGoodsTag = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTag == null) {
        break missingId;
      }

      id = R.id.tv_goods_title;
      TextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_love;
      TextView tvLove = ViewBindings.findChildViewById(rootView, id);
      if (tvLove == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_record_content;
      TextView tvRecordContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordContent == null) {
        break missingId;
      }

      id = R.id.tv_record_download_count;
      TextView tvRecordDownloadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordDownloadCount == null) {
        break missingId;
      }

      id = R.id.tv_record_title;
      TextView tvRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTitle == null) {
        break missingId;
      }

      id = R.id.tv_subject_title;
      TextView tvSubjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Unlike the other lookups, this id is read from com.beizi.ad.R rather than R.id. The
      // title view in the layout must carry that resource id for the lookup to succeed.
      id = com.beizi.ad.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_topic_tag;
      TextView tvTopicTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTag == null) {
        break missingId;
      }

      id = R.id.tv_topic_title;
      TextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. rootView is cast again for the
      // private root field, so rootView and layoutRoot end up as the same view.
      return new ItemUserInfoHomeBinding((LinearLayout) rootView, clGoods, divPhoto, downloadButton,
          ivDownload, ivGameIcon, ivGoods, ivLove, ivSubject, ivTopic, layoutRoot, llLove, llRecord,
          rlGame, rlSubject, rlTopic, speedView, tagLayout, tvContent, tvGameName, tvGoodsTag,
          tvGoodsTitle, tvHot, tvLove, tvName, tvRecordContent, tvRecordDownloadCount, tvRecordTitle,
          tvSubjectTitle, tvTime, tvTitle, tvTopicTag, tvTopicTitle);
    }
    // Converts the last id tried into its full resource name, in the form package:id/entry. For
    // example, a missing tv_hot gives a message ending in "id/tv_hot". getResourceName throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException rather than a layout-specific error, and the message
    // names only the first missing view, even if later ones are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
