/*
 * Gives typed access to the item_banner_for_local layout: its BannerViewPager, looked up by id,
 * and its ConstraintLayout root, which is reachable through both getRoot and layoutRoot.
 * Construction goes from inflate to bind, and bind can also be called on a view inflated
 * elsewhere.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.zhpan.bannerview.BannerViewPager;

public final class ItemBannerForLocalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager bannerViewPager;

  /**
   * The same instance as rootView: bind takes it from the cast root, not from a child search.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  private ItemBannerForLocalBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager bannerViewPager, @NonNull ConstraintLayout layoutRoot) {
    this.rootView = rootView;
    this.bannerViewPager = bannerViewPager;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerForLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerForLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater with attach set to false, so the root receives parent's
    // layout params. It is added only once, by addView, when attachToParent is true.
    View root = inflater.inflate(R.layout.item_banner_for_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerForLocalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A view under the root that has the id bannerViewPager but belongs to another class passes
    // the null check, yet throws ClassCastException on assignment.
    missingId: {
      id = R.id.bannerViewPager;
      BannerViewPager bannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewPager == null) {
        break missingId;
      }

      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      return new ItemBannerForLocalBinding((ConstraintLayout) rootView, bannerViewPager,
          layoutRoot);
    }
    // Only bannerViewPager can be missing, so this is the one error message this binding raises.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
