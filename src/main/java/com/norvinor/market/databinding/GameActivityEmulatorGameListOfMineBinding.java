/*
 * Exposes the four required views of the emulator game list screen (a tab bar, a pager and two
 * custom layouts) as final fields on a LinearLayout root. Inflation goes through bind, which
 * resolves attachLayout, pagerLayout, tabLayout and viewPager in that order. If one is missing, it
 * throws a NullPointerException naming the first id it cannot find.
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
import androidx.viewpager2.widget.ViewPager2;

import com.norvinor.core.widget.AttachLayout;
import com.norvinor.core.widget.SwipeRefreshPagerLayout;
import com.norvinor.gamebox.R;
import com.google.android.material.tabs.TabLayout;

public final class GameActivityEmulatorGameListOfMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AttachLayout attachLayout;

  @NonNull
  public final SwipeRefreshPagerLayout pagerLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so bind is the only caller, and every view it passes in has already passed a null
   * check.
   */
  private GameActivityEmulatorGameListOfMineBinding(@NonNull LinearLayout rootView,
      @NonNull AttachLayout attachLayout, @NonNull SwipeRefreshPagerLayout pagerLayout,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.attachLayout = attachLayout;
    this.pagerLayout = pagerLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameActivityEmulatorGameListOfMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving placement and layout parameters to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameActivityEmulatorGameListOfMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating keeps the return value as the inflated root; passing true
    // to the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.game_activity_emulator_game_list_of_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameActivityEmulatorGameListOfMineBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every missing-view check share one error path; id records the last id
    // tried, which is the one reported.
    missingId: {
      id = R.id.attachLayout;
      AttachLayout attachLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachLayout == null) {
        break missingId;
      }

      id = R.id.pagerLayout;
      SwipeRefreshPagerLayout pagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (pagerLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all four
      // lookups have succeeded.
      return new GameActivityEmulatorGameListOfMineBinding((LinearLayout) rootView, attachLayout,
          pagerLayout, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
