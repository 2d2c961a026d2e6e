/*
 * Wraps the inflated activity_article_detail layout so callers reach its ten required child views
 * through typed final fields instead of repeated lookups. One of these views is an included
 * bad-network layout, held as its own binding. Callers either use one of the two inflate
 * overloads, which both end in bind, or pass an already inflated root to bind directly. bind
 * resolves every id in turn under the root and fails on the first one it cannot find. Only after
 * every lookup succeeds does it call the private constructor, so any instance it returns has every
 * field set.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.customView.BorderTextView;
import com.norvinor.market.ui.widget.customView.ColorRelativeLayout;

public final class ActivityArticleDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated root to RelativeLayout, so a layout whose top
   * view is another type fails with ClassCastException before any instance exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnTop;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutCommentNum;

  @NonNull
  public final ColorRelativeLayout layoutSendComment;

  /**
   * Holds the binding of an included layout rather than a View. bind wraps the view found under
   * R.id.refreshView in it, so callers reach that include's children through this field.
   */
  @NonNull
  public final ViewBadNetworkBinding refreshView;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final LinearLayout splashMain;

  @NonNull
  public final BorderTextView tvCommentNum;

  private ActivityArticleDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnTop,
      @NonNull ImageView ivComment, @NonNull ImageView ivEdit, @NonNull LinearLayout layoutBottom,
      @NonNull RelativeLayout layoutCommentNum, @NonNull ColorRelativeLayout layoutSendComment,
      @NonNull ViewBadNetworkBinding refreshView, @NonNull RecyclerView rvComment,
      @NonNull LinearLayout splashMain, @NonNull BorderTextView tvCommentNum) {
    this.rootView = rootView;
    this.btnTop = btnTop;
    this.ivComment = ivComment;
    this.ivEdit = ivEdit;
    this.layoutBottom = layoutBottom;
    this.layoutCommentNum = layoutCommentNum;
    this.layoutSendComment = layoutSendComment;
    this.refreshView = refreshView;
    this.rvComment = rvComment;
    this.splashMain = splashMain;
    this.tvCommentNum = tvCommentNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root from,
    // so the root's XML layout attributes take effect only once it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent while still
    // returning the layout's own root. Attaching inside inflate would make it return parent
    // instead, which bind could not use. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_article_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores its id before the lookup, so after a break id still names the view that
    // failed. Checks run in field order: with both btn_top and tv_comment_num absent, btn_top is
    // the one reported.
    missingId: {
      id = R.id.btn_top;
      ImageButton btnTop = ViewBindings.findChildViewById(rootView, id);
      if (btnTop == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_comment_num;
      RelativeLayout layoutCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommentNum == null) {
        break missingId;
      }

      id = R.id.layout_send_comment;
      ColorRelativeLayout layoutSendComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutSendComment == null) {
        break missingId;
      }

      id = R.id.refreshView;
      View refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }
      // The include is bound only after its root view was found, so a null never reaches
      // ViewBadNetworkBinding.bind.
      ViewBadNetworkBinding binding_refreshView = ViewBadNetworkBinding.bind(refreshView);

      id = R.id.rv_comment;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.splash_main;
      LinearLayout splashMain = ViewBindings.findChildViewById(rootView, id);
      if (splashMain == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      BorderTextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      return new ActivityArticleDetailBinding((RelativeLayout) rootView, btnTop, ivComment, ivEdit,
          layoutBottom, layoutCommentNum, layoutSendComment, binding_refreshView, rvComment,
          splashMain, tvCommentNum);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message, and the failure surfaces as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
