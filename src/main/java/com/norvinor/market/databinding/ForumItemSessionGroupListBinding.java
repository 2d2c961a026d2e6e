/*
 * Binds a session group card. Its RConstraintLayout root holds a header of icon, name and
 * description, three count TextViews for topics, followers and comments, a red dot view, a line
 * view and a nested RecyclerView. inflate loads the layout and hands its root to bind, which
 * checks the nine children by ID in alphabetical field order and only then builds the holder. Once
 * construction succeeds every field is final and non-null, so callers can update counts or the
 * inner list without null checks.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.ruffian.library.widget.RConstraintLayout;

public final class ForumItemSessionGroupListBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final TextView commentCountView;

  @NonNull
  public final TextView followerCountView;

  @NonNull
  public final View lineView;

  /**
   * Nested list inside the card. This class only looks it up; nothing here sets an adapter or
   * layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared as a plain View rather than a widget subclass, so any view type carrying this ID
   * satisfies the lookup.
   */
  @NonNull
  public final View redDotView;

  @NonNull
  public final TextView sessionDescriptionView;

  @NonNull
  public final ShapeableImageView sessionIconView;

  @NonNull
  public final TextView sessionNameView;

  @NonNull
  public final TextView topicCountView;

  /**
   * Private: instances come only from bind, and bind reaches this constructor only after every
   * argument was found.
   */
  private ForumItemSessionGroupListBinding(@NonNull RConstraintLayout rootView,
      @NonNull TextView commentCountView, @NonNull TextView followerCountView,
      @NonNull View lineView, @NonNull RecyclerView recyclerView, @NonNull View redDotView,
      @NonNull TextView sessionDescriptionView, @NonNull ShapeableImageView sessionIconView,
      @NonNull TextView sessionNameView, @NonNull TextView topicCountView) {
    this.rootView = rootView;
    this.commentCountView = commentCountView;
    this.followerCountView = followerCountView;
    this.lineView = lineView;
    this.recyclerView = recyclerView;
    this.redDotView = redDotView;
    this.sessionDescriptionView = sessionDescriptionView;
    this.sessionIconView = sessionIconView;
    this.sessionNameView = sessionNameView;
    this.topicCountView = topicCountView;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumItemSessionGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumItemSessionGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only. Attaching follows from the flag, which needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.forum_item_session_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumItemSessionGroupListBinding bind(@NonNull View rootView) {
    int id;
    // With nine lookups in a row, id is what tells the error path which one failed. If redDotView
    // is absent, the first four lookups succeed, id becomes R.id.redDotView, and the message names
    // it without checking the last four.
    missingId: {
      id = R.id.commentCountView;
      TextView commentCountView = ViewBindings.findChildViewById(rootView, id);
      if (commentCountView == null) {
        break missingId;
      }

      id = R.id.followerCountView;
      TextView followerCountView = ViewBindings.findChildViewById(rootView, id);
      if (followerCountView == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.redDotView;
      View redDotView = ViewBindings.findChildViewById(rootView, id);
      if (redDotView == null) {
        break missingId;
      }

      id = R.id.sessionDescriptionView;
      TextView sessionDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (sessionDescriptionView == null) {
        break missingId;
      }

      id = R.id.sessionIconView;
      ShapeableImageView sessionIconView = ViewBindings.findChildViewById(rootView, id);
      if (sessionIconView == null) {
        break missingId;
      }

      id = R.id.sessionNameView;
      TextView sessionNameView = ViewBindings.findChildViewById(rootView, id);
      if (sessionNameView == null) {
        break missingId;
      }

      id = R.id.topicCountView;
      TextView topicCountView = ViewBindings.findChildViewById(rootView, id);
      if (topicCountView == null) {
        break missingId;
      }

      // The root must be an RConstraintLayout to match the field type, or this cast throws after
      // all nine lookups have passed.
      return new ForumItemSessionGroupListBinding((RConstraintLayout) rootView, commentCountView,
          followerCountView, lineView, recyclerView, redDotView, sessionDescriptionView,
          sessionIconView, sessionNameView, topicCountView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
