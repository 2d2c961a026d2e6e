/*
 * Inflates or wraps the view_topic_bottom_comment layout: a ConstraintLayout holding a
 * BadgeFrameLayout, an ImageView, an RTextView and a Space. Both inflate overloads funnel into
 * bind, which resolves the four children in a fixed order and throws on the first one absent. So
 * every public field of a returned instance is non-null.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.BadgeFrameLayout;
import com.norvinor.gamebox.R;
import com.ruffian.library.widget.RTextView;

public final class ViewTopicBottomCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BadgeFrameLayout commentBadgeLayout;

  @NonNull
  public final ImageView ivBottomShare;

  @NonNull
  public final RTextView layoutSendComment;

  @NonNull
  public final Space spaceComment;

  private ViewTopicBottomCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BadgeFrameLayout commentBadgeLayout, @NonNull ImageView ivBottomShare,
      @NonNull RTextView layoutSendComment, @NonNull Space spaceComment) {
    this.rootView = rootView;
    this.commentBadgeLayout = commentBadgeLayout;
    this.ivBottomShare = ivBottomShare;
    this.layoutSendComment = layoutSendComment;
    this.spaceComment = spaceComment;
  }

  /**
   * Narrows the return type to ConstraintLayout, so callers need no cast to reach
   * constraint-specific API on the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopicBottomCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopicBottomCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_topic_bottom_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopicBottomCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.commentBadgeLayout;
      // findChildViewById is generic, so the view found is cast to BadgeFrameLayout on assignment.
      // A layout declaring another class under this ID throws ClassCastException instead of
      // reaching the null check.
      BadgeFrameLayout commentBadgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentBadgeLayout == null) {
        break missingId;
      }

      id = R.id.iv_bottom_share;
      ImageView ivBottomShare = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomShare == null) {
        break missingId;
      }

      id = R.id.layout_send_comment;
      RTextView layoutSendComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutSendComment == null) {
        break missingId;
      }

      id = R.id.space_comment;
      Space spaceComment = ViewBindings.findChildViewById(rootView, id);
      if (spaceComment == null) {
        break missingId;
      }

      // The root cast runs only after all four children were found, so a missing child is reported
      // before a wrong root type would be.
      return new ViewTopicBottomCommentBinding((ConstraintLayout) rootView, commentBadgeLayout,
          ivBottomShare, layoutSendComment, spaceComment);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
