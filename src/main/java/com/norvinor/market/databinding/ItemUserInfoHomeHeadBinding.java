/*
 * Gives typed, non-null access to the views of the item_user_info_home_head layout, whose root
 * must be a RelativeLayout. inflate builds the tree and bind looks up each child by id in a fixed
 * order before calling the private constructor. The first lookup that finds nothing ends the
 * search, and its resource name goes into a NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.EmptyView;
import com.norvinor.gamebox.R;

public final class ItemUserInfoHomeHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final LinearLayout llMedal;

  @NonNull
  public final LinearLayout llMedalParent;

  @NonNull
  public final RecyclerView llVisitUser;

  @NonNull
  public final TextView noVisitView;

  @NonNull
  public final RelativeLayout visitArea;

  /**
   * Only bind calls this, after all six lookups have returned views, so every field is non-null.
   */
  private ItemUserInfoHomeHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyView emptyView, @NonNull LinearLayout llMedal,
      @NonNull LinearLayout llMedalParent, @NonNull RecyclerView llVisitUser,
      @NonNull TextView noVisitView, @NonNull RelativeLayout visitArea) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.llMedal = llMedal;
    this.llMedalParent = llMedalParent;
    this.llVisitUser = llVisitUser;
    this.noVisitView = noVisitView;
    this.visitArea = visitArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInfoHomeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInfoHomeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is done below so that bind receives
    // the inflated root, not the parent.
    View root = inflater.inflate(R.layout.item_user_info_home_head, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInfoHomeHeadBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id naming the view that was not found and jumps to the throw after the
    // block.
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ll_medal;
      LinearLayout llMedal = ViewBindings.findChildViewById(rootView, id);
      if (llMedal == null) {
        break missingId;
      }

      id = R.id.ll_medal_parent;
      LinearLayout llMedalParent = ViewBindings.findChildViewById(rootView, id);
      if (llMedalParent == null) {
        break missingId;
      }

      id = R.id.ll_visit_user;
      RecyclerView llVisitUser = ViewBindings.findChildViewById(rootView, id);
      if (llVisitUser == null) {
        break missingId;
      }

      id = R.id.noVisitView;
      TextView noVisitView = ViewBindings.findChildViewById(rootView, id);
      if (noVisitView == null) {
        break missingId;
      }

      id = R.id.visitArea;
      RelativeLayout visitArea = ViewBindings.findChildViewById(rootView, id);
      if (visitArea == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout, and no
      // missing-id message is produced in that case.
      return new ItemUserInfoHomeHeadBinding((RelativeLayout) rootView, emptyView, llMedal,
          llMedalParent, llVisitUser, noVisitView, visitArea);
    }
    // For example, if ll_medal is absent, id still holds R.id.ll_medal, and the message ends in
    // "id/ll_medal".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
