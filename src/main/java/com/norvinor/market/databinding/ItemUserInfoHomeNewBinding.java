/*
 * Holds ready-made references to the views of one list-item layout, so callers can reach each
 * child without searching the view tree again. `inflate` builds the layout from its resource,
 * attaches it to a parent if asked, and passes the result to `bind`. `bind` looks up every
 * required child by id in a fixed order and stops at the first absent one, throwing an exception
 * that names it. The private constructor only stores what `bind` found, so a binding exists only
 * when every view is present. `getRoot` hands back the outer `LinearLayout` for adapters or
 * containers to display.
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
import com.norvinor.core.widget.cardview.TailorableCardView;
import com.norvinor.gamebox.R;
import com.norvinor.market.util.ui.widget.CheckOverSizeTextView;
import com.ruffian.library.widget.RTextView;

/**
 * Instances can only come from `bind`, directly or through `inflate`, because the constructor is
 * private; the fields are final and set once.
 */
public final class ItemUserInfoHomeNewBinding implements ViewBinding {
  /**
   * The outer `LinearLayout` returned by `getRoot`; `bind` passes the same object as `layoutRoot`,
   * so both fields refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clGoods;

  @NonNull
  public final ConstraintLayout clSubject;

  @NonNull
  public final RTextView deleteView;

  /**
   * This `ProgressBar` is the one imported from the core widget package, not
   * `android.widget.ProgressBar`, so its API is whatever that class defines.
   */
  @NonNull
  public final ProgressBar downloadButton;

  @NonNull
  public final TextView favoriteView;

  @NonNull
  public final TextView hitDegreeView;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final ImageView ivSubject;

  @NonNull
  public final ImageView ivTopic;

