/*
 * Binds the item_home_menu_52 layout: a LinearLayout root containing a DotsIndicator, a nested
 * LinearLayout and a ViewPager. There are no included layouts, so each field comes from one direct
 * lookup by id. bind checks the three ids in order and throws for the first one missing; only when
 * all three are found is the binding built.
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
import androidx.viewpager.widget.ViewPager;

import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.indicator.DotsIndicator;

public final class ItemHomeMenu52Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DotsIndicator menuIndicator;

  @NonNull
  public final LinearLayout menuParentView;

  @NonNull
  public final ViewPager menuViewPager;

  private ItemHomeMenu52Binding(@NonNull LinearLayout rootView,
      @NonNull DotsIndicator menuIndicator, @NonNull LinearLayout menuParentView,
      @NonNull ViewPager menuViewPager) {
    this.rootView = rootView;
    this.menuIndicator = menuIndicator;
    this.menuParentView = menuParentView;
    this.menuViewPager = menuViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMenu52Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMenu52Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. The item is added to parent by hand
    // when attachToParent is true, so bind always gets the item's root.
    View root = inflater.inflate(R.layout.item_home_menu_52, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMenu52Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.menuIndicator;
      // The generic lookup's result is cast to DotsIndicator on assignment. A view with this id of
      // another type throws a ClassCastException rather than reaching the null check.
      DotsIndicator menuIndicator = ViewBindings.findChildViewById(rootView, id);
      if (menuIndicator == null) {
        break missingId;
      }

      id = R.id.menuParentView;
      // menuParentView is found by its own id and stored separately from rootView, even though
      // both are LinearLayouts.
      LinearLayout menuParentView = ViewBindings.findChildViewById(rootView, id);
      if (menuParentView == null) {
        break missingId;
      }

      id = R.id.menuViewPager;
      // The ViewPager is looked up last, so its id appears in the error only if the indicator and
      // parent view were both found.
      ViewPager menuViewPager = ViewBindings.findChildViewById(rootView, id);
      if (menuViewPager == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout.
      return new ItemHomeMenu52Binding((LinearLayout) rootView, menuIndicator, menuParentView,
          menuViewPager);
    }
    // id holds the last id assigned before the break. For example, a missing menuViewPager reports
    // that id's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
