/*
 * Holds direct references to the views of the item_comment_of_mine layout, so callers reach them
 * through fields instead of looking them up each time. A binding is built either by inflate, which
 * inflates the layout and hands its root to bind, or by calling bind on a view that is already
 * inflated. bind looks up every required ID in a fixed order under the root. If any lookup fails,
 * it throws with that ID's resource name. Otherwise it builds an instance whose fields are all
 * non-null. The root must be a LinearLayout, because bind casts it to one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.core.widget.RatingBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.util.ui.widget.CheckOverSizeTextView;

/**
 * Every field is final and is set once in the private constructor, so instances are only obtained
 * through inflate or bind.
 */
public final class ItemCommentOfMineBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, kept private and handed out through getRoot as the
   * ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView UserIcon;

  @NonNull
  public final ProgressBar btnCommentStatus;

  @NonNull
  public final CheckOverSizeTextView commentContent;

  @NonNull
  public final TextView commentCountView;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final RelativeLayout commentTop;

  @NonNull
  public final TextView editCountView;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final RecyclerView imageRecyclerView;

  @NonNull
  public final TextView likeCountView;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RecyclerView tagRecyclerView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShowAll;

  @NonNull
  public final TextView tvUnPassContent;

  /**
   * Private, so every instance passes through bind, which has already checked that each argument
   * is non-null.
   */
  private ItemCommentOfMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView UserIcon,
      @NonNull ProgressBar btnCommentStatus, @NonNull CheckOverSizeTextView commentContent,
      @NonNull TextView commentCountView, @NonNull LinearLayout commentLayout,
      @NonNull RelativeLayout commentTop, @NonNull TextView editCountView,
      @NonNull LinearLayout editLayout, @NonNull RecyclerView imageRecyclerView,
      @NonNull TextView likeCountView, @NonNull LinearLayout likeLayout,
      @NonNull LinearLayout llDelete, @NonNull RatingBar ratingBar,
      @NonNull RecyclerView tagRecyclerView, @NonNull TextView timeView,
      @NonNull TextView tvExplain, @NonNull TextView tvName, @NonNull TextView tvShowAll,
      @NonNull TextView tvUnPassContent) {
    this.rootView = rootView;
    this.UserIcon = UserIcon;
    this.btnCommentStatus = btnCommentStatus;
    this.commentContent = commentContent;
    this.commentCountView = commentCountView;
    this.commentLayout = commentLayout;
    this.commentTop = commentTop;
    this.editCountView = editCountView;
    this.editLayout = editLayout;
    this.imageRecyclerView = imageRecyclerView;
    this.likeCountView = likeCountView;
    this.likeLayout = likeLayout;
    this.llDelete = llDelete;
    this.ratingBar = ratingBar;
    this.tagRecyclerView = tagRecyclerView;
    this.timeView = timeView;
    this.tvExplain = tvExplain;
    this.tvName = tvName;
    this.tvShowAll = tvShowAll;
    this.tvUnPassContent = tvUnPassContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a parent and is not attached
   * anywhere; the caller must add it to a hierarchy.
   */
  @NonNull
  public static ItemCommentOfMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentOfMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent while still returning the inflated root, not parent, which is what bind needs.
    View root = inflater.inflate(R.layout.item_comment_of_mine, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; the
    // root is added before bind runs, so it is already attached if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentOfMineBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, id still holds the ID whose
    // lookup failed.
    int id;
    // Each step sets id before its lookup and breaks on null, so the first missing view in this
    // order is the one reported, even when later ones are missing too.
    missingId: {
      id = R.id.User_Icon;
      ImageView UserIcon = ViewBindings.findChildViewById(rootView, id);
      if (UserIcon == null) {
        break missingId;
      }

      id = R.id.btn_commentStatus;
      ProgressBar btnCommentStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnCommentStatus == null) {
        break missingId;
      }

      id = R.id.comment_content;
      CheckOverSizeTextView commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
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

      id = R.id.comment_top;
      RelativeLayout commentTop = ViewBindings.findChildViewById(rootView, id);
      if (commentTop == null) {
        break missingId;
      }

      id = R.id.editCountView;
      TextView editCountView = ViewBindings.findChildViewById(rootView, id);
      if (editCountView == null) {
        break missingId;
      }

      id = R.id.editLayout;
      LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.imageRecyclerView;
      RecyclerView imageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageRecyclerView == null) {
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

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tagRecyclerView;
      RecyclerView tagRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagRecyclerView == null) {
        break missingId;
      }

      id = R.id.timeView;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_showAll;
      TextView tvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAll == null) {
        break missingId;
      }

      id = R.id.tv_unPassContent;
      TextView tvUnPassContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUnPassContent == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other type throws
      // ClassCastException here instead of the missing-ID error.
      return new ItemCommentOfMineBinding((LinearLayout) rootView, UserIcon, btnCommentStatus,
          commentContent, commentCountView, commentLayout, commentTop, editCountView, editLayout,
          imageRecyclerView, likeCountView, likeLayout, llDelete, ratingBar, tagRecyclerView,
          timeView, tvExplain, tvName, tvShowAll, tvUnPassContent);
    }
    // getResourceName gives the "package:type/entry" form, for example
    // "com.norvinor.gamebox:id/User_Icon" when User_Icon is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name found above, so the failure names the layout entry
    // that lacks the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
