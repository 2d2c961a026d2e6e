/*
 * Wraps the sharing_activity_home layout: a LinearLayout root holding an AttachLayout, a TabLayout
 * and a ViewPager, each reached through a final public field. The inflate overloads inflate the
 * layout detached, optionally add it to a parent, then call bind. bind resolves the three ids in
 * order and either builds the binding or throws for the first id not found.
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

import com.norvinor.core.widget.AttachLayout;
import com.norvinor.gamebox.R;
import com.google.android.material.tabs.TabLayout;

public final class SharingActivityHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AttachLayout attachLayout;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * This is the androidx.viewpager class, unlike the ViewPager2 in the list-of-mine binding. A
   * TabLayout is linked to this type with setupWithViewPager.
   */
  @NonNull
  public final ViewPager viewPager;

  private SharingActivityHomeBinding(@NonNull LinearLayout rootView,
      @NonNull AttachLayout attachLayout, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.attachLayout = attachLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharingActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharingActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the root the layout declares comes back here rather than the
    // parent, and bind can cast it to LinearLayout.
    View root = inflater.inflate(R.layout.sharing_activity_home, parent, false);
    if (attachToParent) {
      // Adding happens only on request, and a null parent at this point would throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharingActivityHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in field order with attachLayout first. If it is absent, the remaining ids are
      // never searched and the message names attachLayout.
      id = R.id.attachLayout;
      AttachLayout attachLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All three lookups succeeded by this point, so the constructor receives no null view.
      return new SharingActivityHomeBinding((LinearLayout) rootView, attachLayout, tabLayout,
          viewPager);
    }
    // id holds the failed lookup's id, which getResourceName turns into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
