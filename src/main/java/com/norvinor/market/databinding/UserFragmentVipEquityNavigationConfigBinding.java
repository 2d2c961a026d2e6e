/*
 * Binds the user_fragment_vip_equity_navigation_config layout, a LinearLayout root holding two
 * RecyclerViews and a plain view, each exposed as a public field. Both inflate methods funnel into
 * bind, which finds the three children by id and throws if any one is absent.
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

public final class UserFragmentVipEquityNavigationConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView configRecyclerView;

  @NonNull
  public final RecyclerView displayRecyclerView;

  /**
   * Typed as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View shadowView;

  private UserFragmentVipEquityNavigationConfigBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView configRecyclerView, @NonNull RecyclerView displayRecyclerView,
      @NonNull View shadowView) {
    this.rootView = rootView;
    this.configRecyclerView = configRecyclerView;
    this.displayRecyclerView = displayRecyclerView;
    this.shadowView = shadowView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentVipEquityNavigationConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies the root's layout params, and the root is added to it only when
   * attachToParent is true.
   */
  @NonNull
  public static UserFragmentVipEquityNavigationConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's own root, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.user_fragment_vip_equity_navigation_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentVipEquityNavigationConfigBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Lookups run in the order config, display, shadow, so when several are missing, the first in
    // that order is the one reported.
    missingId: {
      id = R.id.configRecyclerView;
      RecyclerView configRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (configRecyclerView == null) {
        break missingId;
      }

      id = R.id.displayRecyclerView;
      RecyclerView displayRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (displayRecyclerView == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new UserFragmentVipEquityNavigationConfigBinding((LinearLayout) rootView,
          configRecyclerView, displayRecyclerView, shadowView);
    }
    // Reached only through a break, with id still holding the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
