/*
 * Gives typed, non-null references to the 31 child views of the item_user_info_topic layout,
 * alongside its root LinearLayout. Both inflate overloads inflate the layout without attaching it
 * and pass the result to bind. bind looks up every child by id in a fixed order and builds the
 * object only when all of them are found. After construction the binding only holds references;
 * setting text, images or visibility on those views is up to whoever keeps the binding.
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

import com.norvinor.gamebox.R;
import com.norvinor.market.util.ui.widget.CheckOverSizeTextView;

/**
 * Only bind can create an instance because the constructor is private, and every field is final,
 * so the references never change after binding.
 */
public final class ItemUserInfoTopicBinding implements ViewBinding {
  /**
   * This is the layout's top view. bind casts the view it receives to LinearLayout, so binding a
   * view of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clComment;

  @NonNull
  public final ConstraintLayout clTopic;

  @NonNull
  public final TextView commentCountView;

  @NonNull
  public final LinearLayout commentLayout;

  /**
   * The one-, two- and three-picture ImageViews and their containers are all required by bind. The
   * layout must therefore contain every slot, even where a caller uses only some of them.
   */
  @NonNull
  public final ImageView ivOnePic;

  @NonNull
  public final ImageView ivThreePic1;

  @NonNull
  public final ImageView ivThreePic2;

  @NonNull
  public final ImageView ivThreePic3;

  @NonNull
  public final ImageView ivTopic;

  @NonNull
  public final ImageView ivTwoPic1;

  @NonNull
  public final ImageView ivTwoPic2;

  @NonNull
  public final RelativeLayout layoutPic;

  @NonNull
  public final LinearLayout layoutThreePic;

  @NonNull
  public final LinearLayout layoutTwoPic;

  @NonNull
  public final TextView likeCountView;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final ImageView moreView;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final TextView phoneNameView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlTopic;

  /**
   * This is a child LinearLayout found by id and is not the same object as rootView. getRoot
   * returns rootView, not this field.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CheckOverSizeTextView tvCommentContent;

  @NonNull
  public final TextView tvContent;

  /**
   * Despite its name this holds a LinearLayout, so only LinearLayout and View methods are
   * available on it without a cast.
   */
  @NonNull
  public final LinearLayout tvMore;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopicTag;

  @NonNull
  public final TextView tvTopicTitle;

  @NonNull
  public final View vSplit;