  /**
   * Not a child lookup: it is the root view itself, cast in `bind`, and identical to `rootView`.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final ConstraintLayout rlGame;

  @NonNull
  public final RelativeLayout rlTopic;

  @NonNull
  public final RelativeLayout rrContent;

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
  public final TextView tvRecordContent;

  @NonNull
  public final TextView tvRecordDownloadCount;

  @NonNull
  public final TextView tvRecordTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopicTag;

  @NonNull
  public final TextView tvTopicTitle;

  @NonNull
  public final View vLine;

  @NonNull
  public final TailorableCardView vRound;

  /**
   * Arguments are matched by position, and many share a type, such as the `TextView`s. Swapping
   * two of them in the call from `bind` would still compile but would wire the wrong views to the
   * fields, so the order must stay in step with that call.
   */
  private ItemUserInfoHomeNewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clGoods, @NonNull ConstraintLayout clSubject,
      @NonNull RTextView deleteView, @NonNull ProgressBar downloadButton,
      @NonNull TextView favoriteView, @NonNull TextView hitDegreeView,
      @NonNull ImageView ivDownload, @NonNull ImageView ivGameIcon, @NonNull ImageView ivGoods,
      @NonNull ImageView ivSubject, @NonNull ImageView ivTopic, @NonNull LinearLayout layoutRoot,
      @NonNull LinearLayout leftLayout, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llRecord, @NonNull LinearLayout llTime,
      @NonNull ConstraintLayout rlGame, @NonNull RelativeLayout rlTopic,
      @NonNull RelativeLayout rrContent, @NonNull TextView speedView, @NonNull FloatLayout tagLayout,
      @NonNull CheckOverSizeTextView tvContent, @NonNull TextView tvGameName,
      @NonNull TextView tvGoodsTag, @NonNull TextView tvGoodsTitle,
      @NonNull TextView tvRecordContent, @NonNull TextView tvRecordDownloadCount,
      @NonNull TextView tvRecordTitle, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvTopicTag, @NonNull TextView tvTopicTitle, @NonNull View vLine,
      @NonNull TailorableCardView vRound) {
    this.rootView = rootView;
    this.clGoods = clGoods;
    this.clSubject = clSubject;
    this.deleteView = deleteView;
    this.downloadButton = downloadButton;
    this.favoriteView = favoriteView;
    this.hitDegreeView = hitDegreeView;
    this.ivDownload = ivDownload;
    this.ivGameIcon = ivGameIcon;
    this.ivGoods = ivGoods;
    this.ivSubject = ivSubject;
    this.ivTopic = ivTopic;
    this.layoutRoot = layoutRoot;
    this.leftLayout = leftLayout;
    this.llContent = llContent;
    this.llRecord = llRecord;
    this.llTime = llTime;
    this.rlGame = rlGame;
    this.rlTopic = rlTopic;
    this.rrContent = rrContent;
    this.speedView = speedView;
    this.tagLayout = tagLayout;
    this.tvContent = tvContent;
    this.tvGameName = tvGameName;
    this.tvGoodsTag = tvGoodsTag;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvRecordContent = tvRecordContent;
    this.tvRecordDownloadCount = tvRecordDownloadCount;
    this.tvRecordTitle = tvRecordTitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTopicTag = tvTopicTag;
    this.tvTopicTitle = tvTopicTitle;
    this.vLine = vLine;
    this.vRound = vRound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same instance as `layoutRoot`.
    return rootView;
  }

  @NonNull
  public static ItemUserInfoHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params from. The root's
    // own layout attributes are then not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInfoHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. `LayoutInflater.inflate` returns the parent
    // instead of the new view when it attaches, and `bind` needs the inflated root itself. Passing
    // `parent` still lets layout params be generated from it.
    View root = inflater.inflate(R.layout.item_user_info_home_new, parent, false);
    // When `attachToParent` is true, `parent` must be non-null, or `addView` throws a
    // `NullPointerException`.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInfoHomeNewBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    int id;
    // Each step writes `id` before its lookup. A `break` therefore leaves the block with `id`
    // holding the first id that was not found, and skips the `return`. For example, if `cl_goods`
    // exists but `cl_subject` does not, control leaves at the second check with `id` equal to
    // `R.id.cl_subject`. None of the later views are looked up.
    missingId: {
      id = R.id.cl_goods;
      // `ViewBindings.findChildViewById` searches below `rootView` and yields null when no match
      // exists, which is the signal each check relies on. The result is assigned to the declared
      // type without a check, so an id placed on a view of another class fails with a
      // `ClassCastException`, not with the missing-view message.
      ConstraintLayout clGoods = ViewBindings.findChildViewById(rootView, id);
      if (clGoods == null) {
        break missingId;
      }

      id = R.id.cl_subject;
      ConstraintLayout clSubject = ViewBindings.findChildViewById(rootView, id);
      if (clSubject == null) {
        break missingId;
      }

      id = R.id.deleteView;
      RTextView deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.downloadButton;
      ProgressBar downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.favoriteView;
      TextView favoriteView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteView == null) {
        break missingId;
      }

      id = R.id.hitDegreeView;
      TextView hitDegreeView = ViewBindings.findChildViewById(rootView, id);
      if (hitDegreeView == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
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

      // Runs only after the first eleven lookups succeed. No `id` is set here, and there is no
      // null check, because the root is always present. If the root is not a `LinearLayout`, the
      // cast throws a `ClassCastException`, which bypasses the missing-id path below.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      // The lookups resume after the root cast, and the same pattern of assigning `id`, finding,
      // then checking for null repeats for each remaining view.
      id = R.id.leftLayout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_record;
      LinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.rl_game;
      ConstraintLayout rlGame = ViewBindings.findChildViewById(rootView, id);
      if (rlGame == null) {
        break missingId;
      }

      id = R.id.rl_topic;
      RelativeLayout rlTopic = ViewBindings.findChildViewById(rootView, id);
      if (rlTopic == null) {
        break missingId;
      }

      id = R.id.rr_content;
      RelativeLayout rrContent = ViewBindings.findChildViewById(rootView, id);
      if (rrContent == null) {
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

      id = R.id.v_line;
      // Typed as a plain `View`, so any view class carrying this id satisfies the lookup.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_round;
      TailorableCardView vRound = ViewBindings.findChildViewById(rootView, id);
      if (vRound == null) {
        break missingId;
      }

      // Reached only when all 33 lookups returned non-null. This is the sole successful exit from
      // `bind`, and it passes the root twice: once as the root field and once as `layoutRoot`.
      return new ItemUserInfoHomeNewBinding((LinearLayout) rootView, clGoods, clSubject, deleteView,
          downloadButton, favoriteView, hitDegreeView, ivDownload, ivGameIcon, ivGoods, ivSubject,
          ivTopic, layoutRoot, leftLayout, llContent, llRecord, llTime, rlGame, rlTopic, rrContent,
          speedView, tagLayout, tvContent, tvGameName, tvGoodsTag, tvGoodsTitle, tvRecordContent,
          tvRecordDownloadCount, tvRecordTitle, tvTime, tvTitle, tvTopicTag, tvTopicTitle, vLine,
          vRound);
    }
    // getResourceName gives the full "package:type/entry" form, such as
    // "com.norvinor.gamebox:id/cl_goods", and the message uses that. For an id with no resource entry
    // it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever receives a binding with a null field; one missing view
    // makes the whole bind fail. The failure surfaces as a `NullPointerException`, not as a null
    // return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
