/*
 * Wraps the view tree of the activity_chat_detail layout, whose root is a RelativeLayout, in an
 * object whose final fields hold each required child view. The inflate methods build the tree and
 * hand it to bind. bind looks up every child by id, fails on the first absent one, and otherwise
 * builds the instance through the private constructor. The layout_bottom area is exposed as its
 * own ViewChatBottomCommentBinding rather than as a plain view.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.customView.SmoothCheckBox;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

public final class ActivityChatDetailBinding implements ViewBinding {
  /**
   * Top of the inflated tree; the public root field holds this same view, because bind passes the
   * cast root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView backArrowView;

  @NonNull
  public final SmoothCheckBox checkBox;

  @NonNull
  public final LinearLayout checkLayout;

  @NonNull
  public final RelativeLayout colorArea;

  @NonNull
  public final ProgressBar deleteButton;

  @NonNull
  public final LinearLayout deleteLayout;

  /**
   * Built in bind by passing the found layout_bottom view to ViewChatBottomCommentBinding.bind, so
   * its children are reached through that object.
   */
  @NonNull
  public final ViewChatBottomCommentBinding layoutBottom;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final PullToRefreshRecyclerView rvList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUserInfo;

  /**
   * Private, so an instance only comes from bind after every lookup has succeeded.
   */
  private ActivityChatDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView backArrowView, @NonNull SmoothCheckBox checkBox,
      @NonNull LinearLayout checkLayout, @NonNull RelativeLayout colorArea,
      @NonNull ProgressBar deleteButton, @NonNull LinearLayout deleteLayout,
      @NonNull ViewChatBottomCommentBinding layoutBottom, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout root, @NonNull PullToRefreshRecyclerView rvList,
      @NonNull TextView tvCancel, @NonNull TextView tvName, @NonNull TextView tvUserInfo) {
    this.rootView = rootView;
    this.backArrowView = backArrowView;
    this.checkBox = checkBox;
    this.checkLayout = checkLayout;
    this.colorArea = colorArea;
    this.deleteButton = deleteButton;
    this.deleteLayout = deleteLayout;
    this.layoutBottom = layoutBottom;
    this.rlTitle = rlTitle;
    this.root = root;
    this.rvList = rvList;
    this.tvCancel = tvCancel;
    this.tvName = tvName;
    this.tvUserInfo = tvUserInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityChatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is forced false so the parent only supplies layout params and the returned
    // view is the layout's own top view rather than the parent; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_chat_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching, so a null result breaks out with id naming
    // the first absent view, which the message after the block reports.
    missingId: {
      id = R.id.backArrowView;
      TextView backArrowView = ViewBindings.findChildViewById(rootView, id);
      if (backArrowView == null) {
        break missingId;
      }

      id = R.id.checkBox;
      SmoothCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkLayout;
      LinearLayout checkLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.colorArea;
      RelativeLayout colorArea = ViewBindings.findChildViewById(rootView, id);
      if (colorArea == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      ProgressBar deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.deleteLayout;
      LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      // Runs right after layout_bottom is found and before the later lookups, so it runs even if a
      // later view turns out to be missing.
      ViewChatBottomCommentBinding binding_layoutBottom = ViewChatBottomCommentBinding.bind(layoutBottom);

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // No lookup is needed, since the root field is the passed view itself; the cast throws
      // ClassCastException if that view is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.rv_list;
      PullToRefreshRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_user_info;
      TextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null.
      return new ActivityChatDetailBinding((RelativeLayout) rootView, backArrowView, checkBox,
          checkLayout, colorArea, deleteButton, deleteLayout, binding_layoutBottom, rlTitle, root,
          rvList, tvCancel, tvName, tvUserInfo);
    }
    // Turns the numeric id into its full resource name, in the package:id/tv_name form when
    // tv_name is the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