  /**
   * The argument order must match the single call at the end of bind. A swapped pair of same-typed
   * arguments, such as two ImageViews, would compile but bind the wrong view to a field.
   */
  private ItemUserInfoTopicBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clComment, @NonNull ConstraintLayout clTopic,
      @NonNull TextView commentCountView, @NonNull LinearLayout commentLayout,
      @NonNull ImageView ivOnePic, @NonNull ImageView ivThreePic1, @NonNull ImageView ivThreePic2,
      @NonNull ImageView ivThreePic3, @NonNull ImageView ivTopic, @NonNull ImageView ivTwoPic1,
      @NonNull ImageView ivTwoPic2, @NonNull RelativeLayout layoutPic,
      @NonNull LinearLayout layoutThreePic, @NonNull LinearLayout layoutTwoPic,
      @NonNull TextView likeCountView, @NonNull LinearLayout likeLayout,
      @NonNull LinearLayout llDelete, @NonNull ImageView moreView,
      @NonNull LinearLayout phoneLayout, @NonNull TextView phoneNameView,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlTopic, @NonNull LinearLayout root,
      @NonNull CheckOverSizeTextView tvCommentContent, @NonNull TextView tvContent,
      @NonNull LinearLayout tvMore, @NonNull TextView tvTip, @NonNull TextView tvTitle,
      @NonNull TextView tvTopicTag, @NonNull TextView tvTopicTitle, @NonNull View vSplit) {
    this.rootView = rootView;
    this.clComment = clComment;
    this.clTopic = clTopic;
    this.commentCountView = commentCountView;
    this.commentLayout = commentLayout;
    this.ivOnePic = ivOnePic;
    this.ivThreePic1 = ivThreePic1;
    this.ivThreePic2 = ivThreePic2;
    this.ivThreePic3 = ivThreePic3;
    this.ivTopic = ivTopic;
    this.ivTwoPic1 = ivTwoPic1;
    this.ivTwoPic2 = ivTwoPic2;
    this.layoutPic = layoutPic;
    this.layoutThreePic = layoutThreePic;
    this.layoutTwoPic = layoutTwoPic;
    this.likeCountView = likeCountView;
    this.likeLayout = likeLayout;
    this.llDelete = llDelete;
    this.moreView = moreView;
    this.phoneLayout = phoneLayout;
    this.phoneNameView = phoneNameView;
    this.rlTitle = rlTitle;
    this.rlTopic = rlTopic;
    this.root = root;
    this.tvCommentContent = tvCommentContent;
    this.tvContent = tvContent;
    this.tvMore = tvMore;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvTopicTag = tvTopicTag;
    this.tvTopicTitle = tvTopicTitle;
    this.vSplit = vSplit;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use LinearLayout methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not turned into LayoutParams. The
   * caller has to supply params when adding the returned view to a container.
   */
  @NonNull
  public static ItemUserInfoTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInfoTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root, which is
    // what bind needs; with true it would return parent instead. Passing parent still lets the
    // root's layout attributes become LayoutParams for that parent type.
    View root = inflater.inflate(R.layout.item_user_info_topic, parent, false);
    // Attaching is done by hand after inflation. If attachToParent is true while parent is null,
    // addView throws NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInfoTopicBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that was not found.
    int id;
    // Each step stores the id before its lookup, so when a break happens, id names exactly the
    // view that failed and every view found so far is discarded. Example: if commentLayout is
    // absent, the first three lookups succeed, id stays at R.id.commentLayout, and no binding is
    // built.
    missingId: {
      id = R.id.cl_comment;
      ConstraintLayout clComment = ViewBindings.findChildViewById(rootView, id);
      if (clComment == null) {
        break missingId;
      }

      id = R.id.cl_topic;
      ConstraintLayout clTopic = ViewBindings.findChildViewById(rootView, id);
      if (clTopic == null) {
        break missingId;
      }

      id = R.id.commentCountView;
      TextView commentCountView = ViewBindings.findChildViewById(rootView, id);
      if (commentCountView == null) {
        break missingId;
      }

      id = R.id.commentLayout;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.iv_one_pic;
      ImageView ivOnePic = ViewBindings.findChildViewById(rootView, id);
      if (ivOnePic == null) {
        break missingId;
      }

      id = R.id.iv_three_pic_1;
      ImageView ivThreePic1 = ViewBindings.findChildViewById(rootView, id);
      if (ivThreePic1 == null) {
        break missingId;
      }

      id = R.id.iv_three_pic_2;
      ImageView ivThreePic2 = ViewBindings.findChildViewById(rootView, id);
      if (ivThreePic2 == null) {
        break missingId;
      }

      id = R.id.iv_three_pic_3;
      ImageView ivThreePic3 = ViewBindings.findChildViewById(rootView, id);
      if (ivThreePic3 == null) {
        break missingId;
      }

      id = R.id.iv_topic;
      ImageView ivTopic = ViewBindings.findChildViewById(rootView, id);
      if (ivTopic == null) {
        break missingId;
      }

      id = R.id.iv_two_pic_1;
      ImageView ivTwoPic1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTwoPic1 == null) {
        break missingId;
      }

      id = R.id.iv_two_pic_2;
      ImageView ivTwoPic2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTwoPic2 == null) {
        break missingId;
      }

      id = R.id.layout_pic;
      RelativeLayout layoutPic = ViewBindings.findChildViewById(rootView, id);
      if (layoutPic == null) {
        break missingId;
      }

      id = R.id.layout_three_pic;
      LinearLayout layoutThreePic = ViewBindings.findChildViewById(rootView, id);
      if (layoutThreePic == null) {
        break missingId;
      }

      id = R.id.layout_two_pic;
      LinearLayout layoutTwoPic = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwoPic == null) {
        break missingId;
      }

      id = R.id.likeCountView;
      TextView likeCountView = ViewBindings.findChildViewById(rootView, id);
      if (likeCountView == null) {
        break missingId;
      }

      id = R.id.likeLayout;
      LinearLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.moreView;
      ImageView moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phoneNameView;
      TextView phoneNameView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNameView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_topic;
      RelativeLayout rlTopic = ViewBindings.findChildViewById(rootView, id);
      if (rlTopic == null) {
        break missingId;
      }

      // This id is read from a different R class than the surrounding lookups. findChildViewById
      // uses only the integer it holds, so the lookup succeeds only if the inflated view carries
      // that same id value.
      id = com.umeng.R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tv_comment_content;
      CheckOverSizeTextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_more;
      LinearLayout tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Like root, this id comes from another package's R class, so the same integer-match rule
      // decides whether tvTitle is found.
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

      id = R.id.v_split;
      View vSplit = ViewBindings.findChildViewById(rootView, id);
      if (vSplit == null) {
        break missingId;
      }

      // This is reached only after all 31 lookups returned a view, which is what makes every
      // @NonNull field hold.
      return new ItemUserInfoTopicBinding((LinearLayout) rootView, clComment, clTopic,
          commentCountView, commentLayout, ivOnePic, ivThreePic1, ivThreePic2, ivThreePic3, ivTopic,
          ivTwoPic1, ivTwoPic2, layoutPic, layoutThreePic, layoutTwoPic, likeCountView, likeLayout,
          llDelete, moreView, phoneLayout, phoneNameView, rlTitle, rlTopic, root, tvCommentContent,
          tvContent, tvMore, tvTip, tvTitle, tvTopicTag, tvTopicTitle, vSplit);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message. It throws Resources.NotFoundException instead if the id is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view shows up here as NullPointerException at bind time, naming the view, rather
    // than as a later null dereference. No partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
