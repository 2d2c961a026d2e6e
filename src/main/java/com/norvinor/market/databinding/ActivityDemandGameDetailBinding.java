/*
 * Gives typed access to the five required views of the activity_demand_game_detail layout. inflate
 * builds the tree from that layout and passes its root to bind. bind looks the children up by ID
 * in a fixed order and constructs the binding only when all five are present; otherwise it throws,
 * naming the missing view.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.ruffian.library.widget.RTextView;

public final class ActivityDemandGameDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the root passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final RTextView hintView;

  @NonNull
  public final SwipeRefreshLayout ptrlvReply;

  @NonNull
  public final RecyclerView replyList;

  @NonNull
  public final ProgressBar sendView;

  private ActivityDemandGameDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout actionLayout, @NonNull RTextView hintView,
      @NonNull SwipeRefreshLayout ptrlvReply, @NonNull RecyclerView replyList,
      @NonNull ProgressBar sendView) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.hintView = hintView;
    this.ptrlvReply = ptrlvReply;
    this.replyList = replyList;
    this.sendView = sendView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemandGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemandGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is done by hand afterwards, and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_demand_game_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemandGameDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order below and stop at the first miss: if hintView is absent, the break
    // happens with id equal to R.id.hintView, so the error names hintView even when later views
    // are also absent.
    missingId: {
      id = R.id.actionLayout;
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.hintView;
      RTextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.ptrlv_reply;
      SwipeRefreshLayout ptrlvReply = ViewBindings.findChildViewById(rootView, id);
      if (ptrlvReply == null) {
        break missingId;
      }

      id = R.id.reply_list;
      RecyclerView replyList = ViewBindings.findChildViewById(rootView, id);
      if (replyList == null) {
        break missingId;
      }

      id = R.id.sendView;
      ProgressBar sendView = ViewBindings.findChildViewById(rootView, id);
      if (sendView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityDemandGameDetailBinding((LinearLayout) rootView, actionLayout, hintView,
          ptrlvReply, replyList, sendView);
    }
    // Turns the ID of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
