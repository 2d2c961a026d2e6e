/*
 * Gives typed access to the views of the item_forum_followed_session_list layout: a
 * ConstraintLayout root holding five children. inflate builds the tree from that layout and passes
 * the root to bind. bind fetches each child by id in field order and throws, naming the first one
 * that is missing. The views are held in final fields, so a binding stays tied to the tree it was
 * built from.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.core.widget.SingleLineTextView;
import com.norvinor.gamebox.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.ruffian.library.widget.RTextView;

/**
 * Created only by bind, so all five view fields are non-null and fixed after construction.
 */
public final class ItemForumFollowedSessionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This ProgressBar is com.norvinor.core.widget.ProgressBar, not the android.widget class.
   */
  @NonNull
  public final ProgressBar buttonView;

  @NonNull
  public final RTextView commentCountView;

  @NonNull
  public final ShapeableImageView iconView;

  @NonNull
  public final SingleLineTextView nameView;

  @NonNull
  public final RTextView topicCountView;

  /**
   * Receives views that bind has already found; it only stores them.
   */
  private ItemForumFollowedSessionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar buttonView, @NonNull RTextView commentCountView,
      @NonNull ShapeableImageView iconView, @NonNull SingleLineTextView nameView,
      @NonNull RTextView topicCountView) {
    this.rootView = rootView;
    this.buttonView = buttonView;
    this.commentCountView = commentCountView;
    this.iconView = iconView;
    this.nameView = nameView;
    this.topicCountView = topicCountView;
  }

  /**
   * Returns the ConstraintLayout that was passed to bind; all five child fields lie inside it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root unattached and its layout_* attributes unresolved
   * into LayoutParams.
   */
  @NonNull
  public static ItemForumFollowedSessionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForumFollowedSessionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent without attaching lets the inflater create parent-typed LayoutParams, and
    // the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.item_forum_followed_session_list, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForumFollowedSessionListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before searching, so a break leaves the first missing id in place. If
    // commentCountView and topicCountView were both absent, only commentCountView's id would be
    // reported.
    missingId: {
      id = R.id.buttonView;
      // findChildViewById searches only descendants of rootView and returns null when the root is
      // not a ViewGroup.
      ProgressBar buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.commentCountView;
      RTextView commentCountView = ViewBindings.findChildViewById(rootView, id);
      if (commentCountView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ShapeableImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.nameView;
      SingleLineTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.topicCountView;
      RTextView topicCountView = ViewBindings.findChildViewById(rootView, id);
      if (topicCountView == null) {
        break missingId;
      }

      // The cast happens only after every child is found. A root that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-view error.
      return new ItemForumFollowedSessionListBinding((ConstraintLayout) rootView, buttonView,
          commentCountView, iconView, nameView, topicCountView);
    }
    // Reached only by a break; it converts the absent id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
