/*
 * Binds a session group shown when posting a topic. A FrameLayout root wraps a ConstraintLayout
 * content area with an icon, a name, a count, a line view, a ProgressBar and a nested
 * RecyclerView. inflate loads the layout and delegates to bind, which checks the seven children in
 * a fixed order and throws with the resource name of the first missing ID. It mirrors
 * ForumItemSessionGroupItemListForPostTopicBinding plus the inner list. The root is exposed both
 * through getRoot() and as layoutRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;

public final class ForumItemSessionGroupListForPostTopicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Same object as rootView, taken from the root passed to bind.
   */
  @NonNull
  public final FrameLayout layoutRoot;

  @NonNull
  public final View lineView;

  @NonNull
  public final ProgressBar postView;

  /**
   * Inner list of the group. It is only looked up here; nothing in this class configures it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView sessionCountView;

  @NonNull
  public final ImageView sessionIconView;

  @NonNull
  public final TextView sessionNameView;

  private ForumItemSessionGroupListForPostTopicBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout layoutRoot,
      @NonNull View lineView, @NonNull ProgressBar postView, @NonNull RecyclerView recyclerView,
      @NonNull TextView sessionCountView, @NonNull ImageView sessionIconView,
      @NonNull TextView sessionNameView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.layoutRoot = layoutRoot;
    this.lineView = lineView;
    this.postView = postView;
    this.recyclerView = recyclerView;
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
  public static ForumItemSessionGroupListForPostTopicBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumItemSessionGroupListForPostTopicBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the inflated view matching layout params without attaching it. A
    // true attachToParent then adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.forum_item_session_group_list_for_post_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumItemSessionGroupListForPostTopicBinding bind(@NonNull View rootView) {
    int id;
    // If recyclerView is missing, contentLayout, lineView and postView are found first. id is then
    // set to R.id.recyclerView, and the break carries that value to the message; the three lookups
    // after it never run.
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since the lookups scan only its children. The
      // cast leaves id as it was.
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      return new ForumItemSessionGroupListForPostTopicBinding((FrameLayout) rootView, contentLayout,
          layoutRoot, lineView, postView, recyclerView, sessionCountView, sessionIconView,
          sessionNameView);
    }
    // getResourceName turns the int ID back into its package:type/name string so the message is
    // readable. This call itself throws if the ID has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
