/*
 * Binds the item_p2rlv_r layout, which matches the ListView variant except that rlv_list is a
 * RecyclerView and the root is also exposed as a public field named root. bind checks emptyView,
 * p2rlv, refreshView and rlv_list in that order and wraps the refreshView child with
 * ViewBadNetworkBinding. On the first absent id it throws a NullPointerException carrying that
 * id's resource name. Otherwise every reference is fixed in the private constructor, so a returned
 * binding never has null fields.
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

public final class ItemP2rlvRBinding implements ViewBinding {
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
   * Refers to the same object as rootView. It is public under this name, while getRoot returns it
   * through the ViewBinding interface.
   */
  @NonNull
  public final RelativeLayout root;

  private ItemP2rlvRBinding(@NonNull RelativeLayout rootView, @NonNull EmptyView emptyView,
      @NonNull SwipeRefreshLayout p2rlv, @NonNull ViewBadNetworkBinding refreshView,
      @NonNull RecyclerView rlvList, @NonNull RelativeLayout root) {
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
  public static ItemP2rlvRBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemP2rlvRBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_p2rlv_r, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemP2rlvRBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is then reported by resource name.
    int id;
    // Each failed lookup breaks to the throw with id set to that child. For example, a missing
    // rlv_list is reported even when the three earlier views were found.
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
      // Wrapping happens before rlv_list is looked up, so a failure inside the nested bind
      // propagates first and the list is never checked.
      ViewBadNetworkBinding binding_refreshView = ViewBadNetworkBinding.bind(refreshView);

      id = R.id.rlv_list;
      RecyclerView rlvList = ViewBindings.findChildViewById(rootView, id);
      if (rlvList == null) {
        break missingId;
      }

      // The root is cast here and again in the constructor call, so it is stored twice. Either
      // cast throws ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      return new ItemP2rlvRBinding((RelativeLayout) rootView, emptyView, p2rlv,
          binding_refreshView, rlvList, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
