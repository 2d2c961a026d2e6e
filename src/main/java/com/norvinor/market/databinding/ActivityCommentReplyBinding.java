/*
 * Binds the activity_comment_reply layout, whose root is a RelativeLayout, to six typed child
 * views. inflate creates the tree and passes its root to bind. bind resolves the children by id in
 * declaration order and constructs the binding only if every one is present. Otherwise it throws a
 * NullPointerException carrying the resource name of the first id it could not find.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ActivityCommentReplyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout closeArea;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final ImageView imAppIcon;

  @NonNull
  public final RelativeLayout rlAppInfo;

  @NonNull
  public final TextView tvAppContent;

  @NonNull
  public final TextView tvAppTitle;

  private ActivityCommentReplyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout closeArea, @NonNull TextView commentContent,
      @NonNull ImageView imAppIcon, @NonNull RelativeLayout rlAppInfo,
      @NonNull TextView tvAppContent, @NonNull TextView tvAppTitle) {
    this.rootView = rootView;
    this.closeArea = closeArea;
    this.commentContent = commentContent;
    this.imAppIcon = imAppIcon;
    this.rlAppInfo = rlAppInfo;
    this.tvAppContent = tvAppContent;
    this.tvAppTitle = tvAppTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no container, so the root is created detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is set, addView attaches the root
    // afterwards, and bind then works on that root either way.
    View root = inflater.inflate(R.layout.activity_comment_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentReplyBinding bind(@NonNull View rootView) {
    // id is updated before each lookup and read after the block to report which view was missing.
    int id;
    // A break skips the remaining lookups, so the error reports the first missing view only.
    missingId: {
      id = R.id.close_area;
      RelativeLayout closeArea = ViewBindings.findChildViewById(rootView, id);
      if (closeArea == null) {
        break missingId;
      }

      id = R.id.comment_content;
      TextView commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.im_appIcon;
      ImageView imAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (imAppIcon == null) {
        break missingId;
      }

      id = R.id.rl_appInfo;
      RelativeLayout rlAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlAppInfo == null) {
        break missingId;
      }

      id = R.id.tv_appContent;
      TextView tvAppContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAppContent == null) {
        break missingId;
      }

      id = R.id.tv_appTitle;
      TextView tvAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityCommentReplyBinding((RelativeLayout) rootView, closeArea, commentContent,
          imAppIcon, rlAppInfo, tvAppContent, tvAppTitle);
    }
    // Example: if the first five views are found but tv_appTitle is not, id is R.id.tv_appTitle,
    // and the message is the fixed prefix followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
