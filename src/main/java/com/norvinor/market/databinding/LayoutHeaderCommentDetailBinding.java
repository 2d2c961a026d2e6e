/*
 * Binds the views of the layout_header_comment_detail resource to typed, final fields so callers
 * reach each child without repeated id lookups. Both inflate methods create that layout and pass
 * its root to bind. bind looks up 34 child views by id in a fixed order and hands them, with the
 * root, to the private constructor. Every child is required: the first id bind cannot find stops
 * the lookup and throws a NullPointerException naming that id, so a built instance never holds a
 * null field. The root must be a LinearLayout, and getRoot returns it with that type.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.RatingBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.TopicContentView;
import com.norvinor.market.ui.widget.customView.RoundRelativeLayout;

/**
 * Instances hold references only; keeping one alive also keeps the whole view tree of its root
 * reachable.
 */
public final class LayoutHeaderCommentDetailBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the same object passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Checked first in bind, so if it is missing its id is reported ahead of any other missing id.
   */
  @NonNull
  public final ImageView UserIcon;

  /**
   * Typed as the app's TopicContentView; if the view with this id is some other class, the
   * assignment in bind fails with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final TopicContentView commentContent;

  @NonNull
  public final RelativeLayout commentTop;

  @NonNull
  public final RelativeLayout gameCommentView;

  /**
   * bind only finds this list and sets no adapter, so callers must attach one before any items
   * appear.
   */
  @NonNull
  public final RecyclerView imageRecyclerView;

  @NonNull
  public final ImageView ivZan;

  @NonNull
  public final RelativeLayout listTitle;

  @NonNull
  public final LinearLayout llZan;

  @NonNull
  public final RecyclerView medalRecyclerView;

  @NonNull
  public final TextView phoneView;

  /**
   * The app's RatingBar from its core widget package, as the import shows, not
   * android.widget.RatingBar.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RelativeLayout referenceLayout;

  @NonNull
  public final RelativeLayout replyList;

  @NonNull
  public final LinearLayout rlDiss;

  @NonNull
  public final RelativeLayout rlEmuGameExtra;

  @NonNull
  public final RelativeLayout rlExtraFun;

  @NonNull
  public final ConstraintLayout rlFirst;

  /**
   * A RoundRelativeLayout from the app's own widget package, so the layout must declare that class
   * for this id.
   */
  @NonNull
  public final RoundRelativeLayout rlLevel;

  /**
   * rlReply and rlReply2, like rlZan and rlZan2 below, are distinct views with distinct ids; bind
   * requires each, so dropping either from the layout breaks binding.
   */
  @NonNull
  public final LinearLayout rlReply;

  @NonNull
  public final LinearLayout rlReply2;

  @NonNull
  public final LinearLayout rlZan;

  @NonNull
  public final LinearLayout rlZan2;

  @NonNull
  public final TextView systemView;

  @NonNull
  public final TextView tvCommenttime;

  @NonNull
  public final TextView tvDissCount;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReplyCount;

  /**
   * tvReplyCount, tvReplyCount1 and tvReplyCount2 are three separate TextViews; setting one does
   * not update the others.
   */
  @NonNull
  public final TextView tvReplyCount1;

  @NonNull
  public final TextView tvReplyCount2;

  @NonNull
  public final TextView tvZanCount;

  @NonNull
  public final TextView tvZanCount1;

  @NonNull
  public final TextView tvZanCount2;

  @NonNull
  public final TextView versionView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Many arguments share a type, so swapping two TextViews in the call from bind would compile yet
   * wire the wrong views.
   */
  private LayoutHeaderCommentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView UserIcon, @NonNull TopicContentView commentContent,
      @NonNull RelativeLayout commentTop, @NonNull RelativeLayout gameCommentView,
      @NonNull RecyclerView imageRecyclerView, @NonNull ImageView ivZan,
      @NonNull RelativeLayout listTitle, @NonNull LinearLayout llZan,
      @NonNull RecyclerView medalRecyclerView, @NonNull TextView phoneView,
      @NonNull RatingBar ratingBar, @NonNull RelativeLayout referenceLayout,
      @NonNull RelativeLayout replyList, @NonNull LinearLayout rlDiss,
      @NonNull RelativeLayout rlEmuGameExtra, @NonNull RelativeLayout rlExtraFun,
      @NonNull ConstraintLayout rlFirst, @NonNull RoundRelativeLayout rlLevel,
      @NonNull LinearLayout rlReply, @NonNull LinearLayout rlReply2, @NonNull LinearLayout rlZan,
      @NonNull LinearLayout rlZan2, @NonNull TextView systemView, @NonNull TextView tvCommenttime,
      @NonNull TextView tvDissCount, @NonNull TextView tvInfo, @NonNull TextView tvName,
      @NonNull TextView tvReplyCount, @NonNull TextView tvReplyCount1,
      @NonNull TextView tvReplyCount2, @NonNull TextView tvZanCount, @NonNull TextView tvZanCount1,
      @NonNull TextView tvZanCount2, @NonNull TextView versionView) {
    // All fields are final, so these references cannot change after construction.
    this.rootView = rootView;
    this.UserIcon = UserIcon;
    this.commentContent = commentContent;
    this.commentTop = commentTop;
    this.gameCommentView = gameCommentView;
    this.imageRecyclerView = imageRecyclerView;
    this.ivZan = ivZan;
    this.listTitle = listTitle;
    this.llZan = llZan;
    this.medalRecyclerView = medalRecyclerView;
    this.phoneView = phoneView;
    this.ratingBar = ratingBar;
    this.referenceLayout = referenceLayout;
    this.replyList = replyList;
    this.rlDiss = rlDiss;
    this.rlEmuGameExtra = rlEmuGameExtra;
    this.rlExtraFun = rlExtraFun;
    this.rlFirst = rlFirst;
    this.rlLevel = rlLevel;
    this.rlReply = rlReply;
    this.rlReply2 = rlReply2;
    this.rlZan = rlZan;
    this.rlZan2 = rlZan2;
    this.systemView = systemView;
    this.tvCommenttime = tvCommenttime;
    this.tvDissCount = tvDissCount;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvReplyCount = tvReplyCount;
    this.tvReplyCount1 = tvReplyCount1;
    this.tvReplyCount2 = tvReplyCount2;
    this.tvZanCount = tvZanCount;
    this.tvZanCount1 = tvZanCount1;
    this.tvZanCount2 = tvZanCount2;
    this.versionView = versionView;
  }

  /**
   * Narrows the ViewBinding return type so callers get a LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater ignores the layout params on the root element; the caller
   * must supply params when adding the root to a container.
   */
  @NonNull
  public static LayoutHeaderCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because it is dereferenced for addView.
   */
  @NonNull
  public static LayoutHeaderCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToRoot false, the inflater builds layout params for the root from
    // that parent but returns the root itself, which bind needs instead of the parent.
    View root = inflater.inflate(R.layout.layout_header_comment_detail, parent, false);
    // Adding the child by hand keeps root as the value passed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true the root is already in parent before bind runs, so a missing id
    // throws with the view still attached.
    return bind(root);
  }

  /**
   * Can also be called on a root inflated elsewhere from this layout. Each lookup uses
   * ViewBindings.findChildViewById, which searches the root's descendants and never matches
   * rootView itself.
   */
  @NonNull
  public static LayoutHeaderCommentDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // Execution reaches the code after this block only through a break, since the success path
    // returns from inside it.
    missingId: {
      // The order of these lookups decides which id is reported when several are missing, without
      // changing whether binding succeeds.
      id = R.id.User_Icon;
      ImageView UserIcon = ViewBindings.findChildViewById(rootView, id);
      if (UserIcon == null) {
        break missingId;
      }

      id = R.id.comment_content;
      TopicContentView commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.comment_top;
      RelativeLayout commentTop = ViewBindings.findChildViewById(rootView, id);
      if (commentTop == null) {
        break missingId;
      }

      id = R.id.gameCommentView;
      RelativeLayout gameCommentView = ViewBindings.findChildViewById(rootView, id);
      if (gameCommentView == null) {
        break missingId;
      }

      id = R.id.imageRecyclerView;
      RecyclerView imageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_zan;
      ImageView ivZan = ViewBindings.findChildViewById(rootView, id);
      if (ivZan == null) {
        break missingId;
      }

      id = R.id.list_title;
      RelativeLayout listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      id = R.id.ll_zan;
      LinearLayout llZan = ViewBindings.findChildViewById(rootView, id);
      if (llZan == null) {
        break missingId;
      }

      id = R.id.medalRecyclerView;
      RecyclerView medalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (medalRecyclerView == null) {
        break missingId;
      }

      id = R.id.phoneView;
      TextView phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.referenceLayout;
      RelativeLayout referenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (referenceLayout == null) {
        break missingId;
      }

      id = R.id.reply_list;
      RelativeLayout replyList = ViewBindings.findChildViewById(rootView, id);
      if (replyList == null) {
        break missingId;
      }

      id = R.id.rl_diss;
      LinearLayout rlDiss = ViewBindings.findChildViewById(rootView, id);
      if (rlDiss == null) {
        break missingId;
      }

      id = R.id.rl_emu_game_extra;
      RelativeLayout rlEmuGameExtra = ViewBindings.findChildViewById(rootView, id);
      if (rlEmuGameExtra == null) {
        break missingId;
      }

      id = R.id.rl_extra_fun;
      RelativeLayout rlExtraFun = ViewBindings.findChildViewById(rootView, id);
      if (rlExtraFun == null) {
        break missingId;
      }

      id = R.id.rl_first;
      ConstraintLayout rlFirst = ViewBindings.findChildViewById(rootView, id);
      if (rlFirst == null) {
        break missingId;
      }

      id = R.id.rl_level;
      RoundRelativeLayout rlLevel = ViewBindings.findChildViewById(rootView, id);
      if (rlLevel == null) {
        break missingId;
      }

      id = R.id.rl_Reply;
      LinearLayout rlReply = ViewBindings.findChildViewById(rootView, id);
      if (rlReply == null) {
        break missingId;
      }

      id = R.id.rl_Reply2;
      LinearLayout rlReply2 = ViewBindings.findChildViewById(rootView, id);
      if (rlReply2 == null) {
        break missingId;
      }

      id = R.id.rl_zan;
      LinearLayout rlZan = ViewBindings.findChildViewById(rootView, id);
      if (rlZan == null) {
        break missingId;
      }

      id = R.id.rl_zan2;
      LinearLayout rlZan2 = ViewBindings.findChildViewById(rootView, id);
      if (rlZan2 == null) {
        break missingId;
      }

      id = R.id.systemView;
      TextView systemView = ViewBindings.findChildViewById(rootView, id);
      if (systemView == null) {
        break missingId;
      }

      id = R.id.tv_commenttime;
      TextView tvCommenttime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommenttime == null) {
        break missingId;
      }

      id = R.id.tv_diss_count;
      TextView tvDissCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDissCount == null) {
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

      id = R.id.tv_Reply_count1;
      TextView tvReplyCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyCount1 == null) {
        break missingId;
      }

      id = R.id.tv_Reply_count2;
      TextView tvReplyCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyCount2 == null) {
        break missingId;
      }

      id = R.id.tv_zan_count;
      TextView tvZanCount = ViewBindings.findChildViewById(rootView, id);
      if (tvZanCount == null) {
        break missingId;
      }

      id = R.id.tv_zan_count1;
      TextView tvZanCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvZanCount1 == null) {
        break missingId;
      }

      id = R.id.tv_zan_count2;
      TextView tvZanCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvZanCount2 == null) {
        break missingId;
      }

      id = R.id.versionView;
      TextView versionView = ViewBindings.findChildViewById(rootView, id);
      if (versionView == null) {
        break missingId;
      }

      // The root is cast only after all 34 lookups pass; a root of another type then fails with
      // ClassCastException, not the missing-view message.
      return new LayoutHeaderCommentDetailBinding((LinearLayout) rootView, UserIcon, commentContent,
          commentTop, gameCommentView, imageRecyclerView, ivZan, listTitle, llZan,
          medalRecyclerView, phoneView, ratingBar, referenceLayout, replyList, rlDiss,
          rlEmuGameExtra, rlExtraFun, rlFirst, rlLevel, rlReply, rlReply2, rlZan, rlZan2,
          systemView, tvCommenttime, tvDissCount, tvInfo, tvName, tvReplyCount, tvReplyCount1,
          tvReplyCount2, tvZanCount, tvZanCount1, tvZanCount2, versionView);
    }
    // getResourceName gives the package:type/entry form, so a missing tv_name produces a message
    // ending in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is raised though nothing was dereferenced, so callers catching failures
    // from bind must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
