/*
 * Binds the strategy detail layout, whose root is a DrawerLayout, to typed fields for its buttons,
 * images, containers, comment list and comment count text. inflate creates the tree and passes its
 * root to bind. bind finds each required child by id in a fixed order, stops at the first one that
 * is missing and throws with that id's resource name. One child, refreshView, is an included
 * layout: bind wraps it in a ViewBadNetworkBinding, so that field holds a nested binding rather
 * than a plain view. The drawerLayout field is not looked up; it is the root itself.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.customView.BorderTextView;
import com.norvinor.market.ui.widget.customView.ColorRelativeLayout;

public final class ActivityStrategyDetailBinding implements ViewBinding {
  /**
   * Same object as the public drawerLayout field; getRoot returns this reference.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageButton btnTop;

  @NonNull
  public final FrameLayout drawerContentLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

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
   * Holds a nested binding for the included layout, not the View itself, so that layout's children
   * are reached through this object.
   */
  @NonNull
  public final ViewBadNetworkBinding refreshView;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final LinearLayout splashMain;

  @NonNull
  public final BorderTextView tvCommentNum;

  private ActivityStrategyDetailBinding(@NonNull DrawerLayout rootView,
      @NonNull ImageButton btnTop, @NonNull FrameLayout drawerContentLayout,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView ivComment, @NonNull ImageView ivEdit,
      @NonNull LinearLayout layoutBottom, @NonNull RelativeLayout layoutCommentNum,
      @NonNull ColorRelativeLayout layoutSendComment, @NonNull ViewBadNetworkBinding refreshView,
      @NonNull RecyclerView rvComment, @NonNull LinearLayout splashMain,
      @NonNull BorderTextView tvCommentNum) {
    this.rootView = rootView;
    this.btnTop = btnTop;
    this.drawerContentLayout = drawerContentLayout;
    this.drawerLayout = drawerLayout;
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
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStrategyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated DrawerLayout gets no layout parameters from a container
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStrategyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_strategy_detail, parent, false);
    // Only addView attaches, since inflate was told not to, so the view is not added twice. parent
    // must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStrategyDetailBinding bind(@NonNull View rootView) {
    // Leaving the block means a required child view was not found; id holds its resource id.
    int id;
    missingId: {
      id = R.id.btn_top;
      ImageButton btnTop = ViewBindings.findChildViewById(rootView, id);
      if (btnTop == null) {
        break missingId;
      }

      id = R.id.drawerContentLayout;
      FrameLayout drawerContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerContentLayout == null) {
        break missingId;
      }

      // No lookup is needed because the drawer is the layout's root, so this cast reuses rootView.
      // It throws ClassCastException if the root is any other type, before the remaining children
      // are checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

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
      // The included layout's root is found first by its include id, then passed to
      // ViewBadNetworkBinding.bind, which resolves the included layout's own children.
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

      // All eleven lookups have succeeded by this point. The root view is passed twice: once as
      // the root and once as drawerLayout.
      return new ActivityStrategyDetailBinding((DrawerLayout) rootView, btnTop, drawerContentLayout,
          drawerLayout, ivComment, ivEdit, layoutBottom, layoutCommentNum, layoutSendComment,
          binding_refreshView, rvComment, splashMain, tvCommentNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
