/*
 * Binds the theme_10 variant of the titled list layout: a LinearLayout root holding a
 * RecyclerView, an ImageView named settingLine and a SwipeRefreshPagerLayout. It has the same
 * fields and lookup order as the titled list binding but inflates its own layout resource. Both
 * inflate overloads end in bind, which either returns an instance with every field set or throws
 * naming the first view it cannot find.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.SwipeRefreshPagerLayout;
import com.norvinor.gamebox.R;

public final class AbcLayoutTitleListWithSwipeTheme10Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared as ImageView, so in this variant's layout the settingLine view must also be an
   * ImageView or a subclass.
   */
  @NonNull
  public final ImageView settingLine;

  @NonNull
  public final SwipeRefreshPagerLayout swipeRefreshPagerLayout;

  private AbcLayoutTitleListWithSwipeTheme10Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ImageView settingLine,
      @NonNull SwipeRefreshPagerLayout swipeRefreshPagerLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.settingLine = settingLine;
    this.swipeRefreshPagerLayout = swipeRefreshPagerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbcLayoutTitleListWithSwipeTheme10Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbcLayoutTitleListWithSwipeTheme10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching separately keeps root as the inflated
    // view. attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.abc_layout_title_list_with_swipe_theme_10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbcLayoutTitleListWithSwipeTheme10Binding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its resource name.
    int id;
    missingId: {
      // Each lookup stores its id first, so after a break id names the missing view.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.settingLine;
      ImageView settingLine = ViewBindings.findChildViewById(rootView, R.id.settingLine);
      if (settingLine == null) {
        break missingId;
      }

      // Runs only if recyclerView and settingLine were both found; if several are missing, the
      // earliest in this order is reported.
      id = R.id.swipeRefreshPagerLayout;
      SwipeRefreshPagerLayout swipeRefreshPagerLayout = ViewBindings.findChildViewById(rootView,
          R.id.swipeRefreshPagerLayout);
      if (swipeRefreshPagerLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new AbcLayoutTitleListWithSwipeTheme10Binding((LinearLayout) rootView, recyclerView,
          settingLine, swipeRefreshPagerLayout);
    }
    // Example: if recyclerView is absent, id is R.id.recyclerView and the message ends with that
    // id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
