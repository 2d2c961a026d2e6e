/*
 * Binds the sharing_activity_list_of_mine layout, whose LinearLayout root must contain an
 * AttachLayout, a SwipeRefreshPagerLayout, a TabLayout and a ViewPager2. Callers get a binding
 * from one of the inflate overloads, or pass an existing tree to bind. bind checks the four ids in
 * order and throws a NullPointerException naming the first missing one. Otherwise it builds the
 * binding through the private constructor, whose fields never change afterwards.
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

public final class SharingActivityListOfMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AttachLayout attachLayout;

  /**
   * The swipe layout here is found by R.id.pagerLayout and stored as pagerLayout, not under the
   * swipeRefreshPagerLayout id used in the other sharing bindings, so the XML must keep that id.
   */
  @NonNull
  public final SwipeRefreshPagerLayout pagerLayout;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * ViewPager2 takes a RecyclerView.Adapter rather than a PagerAdapter, and a TabLayout is linked
   * to it with TabLayoutMediator rather than setupWithViewPager.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private SharingActivityListOfMineBinding(@NonNull LinearLayout rootView,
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
  public static SharingActivityListOfMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharingActivityListOfMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the returned view is the layout root even when a parent is
    // given; the parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.sharing_activity_list_of_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharingActivityListOfMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.attachLayout;
      AttachLayout attachLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachLayout == null) {
        break missingId;
      }

      // Checked second, so it is reported only when attachLayout was found.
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
      // A plain ViewPager with this id would pass the null check but fail the assignment to
      // ViewPager2 with a ClassCastException.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast here, after all four lookups, so a wrong root type is detected only once
      // every child has been found.
      return new SharingActivityListOfMineBinding((LinearLayout) rootView, attachLayout, pagerLayout,
          tabLayout, viewPager);
    }
    // The resource name is resolved only on this failure path, so successful binds never call
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
