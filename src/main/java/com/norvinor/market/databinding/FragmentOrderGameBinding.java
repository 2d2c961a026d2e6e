/*
 * Binds the fragment_order_game layout under a RelativeLayout root. It holds an EmptyView, a
 * SwipeRefreshLayout, a RecyclerView and an included layout bound through ViewBadNetworkBinding.
 * bind looks up each view by id and stops with a NullPointerException naming the first one
 * missing. getRoot and the public root field return the same object.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.EmptyView;
import com.norvinor.gamebox.R;

/**
 * {@link ViewBinding} implementation for {@code R.layout.fragment_order_game}.
 */
public final class FragmentOrderGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final SwipeRefreshLayout p2rlv;

  /**
   * A binding for the included layout rather than a view; its own child views are reached through
   * it.
   */
  @NonNull
  public final ViewBadNetworkBinding refreshView;

  @NonNull
  public final RecyclerView rlvList;

  @NonNull
  public final RelativeLayout root;

  private FragmentOrderGameBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyView emptyView, @NonNull SwipeRefreshLayout p2rlv,
      @NonNull ViewBadNetworkBinding refreshView, @NonNull RecyclerView rlvList,
      @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.p2rlv = p2rlv;
    this.refreshView = refreshView;
    this.rlvList = rlvList;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout parameters only. Attaching happens by hand below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_order_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderGameBinding bind(@NonNull View rootView) {
    int id;
    // On a break out of this labelled block, id still holds the id of the lookup that failed.
    missingId: {
      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.p2rlv;
      SwipeRefreshLayout p2rlv = ViewBindings.findChildViewById(rootView, id);
      if (p2rlv == null) {
        break missingId;
      }

      id = R.id.refreshView;
      // Looked up as a plain View because only its presence is checked here.
      // ViewBadNetworkBinding.bind then resolves the included layout's own children.
      View refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }
      ViewBadNetworkBinding binding_refreshView = ViewBadNetworkBinding.bind(refreshView);

      // The resource id rlv_list fills the field rlvList.
      id = R.id.rlv_list;
      RecyclerView rlvList = ViewBindings.findChildViewById(rootView, id);
      if (rlvList == null) {
        break missingId;
      }

      // The root is cast, not looked up, so rootView and root are one object. A top element that
      // is not a RelativeLayout throws ClassCastException.
      RelativeLayout root = (RelativeLayout) rootView;

      return new FragmentOrderGameBinding((RelativeLayout) rootView, emptyView, p2rlv,
          binding_refreshView, rlvList, root);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
