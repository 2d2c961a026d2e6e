/*
 * Binds the item_home_recently_style_30 layout to typed references: its LinearLayout root, a
 * BannerViewPager under bvp_content and a DotsIndicator under indicator. Both inflate overloads
 * build the view tree and end in bind. bind also works on an existing view and is the only way to
 * create an instance.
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
import com.norvinor.market.ui.widget.indicator.DotsIndicator;

public final class ItemHomeRecentlyStyle30Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerViewPager bvpContent;

  @NonNull
  public final DotsIndicator indicator;

  private ItemHomeRecentlyStyle30Binding(@NonNull LinearLayout rootView,
      @NonNull BannerViewPager bvpContent, @NonNull DotsIndicator indicator) {
    this.rootView = rootView;
    this.bvpContent = bvpContent;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecentlyStyle30Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecentlyStyle30Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only shapes the root's layout params. Attaching
    // happens below, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_home_recently_style_30, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecentlyStyle30Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup leaves this block with id still holding that view's id. Only when both
    // views are found does the block return.
    missingId: {
      id = R.id.bvp_content;
      BannerViewPager bvpContent = ViewBindings.findChildViewById(rootView, id);
      if (bvpContent == null) {
        break missingId;
      }

      id = R.id.indicator;
      DotsIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ItemHomeRecentlyStyle30Binding((LinearLayout) rootView, bvpContent, indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
