/*
 * Binds the item_home_recently_style_31 layout to a holder of both its views: a LinearLayout root
 * and a BannerViewPager under bvp_content. Either inflate overload builds the tree and passes it
 * to bind, which can also be called on a view that already exists.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.BannerViewPager;

public final class ItemHomeRecentlyStyle31Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerViewPager bvpContent;

  private ItemHomeRecentlyStyle31Binding(@NonNull LinearLayout rootView,
      @NonNull BannerViewPager bvpContent) {
    this.rootView = rootView;
    this.bvpContent = bvpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecentlyStyle31Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecentlyStyle31Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_recently_style_31, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecentlyStyle31Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // There is only one lookup, so the only way to break out is a missing bvp_content, and the
    // exception can name no other id.
    missingId: {
      id = R.id.bvp_content;
      BannerViewPager bvpContent = ViewBindings.findChildViewById(rootView, id);
      if (bvpContent == null) {
        break missingId;
      }

      // A bvp_content view of another class fails the earlier assignment, and a root that is not a
      // LinearLayout fails this cast; both throw ClassCastException.
      return new ItemHomeRecentlyStyle31Binding((LinearLayout) rootView, bvpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
