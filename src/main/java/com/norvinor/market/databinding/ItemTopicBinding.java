/*
 * Binds the item_topic layout, a FrameLayout-rooted item, to twenty-one typed fields plus the
 * root. inflate builds the tree and forwards it to bind. bind searches the root's descendants for
 * twenty ids and returns the binding only when every lookup succeeds. firstLayout is not searched
 * for: bind assigns the root itself to it, so firstLayout and getRoot() return the same object.
 * One id is taken from an R class in another package rather than the app's.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.EllipsizeTextView;
import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.customView.BorderTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class ItemTopicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RTextView commentCountView;

  @NonNull
  public final RTextView emotionNameView;

  @NonNull
  public final RelativeLayout extraLayout;

  /**
   * Holds the same object as rootView, because bind assigns the cast root here instead of
   * searching for a child.
   */
  @NonNull
  public final FrameLayout firstLayout;

  /**
   * bind only finds this view and the other two RecyclerViews. It sets no adapter or layout
   * manager on them, so they show no items until a caller does.
   */
  @NonNull
  public final RecyclerView imageRecyclerView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ConstraintLayout layoutUser;

  @NonNull
  public final RTextView likeCountView;

  @NonNull
  public final RecyclerView medalRecyclerView;

  @NonNull
  public final ConstraintLayout reviewScoreLayout;

  @NonNull
  public final TextView rewardCountView;

  @NonNull
  public final RLinearLayout secondLayout;

  @NonNull
  public final RTextView sessionNameView;

  @NonNull
  public final RecyclerView tagRecyclerView;

  /**
   * The lookup's generic return is assigned straight to EllipsizeTextView, as it is for tvTitle. A
   * view of another class under this id therefore fails with ClassCastException at that
   * assignment, not with the missing-view error.
   */
  @NonNull
  public final EllipsizeTextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReviewScore;

  @NonNull
  public final BorderTextView tvStatusText;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeByUser;

  @NonNull
  public final EllipsizeTextView tvTitle;

  /**
   * Argument order must match the final call in bind. Several parameters share a type (RTextView,
   * TextView, RecyclerView, ConstraintLayout), so two swapped arguments of the same type would
   * still compile but would bind the wrong views.
   */
  private ItemTopicBinding(@NonNull FrameLayout rootView, @NonNull RTextView commentCountView,
      @NonNull RTextView emotionNameView, @NonNull RelativeLayout extraLayout,
      @NonNull FrameLayout firstLayout, @NonNull RecyclerView imageRecyclerView,
      @NonNull ShapeableImageView ivAvatar, @NonNull ConstraintLayout layoutUser,
      @NonNull RTextView likeCountView, @NonNull RecyclerView medalRecyclerView,
      @NonNull ConstraintLayout reviewScoreLayout, @NonNull TextView rewardCountView,
      @NonNull RLinearLayout secondLayout, @NonNull RTextView sessionNameView,
      @NonNull RecyclerView tagRecyclerView, @NonNull EllipsizeTextView tvContent,
      @NonNull TextView tvName, @NonNull TextView tvReviewScore,
      @NonNull BorderTextView tvStatusText, @NonNull TextView tvTime,
      @NonNull TextView tvTimeByUser, @NonNull EllipsizeTextView tvTitle) {
    this.rootView = rootView;
    this.commentCountView = commentCountView;
    this.emotionNameView = emotionNameView;
    this.extraLayout = extraLayout;
    this.firstLayout = firstLayout;
    this.imageRecyclerView = imageRecyclerView;
    this.ivAvatar = ivAvatar;
    this.layoutUser = layoutUser;
    this.likeCountView = likeCountView;
    this.medalRecyclerView = medalRecyclerView;
    this.reviewScoreLayout = reviewScoreLayout;
    this.rewardCountView = rewardCountView;
    this.secondLayout = secondLayout;
    this.sessionNameView = sessionNameView;
    this.tagRecyclerView = tagRecyclerView;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvReviewScore = tvReviewScore;
    this.tvStatusText = tvStatusText;
    this.tvTime = tvTime;
    this.tvTimeByUser = tvTimeByUser;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams for the root. The inflater is told not to attach it.
    View root = inflater.inflate(R.layout.item_topic, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // If, say, the first three lookups succeed and imageRecyclerView is missing, the block exits
    // with id set to R.id.imageRecyclerView. The firstLayout cast has already run, and its result
    // is dropped.
    missingId: {
      id = R.id.commentCountView;
      RTextView commentCountView = ViewBindings.findChildViewById(rootView, id);
      if (commentCountView == null) {
        break missingId;
      }

      id = R.id.emotionNameView;
      RTextView emotionNameView = ViewBindings.findChildViewById(rootView, id);
      if (emotionNameView == null) {
        break missingId;
      }

      id = R.id.extraLayout;
      RelativeLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      // Cast rather than looked up, so this step cannot break out of the block. A root that is not
      // a FrameLayout throws ClassCastException here, before any later lookup.
      FrameLayout firstLayout = (FrameLayout) rootView;

      id = R.id.imageRecyclerView;
      RecyclerView imageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layout_user;
      ConstraintLayout layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }

      id = R.id.likeCountView;
      RTextView likeCountView = ViewBindings.findChildViewById(rootView, id);
      if (likeCountView == null) {
        break missingId;
      }

      id = R.id.medalRecyclerView;
      RecyclerView medalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (medalRecyclerView == null) {
        break missingId;
      }

      id = R.id.reviewScoreLayout;
      ConstraintLayout reviewScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewScoreLayout == null) {
        break missingId;
      }

      id = R.id.rewardCountView;
      TextView rewardCountView = ViewBindings.findChildViewById(rootView, id);
      if (rewardCountView == null) {
        break missingId;
      }

      id = R.id.secondLayout;
      RLinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.sessionNameView;
      RTextView sessionNameView = ViewBindings.findChildViewById(rootView, id);
      if (sessionNameView == null) {
        break missingId;
      }

      id = R.id.tagRecyclerView;
      RecyclerView tagRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      EllipsizeTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_review_score;
      TextView tvReviewScore = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewScore == null) {
        break missingId;
      }

      id = R.id.tv_status_text;
      BorderTextView tvStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_by_user;
      TextView tvTimeByUser = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeByUser == null) {
        break missingId;
      }

      // The id comes from another package's R class. findChildViewById still searches only this
      // root's descendants, so tvTitle is found only if the layout gives the view that same id.
      id = com.beizi.ad.R.id.tv_title;
      EllipsizeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again for the root field, and it is the same object already held in
      // firstLayout.
      return new ItemTopicBinding((FrameLayout) rootView, commentCountView, emotionNameView,
          extraLayout, firstLayout, imageRecyclerView, ivAvatar, layoutUser, likeCountView,
          medalRecyclerView, reviewScoreLayout, rewardCountView, secondLayout, sessionNameView,
          tagRecyclerView, tvContent, tvName, tvReviewScore, tvStatusText, tvTime, tvTimeByUser,
          tvTitle);
    }
    // Reached only after a break, with id naming the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
