/*
 * Binds the item_p2rlv_r_margin_15 layout, a RelativeLayout root with an EmptyView, a
 * SwipeRefreshLayout, a RecyclerView and an included view that ViewBadNetworkBinding wraps.
 * inflate creates the views and delegates to bind. bind resolves the four children in order and
 * returns a binding only when all are found. The first absent id ends the method with a
 * NullPointerException that names that id, and the fields never change once the private
 * constructor has set them.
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

public final class ItemP2rlvRMargin15Binding implements ViewBinding {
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

  /**
   * Reachable only from bind, so every argument has already passed its null check.
   */
  private ItemP2rlvRMargin15Binding(@NonNull RelativeLayout rootView, @NonNull EmptyView emptyView,
      @NonNull SwipeRefreshLayout p2rlv, @NonNull ViewBadNetworkBinding refreshView,
      @NonNull RecyclerView rlvList) {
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
  public static ItemP2rlvRMargin15Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemP2rlvRMargin15Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attaching happens only through addView
    // below. With attachToParent true and a null parent, that call fails.
    View root = inflater.inflate(R.layout.item_p2rlv_r_margin_15, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemP2rlvRMargin15Binding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is then reported by resource name.
    int id;
    // The labelled block lets every missing-view case share one throw. Whichever break fires
    // leaves id set to the view that was not found.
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
      // The nested binding is created before the list is looked up, so its own checks run first.
      ViewBadNetworkBinding binding_refreshView = ViewBadNetworkBinding.bind(refreshView);

      id = R.id.rlv_list;
      RecyclerView rlvList = ViewBindings.findChildViewById(rootView, id);
      if (rlvList == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. Binding any other view type ends in
      // ClassCastException here, after every child lookup has succeeded.
      return new ItemP2rlvRMargin15Binding((RelativeLayout) rootView, emptyView, p2rlv,
          binding_refreshView, rlvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
