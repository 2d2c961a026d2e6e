/*
 * Binds include_state_refresh_rv, a layout that is inflated straight into an existing parent
 * instead of producing a separate root. inflate requires a parent, inflates the layout into it,
 * and then binds against that same parent. The binding's root is therefore the caller's container.
 * bind finds a PageStateLayout, a SwipeRefreshLayout and a RecyclerView, or throws an exception
 * naming the first id that is missing.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.page.PageStateLayout;

public final class IncludeStateRefreshRvBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever container was handed in, not a view this layout creates.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final PageStateLayout pageStateLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  private IncludeStateRefreshRvBinding(@NonNull View rootView,
      @NonNull PageStateLayout pageStateLayout, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.pageStateLayout = pageStateLayout;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeStateRefreshRvBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at runtime, so a null parent is rejected here with
    // the message "parent" before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, which is why no addView
    // call follows and why the lookups run against parent.
    inflater.inflate(R.layout.include_state_refresh_rv, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeStateRefreshRvBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookup order is pageStateLayout, refreshLayout, rv; the first one absent ends the block and
    // is named in the exception.
    missingId: {
      id = R.id.pageStateLayout;
      PageStateLayout pageStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageStateLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // No cast is needed since the root is kept as a plain View, so any container type works as
      // long as the three children are found.
      return new IncludeStateRefreshRvBinding(rootView, pageStateLayout, refreshLayout, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
