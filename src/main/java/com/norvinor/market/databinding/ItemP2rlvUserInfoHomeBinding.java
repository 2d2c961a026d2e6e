/*
 * Binds the item_p2rlv_user_info_home layout, whose RelativeLayout root holds an EmptyView, a
 * SwipeRefreshLayout, a RecyclerView and an included view wrapped by ViewBadNetworkBinding. The
 * inflate overloads create the hierarchy and hand it to bind. bind looks up each child by id in a
 * fixed order and either builds the binding or throws a NullPointerException naming the first
 * missing id. The returned object only holds references, so several bindings made from one root
 * all point at the same views.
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

public final class ItemP2rlvUserInfoHomeBinding implements ViewBinding {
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
   * Private constructor; callers obtain instances only through bind or inflate, which ensures each
   * field is a found, non-null view.
   */
  private ItemP2rlvUserInfoHomeBinding(@NonNull RelativeLayout rootView,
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
  public static ItemP2rlvUserInfoHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemP2rlvUserInfoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used to build the root's layout params. Attachment is decided separately by
    // attachToParent.
    View root = inflater.inflate(R.layout.item_p2rlv_user_info_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemP2rlvUserInfoHomeBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is then reported by resource name.
    int id;
    // Any break leaves the block with id naming the lookup that returned null, and the code after
    // the block turns that id into the error message.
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
      // The raw refreshView is kept only long enough to be wrapped; callers get the
      // ViewBadNetworkBinding instead.
      ViewBadNetworkBinding binding_refreshView = ViewBadNetworkBinding.bind(refreshView);

      id = R.id.rlv_list;
      RecyclerView rlvList = ViewBindings.findChildViewById(rootView, id);
      if (rlvList == null) {
        break missingId;
      }

      return new ItemP2rlvUserInfoHomeBinding((RelativeLayout) rootView, emptyView, p2rlv,
          binding_refreshView, rlvList);
    }
    // getResourceName turns the numeric id into a package-qualified name, for example one ending
    // in id/rlv_list. It throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
