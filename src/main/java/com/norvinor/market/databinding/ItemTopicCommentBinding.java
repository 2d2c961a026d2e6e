/*
 * Wraps the item_topic_comment layout so callers get its sub-views as typed fields instead of
 * looking each one up by ID. A caller either uses an inflate overload, which builds the tree and
 * hands it to bind, or passes an existing tree straight to bind. bind resolves every required
 * child in a fixed order and then either builds the binding or throws, naming the first ID it
 * could not find. An instance holds only final references, so it always reflects the one tree it
 * was built from and never searches that tree again.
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

public final class ItemTopicCommentBinding implements ViewBinding {
  /**
   * Top of the item tree and the value getRoot returns; the public root field refers to the same
   * object, because bind passes the one cast rootView for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clComment;

  @NonNull
  public final TextView commentCountView;

  @NonNull
  public final TextView commentIconView;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final TextView deleteView;

  @NonNull
  public final ImageView ivTopic;

  @NonNull
  public final TextView likeCountView;

  @NonNull
  public final TextView likeIconView;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final TextView phoneIconView;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final TextView phoneNameView;

  @NonNull
  public final RelativeLayout rlTopic;

  /**
   * Same object as rootView, exposed publicly; it is not looked up by ID, so it can never cause
   * the missing-view error.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * The layout must declare CheckOverSizeTextView or a subclass at tv_comment_content; a plain
   * TextView there makes the assignment in bind fail with a ClassCastException.
   */
  @NonNull
  public final CheckOverSizeTextView tvCommentContent;

  @NonNull
  public final TextView tvTopicTag;

  @NonNull
  public final TextView tvTopicTitle;

  /**
   * Typed as plain View, so any view class declared at v_split is accepted.
   */
  @NonNull
  public final View vSplit;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemTopicCommentBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clComment,
      @NonNull TextView commentCountView, @NonNull TextView commentIconView,
      @NonNull LinearLayout commentLayout, @NonNull TextView deleteView,
      @NonNull ImageView ivTopic, @NonNull TextView likeCountView, @NonNull TextView likeIconView,
      @NonNull LinearLayout likeLayout, @NonNull LinearLayout llDelete,
      @NonNull TextView phoneIconView, @NonNull LinearLayout phoneLayout,
      @NonNull TextView phoneNameView, @NonNull RelativeLayout rlTopic, @NonNull LinearLayout root,
      @NonNull CheckOverSizeTextView tvCommentContent, @NonNull TextView tvTopicTag,
      @NonNull TextView tvTopicTitle, @NonNull View vSplit) {
    this.rootView = rootView;
    this.clComment = clComment;
    this.commentCountView = commentCountView;
    this.commentIconView = commentIconView;
    this.commentLayout = commentLayout;
    this.deleteView = deleteView;
    this.ivTopic = ivTopic;
    this.likeCountView = likeCountView;
    this.likeIconView = likeIconView;
    this.likeLayout = likeLayout;
    this.llDelete = llDelete;
    this.phoneIconView = phoneIconView;
    this.phoneLayout = phoneLayout;
    this.phoneNameView = phoneNameView;
    this.rlTopic = rlTopic;
    this.root = root;
    this.tvCommentContent = tvCommentContent;
    this.tvTopicTag = tvTopicTag;
    this.tvTopicTitle = tvTopicTitle;
    this.vSplit = vSplit;
  }

  /**
   * Returns the outermost LinearLayout, the view a caller attaches to the screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false); with no parent, the root's layout_ attributes are not
   * turned into layout parameters for any container.
   */
  @NonNull
  public static ItemTopicCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static ItemTopicCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the item root rather than parent; a non-null
    // parent still supplies layout parameters for the root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_topic_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree inflated elsewhere as well; rootView must be a LinearLayout, or the cast
   * before the return throws a ClassCastException.
   */
  @NonNull
  public static ItemTopicCommentBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    // Each null lookup jumps out of this block, and only a full set of views reaches the return;
    // checking stops at the first absent view, so if both cl_comment and v_split are missing, only
    // cl_comment is reported.
    missingId: {
      id = R.id.cl_comment;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself.
      ConstraintLayout clComment = ViewBindings.findChildViewById(rootView, id);
      if (clComment == null) {
        break missingId;
      }

      id = R.id.commentCountView;
      TextView commentCountView = ViewBindings.findChildViewById(rootView, id);
      if (commentCountView == null) {
        break missingId;
      }

      id = R.id.commentIconView;
      TextView commentIconView = ViewBindings.findChildViewById(rootView, id);
      if (commentIconView == null) {
        break missingId;
      }

      id = R.id.commentLayout;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.deleteView;
      TextView deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.iv_topic;
      ImageView ivTopic = ViewBindings.findChildViewById(rootView, id);
      if (ivTopic == null) {
        break missingId;
      }

      id = R.id.likeCountView;
      TextView likeCountView = ViewBindings.findChildViewById(rootView, id);
      if (likeCountView == null) {
        break missingId;
      }

      id = R.id.likeIconView;
      TextView likeIconView = ViewBindings.findChildViewById(rootView, id);
      if (likeIconView == null) {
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

      id = R.id.phoneIconView;
      TextView phoneIconView = ViewBindings.findChildViewById(rootView, id);
      if (phoneIconView == null) {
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

      id = R.id.rl_topic;
      RelativeLayout rlTopic = ViewBindings.findChildViewById(rootView, id);
      if (rlTopic == null) {
        break missingId;
      }

      // The root needs no lookup; it is the passed view itself, cast once here.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_comment_content;
      CheckOverSizeTextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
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

      return new ItemTopicCommentBinding((LinearLayout) rootView, clComment, commentCountView,
          commentIconView, commentLayout, deleteView, ivTopic, likeCountView, likeIconView,
          likeLayout, llDelete, phoneIconView, phoneLayout, phoneNameView, rlTopic, root,
          tvCommentContent, tvTopicTag, tvTopicTitle, vSplit);
    }
    // getResourceName turns the stored integer ID into its full name, in the form
    // package:type/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view raises an exception instead of returning null, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
