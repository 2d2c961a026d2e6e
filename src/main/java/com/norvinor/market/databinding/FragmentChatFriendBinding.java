/*
 * Binds the chat-friend fragment, a FrameLayout holding a list with a swipe-refresh container, a
 * side bar and a dialog text view. inflate produces the unattached root and hands it to bind. bind
 * uses the root itself as layoutSide, then requires four children found by id. The first child
 * that is missing aborts binding with its resource name.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.SwipeRefreshPagerLayout;
import com.norvinor.gamebox.R;
import com.norvinor.market.util.ui.widget.SideBar;

public final class FragmentChatFriendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, since bind assigns the cast root here.
   */
  @NonNull
  public final FrameLayout layoutSide;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final SwipeRefreshPagerLayout swipeRefreshPagerLayout;

  /**
   * Required like the others; bind fails if tv_dialog is absent.
   */
  @NonNull
  public final TextView tvDialog;

  private FragmentChatFriendBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutSide, @NonNull RecyclerView recyclerView,
      @NonNull SideBar sideBar, @NonNull SwipeRefreshPagerLayout swipeRefreshPagerLayout,
      @NonNull TextView tvDialog) {
    this.rootView = rootView;
    this.layoutSide = layoutSide;
    this.recyclerView = recyclerView;
    this.sideBar = sideBar;
    this.swipeRefreshPagerLayout = swipeRefreshPagerLayout;
    this.tvDialog = tvDialog;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind sees the FrameLayout root. A true attachToParent with a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_chat_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatFriendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Each lookup sets id before searching, so a break leaves the missing view's id for the error
    // message.
    missingId: {
      // The cast runs before any lookup. A root of another type throws a ClassCastException before
      // any missing-view check.
      FrameLayout layoutSide = (FrameLayout) rootView;

      id = R.id.recyclerView;
      // findChildViewById searches beneath rootView, so the root can never satisfy these lookups
      // itself.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.side_bar;
      SideBar sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.swipeRefreshPagerLayout;
      SwipeRefreshPagerLayout swipeRefreshPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshPagerLayout == null) {
        break missingId;
      }

      id = R.id.tv_dialog;
      TextView tvDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvDialog == null) {
        break missingId;
      }

      // rootView is passed both as the root and as layoutSide, so getRoot() and layoutSide return
      // the same view.
      return new FragmentChatFriendBinding((FrameLayout) rootView, layoutSide, recyclerView,
          sideBar, swipeRefreshPagerLayout, tvDialog);
    }
    // If several children are missing, only the first in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
