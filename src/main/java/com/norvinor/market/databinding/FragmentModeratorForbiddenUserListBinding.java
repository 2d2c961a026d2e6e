/*
 * Binds the views of the fragment_moderator_forbidden_user_list layout to typed fields. inflate
 * builds the view tree without attaching it, adds it to a parent if asked, and passes it to bind.
 * bind looks up each required child by id, and a missing child ends binding with a
 * NullPointerException that names its id. The root itself must be a SwipeRefreshLayout, and it is
 * exposed both through getRoot and through the public swipeRefreshLayout field.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.page.PageStateLayout;

/**
 * {@link ViewBinding} implementation for {@code R.layout.fragment_moderator_forbidden_user_list}.
 */
public final class FragmentModeratorForbiddenUserListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final PageStateLayout pageStateLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentModeratorForbiddenUserListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull PageStateLayout pageStateLayout, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.pageStateLayout = pageStateLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModeratorForbiddenUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModeratorForbiddenUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true: a given parent supplies layout
    // parameters only. The view is added by hand below, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_moderator_forbidden_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModeratorForbiddenUserListBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up. When a break leaves this labelled block, id still names the
    // view that was missing, so the code after the block reports the right one. For example, it
    // reports pageStateLayout if that child is absent, even when recyclerView is present.
    missingId: {
      id = R.id.pageStateLayout;
      PageStateLayout pageStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageStateLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose top element is another type throws
      // ClassCastException here. The same object then fills both rootView and swipeRefreshLayout.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentModeratorForbiddenUserListBinding((SwipeRefreshLayout) rootView, pageStateLayout,
          recyclerView, swipeRefreshLayout);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
