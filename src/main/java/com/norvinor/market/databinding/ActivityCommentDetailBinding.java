/*
 * Binds the activity_comment_detail layout, whose root must be a LinearLayout, to typed fields for
 * its six required child views. Both inflate overloads create the view tree and pass its root to
 * bind. bind looks up each child by id in a fixed order and builds the binding only when all six
 * are found. The first child that is not found stops the search and ends in a NullPointerException
 * naming that id, so a layout that drops one of these ids fails at bind time rather than at a
 * later use.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.core.widget.SwipeRefreshPagerLayout;
import com.norvinor.gamebox.R;
import com.ruffian.library.widget.RTextView;

public final class ActivityCommentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout detailContentLayout;

  @NonNull
  public final RTextView hintView;

  @NonNull
  public final SwipeRefreshPagerLayout ptrlvReply;

  @NonNull
  public final RecyclerView replyList;

  @NonNull
  public final ConstraintLayout rlDocArea;

  @NonNull
  public final ProgressBar sendView;

  private ActivityCommentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout detailContentLayout, @NonNull RTextView hintView,
      @NonNull SwipeRefreshPagerLayout ptrlvReply, @NonNull RecyclerView replyList,
      @NonNull ConstraintLayout rlDocArea, @NonNull ProgressBar sendView) {
    this.rootView = rootView;
    this.detailContentLayout = detailContentLayout;
    this.hintView = hintView;
    this.ptrlvReply = ptrlvReply;
    this.replyList = replyList;
    this.rlDocArea = rlDocArea;
    this.sendView = sendView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root for it; attaching is left to the
    // addView below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentDetailBinding bind(@NonNull View rootView) {
    // id is kept outside the labeled block so that, after a break, it still names the lookup that
    // failed.
    int id;
    // Each break leaves this block with id set to the failed lookup; only a pass in which every
    // view is found reaches the return.
    missingId: {
      id = R.id.detailContentLayout;
      RelativeLayout detailContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailContentLayout == null) {
        break missingId;
      }

      id = R.id.hintView;
      RTextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.ptrlv_reply;
      SwipeRefreshPagerLayout ptrlvReply = ViewBindings.findChildViewById(rootView, id);
      if (ptrlvReply == null) {
        break missingId;
      }

      id = R.id.reply_list;
      RecyclerView replyList = ViewBindings.findChildViewById(rootView, id);
      if (replyList == null) {
        break missingId;
      }

      id = R.id.rl_docArea;
      ConstraintLayout rlDocArea = ViewBindings.findChildViewById(rootView, id);
      if (rlDocArea == null) {
        break missingId;
      }

      id = R.id.sendView;
      ProgressBar sendView = ViewBindings.findChildViewById(rootView, id);
      if (sendView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or a ClassCastException is
      // thrown here.
      return new ActivityCommentDetailBinding((LinearLayout) rootView, detailContentLayout,
          hintView, ptrlvReply, replyList, rlDocArea, sendView);
    }
    // Example: if hintView is absent, the two earlier checks pass, id holds R.id.hintView, and the
    // message ends with its full resource name as returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
