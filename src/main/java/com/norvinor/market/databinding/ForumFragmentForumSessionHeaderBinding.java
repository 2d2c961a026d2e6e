/*
 * Binds the views of the forum session header layout. inflate loads the layout and hands its root
 * to bind, which looks up a RecyclerView and two TextViews by ID. bind then wraps them with the
 * root LinearLayout in a holder whose fields are all final. Callers read the public fields instead
 * of repeating view lookups, and add getRoot() to whatever hosts the header.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ForumFragmentForumSessionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView sessionRecyclerView;

  @NonNull
  public final TextView sessionTitleView;

  @NonNull
  public final TextView topicTitleView;

  private ForumFragmentForumSessionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView sessionRecyclerView, @NonNull TextView sessionTitleView,
      @NonNull TextView topicTitleView) {
    this.rootView = rootView;
    this.sessionRecyclerView = sessionRecyclerView;
    this.sessionTitleView = sessionTitleView;
    this.topicTitleView = topicTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumFragmentForumSessionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumFragmentForumSessionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // left to the flag below, and passing true for it needs a non-null parent.
    View root = inflater.inflate(R.layout.forum_fragment_forum_session_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumFragmentForumSessionHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID last searched for, so when a lookup fails and control breaks out of
    // this block, the message below names that view. Lookups run in field order and stop at the
    // first miss: a layout that lacks sessionTitleView reports sessionTitleView even if
    // topicTitleView is also absent.
    missingId: {
      id = R.id.sessionRecyclerView;
      RecyclerView sessionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sessionRecyclerView == null) {
        break missingId;
      }

      id = R.id.sessionTitleView;
      TextView sessionTitleView = ViewBindings.findChildViewById(rootView, id);
      if (sessionTitleView == null) {
        break missingId;
      }

      id = R.id.topicTitleView;
      TextView topicTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topicTitleView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast requires the layout's root to be a
      // LinearLayout, or it throws a ClassCastException.
      return new ForumFragmentForumSessionHeaderBinding((LinearLayout) rootView, sessionRecyclerView,
          sessionTitleView, topicTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
