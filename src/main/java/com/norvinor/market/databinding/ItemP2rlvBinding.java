/*
 * Binds the item_p2rlv layout: a RelativeLayout root holding an EmptyView, a SwipeRefreshLayout, a
 * ListView and an included view that ViewBadNetworkBinding wraps in turn. inflate builds the
 * hierarchy and hands it to bind. bind looks up the four children by id in a fixed order and fails
 * with a NullPointerException naming the first one it cannot find. Because the nested binding is
 * built inside bind, callers reach that sub-layout's views through refreshView rather than by id.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.EmptyView;
import com.norvinor.gamebox.R;

public final class ItemP2rlvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final SwipeRefreshLayout p2rlv;

  /**
   * Holds a binding object, not a View; the included layout's root and children are reached
   * through it.
   */
  @NonNull
  public final ViewBadNetworkBinding refreshView;

  @NonNull
  public final ListView rlvList;

  private ItemP2rlvBinding(@NonNull RelativeLayout rootView, @NonNull EmptyView emptyView,
      @NonNull SwipeRefreshLayout p2rlv, @NonNull ViewBadNetworkBinding refreshView,
      @NonNull ListView rlvList) {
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
  public static ItemP2rlvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemP2rlvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params generated
    // for that parent. addView below then attaches it only when asked.
    View root = inflater.inflate(R.layout.item_p2rlv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemP2rlvBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is then reported by resource name.
    int id;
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
      // Looked up as a plain View because it is only passed to ViewBadNetworkBinding.bind. That
      // call wraps it before rlv_list is checked, so anything it throws surfaces before the list
      // lookup runs.
      View refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }
      ViewBadNetworkBinding binding_refreshView = ViewBadNetworkBinding.bind(refreshView);

      id = R.id.rlv_list;
      ListView rlvList = ViewBindings.findChildViewById(rootView, id);
      if (rlvList == null) {
        break missingId;
      }

      return new ItemP2rlvBinding((RelativeLayout) rootView, emptyView, p2rlv,
          binding_refreshView, rlvList);
    }
    // getResourceName turns the numeric id into a readable name. For example, a missing list is
    // reported with a name ending in id/rlv_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
