/*
 * Wraps the activity_order_list layout, exposing a RecyclerView and a nested bad-network binding
 * under a LinearLayout root. inflate builds the tree and passes it to bind, which finds both
 * children by id. bind then wraps the included view in its own binding and either returns the
 * result or throws with the missing id.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ActivityOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView goodsList;

  /**
   * A binding object wrapping the included layout found under refreshView, not the raw view
   * itself.
   */
  @NonNull
  public final ViewBadNetworkBinding refreshView;

  private ActivityOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView goodsList, @NonNull ViewBadNetworkBinding refreshView) {
    this.rootView = rootView;
    this.goodsList = goodsList;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; addView attaches below and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderListBinding bind(@NonNull View rootView) {
    int id;
    // goods_list is checked before refreshView, so if both are absent the message names
    // goods_list.
    missingId: {
      id = R.id.goods_list;
      RecyclerView goodsList = ViewBindings.findChildViewById(rootView, id);
      if (goodsList == null) {
        break missingId;
      }

      id = R.id.refreshView;
      View refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }
      // This runs only after the raw view has passed the null check. The nested binding is built
      // before the outer one, so any failure inside it surfaces before the constructor runs.
      ViewBadNetworkBinding binding_refreshView = ViewBadNetworkBinding.bind(refreshView);

      return new ActivityOrderListBinding((LinearLayout) rootView, goodsList, binding_refreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
