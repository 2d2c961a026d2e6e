/*
 * Binds a session entry used when posting a topic. Its FrameLayout root holds a ConstraintLayout
 * content area, a line view, a ProgressBar, an icon and two TextViews for name and count. inflate
 * loads the layout and passes its root to bind, which checks each child by ID in turn and builds
 * the holder only when all of them are present. The same FrameLayout appears twice: as rootView
 * behind getRoot() and as layoutRoot.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;

public final class ForumItemSessionGroupItemListForPostTopicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Same object as rootView; both come from the single root passed to bind.
   */
  @NonNull
  public final FrameLayout layoutRoot;

  @NonNull
  public final View lineView;

  /**
   * Typed as the project's own ProgressBar, so the view found under postView must be that class,
   * or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final ProgressBar postView;

  @NonNull
  public final TextView sessionCountView;

  @NonNull
  public final ImageView sessionIconView;

  @NonNull
  public final TextView sessionNameView;

  private ForumItemSessionGroupItemListForPostTopicBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout layoutRoot,
      @NonNull View lineView, @NonNull ProgressBar postView, @NonNull TextView sessionCountView,
      @NonNull ImageView sessionIconView, @NonNull TextView sessionNameView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.layoutRoot = layoutRoot;
    this.lineView = lineView;
    this.postView = postView;
    this.sessionCountView = sessionCountView;
    this.sessionIconView = sessionIconView;
    this.sessionNameView = sessionNameView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumItemSessionGroupItemListForPostTopicBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumItemSessionGroupItemListForPostTopicBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Passing true for attachToParent adds the view to it
    // afterwards and so needs a non-null parent.
    View root = inflater.inflate(R.layout.forum_item_session_group_item_list_for_post_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumItemSessionGroupItemListForPostTopicBinding bind(@NonNull View rootView) {
    int id;
    // Each view that is found is kept in a local while the later ones are searched. A miss breaks
    // out with id still set to the view that failed: with no postView, the message names postView,
    // and sessionCountView and the views after it are never looked up.
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root is taken by cast rather than searched for, because the lookups only scan its
      // children. This step leaves id unchanged, so error messages still point at the last view
      // searched for.
      FrameLayout layoutRoot = (FrameLayout) rootView;

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.postView;
      ProgressBar postView = ViewBindings.findChildViewById(rootView, id);
      if (postView == null) {
        break missingId;
      }

      id = R.id.sessionCountView;
      TextView sessionCountView = ViewBindings.findChildViewById(rootView, id);
      if (sessionCountView == null) {
        break missingId;
      }

      id = R.id.sessionIconView;
      ImageView sessionIconView = ViewBindings.findChildViewById(rootView, id);
      if (sessionIconView == null) {
        break missingId;
      }

      id = R.id.sessionNameView;
      TextView sessionNameView = ViewBindings.findChildViewById(rootView, id);
      if (sessionNameView == null) {
        break missingId;
      }

      return new ForumItemSessionGroupItemListForPostTopicBinding((FrameLayout) rootView,
          contentLayout, layoutRoot, lineView, postView, sessionCountView, sessionIconView,
          sessionNameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
