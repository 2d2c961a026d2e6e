/*
 * Binds the item_p2rlv_r_for_follow_user layout, whose RelativeLayout root contains an EmptyView,
 * a SwipeRefreshLayout, a RecyclerView and an included view wrapped by ViewBadNetworkBinding.
 * inflate builds the hierarchy and passes it to bind. bind finds each child by id and stops at the
 * first one missing, throwing a NullPointerException that names it. Otherwise it returns a binding
 * whose five references stay fixed. Apart from the layout resource, the lookups and their order
 * match the other RecyclerView item bindings in this package.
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

public final class ItemP2rlvRForFollowUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final SwipeRefreshLayout p2rlv;

  @NonNull
  public final ViewBadNetworkBinding refreshView;

  @NonNull
  public final RecyclerView rlvList;

  private ItemP2rlvRForFollowUserBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyView emptyView, @NonNull SwipeRefreshLayout p2rlv,
      @NonNull ViewBadNetworkBinding refreshView, @NonNull RecyclerView rlvList) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.p2rlv = p2rlv;
    this.refreshView = refreshView;
    this.rlvList = rlvList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemP2rlvRForFollowUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to generate layout params from, so the root's
    // layout attributes are not turned into params and the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemP2rlvRForFollowUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps attaching under this method's
    // control while still using the parent for layout params.
    View root = inflater.inflate(R.layout.item_p2rlv_r_for_follow_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemP2rlvRForFollowUserBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is then reported by resource name.
    int id;
    // Lookups run in a fixed order, so when several children are missing only the first one in
    // this order appears in the exception.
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
      View refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }
      // The included view is wrapped right away, and the resulting binding, not the raw View, is
      // what gets stored.
      ViewBadNetworkBinding binding_refreshView = ViewBadNetworkBinding.bind(refreshView);

      id = R.id.rlv_list;
      RecyclerView rlvList = ViewBindings.findChildViewById(rootView, id);
      if (rlvList == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout. Any other root type gives
      // ClassCastException here, after all lookups have passed.
      return new ItemP2rlvRForFollowUserBinding((RelativeLayout) rootView, emptyView, p2rlv,
          binding_refreshView, rlvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
