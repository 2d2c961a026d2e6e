/*
 * Binds the fragment_select_user_app layout to typed fields under a LinearLayout root. inflate
 * creates the view tree, and bind finds four required children: a RecyclerView, a SideBar, a
 * TextView and a SwipeRefreshPagerLayout. The first child that cannot be found stops the lookup
 * with a NullPointerException carrying that view's resource name.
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

import com.norvinor.core.widget.SwipeRefreshPagerLayout;
import com.norvinor.gamebox.R;
import com.norvinor.market.util.ui.widget.SideBar;

public final class FragmentSelectUserAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView appRecyclerView;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final TextView sideLetterView;

  @NonNull
  public final SwipeRefreshPagerLayout swipeRefreshPagerLayout;

  private FragmentSelectUserAppBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView appRecyclerView, @NonNull SideBar sideBar,
      @NonNull TextView sideLetterView,
      @NonNull SwipeRefreshPagerLayout swipeRefreshPagerLayout) {
    this.rootView = rootView;
    this.appRecyclerView = appRecyclerView;
    this.sideBar = sideBar;
    this.sideLetterView = sideLetterView;
    this.swipeRefreshPagerLayout = swipeRefreshPagerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectUserAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectUserAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by the addView call, which throws
    // a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_select_user_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectUserAppBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips construction and leaves id set to the view that was not found,
    // which the exception message below reports.
    missingId: {
      id = R.id.appRecyclerView;
      RecyclerView appRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (appRecyclerView == null) {
        break missingId;
      }

      id = R.id.sideBar;
      SideBar sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.sideLetterView;
      TextView sideLetterView = ViewBindings.findChildViewById(rootView, id);
      if (sideLetterView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshPagerLayout;
      SwipeRefreshPagerLayout swipeRefreshPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshPagerLayout == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if rootView is any other type.
      return new FragmentSelectUserAppBinding((LinearLayout) rootView, appRecyclerView, sideBar,
          sideLetterView, swipeRefreshPagerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
