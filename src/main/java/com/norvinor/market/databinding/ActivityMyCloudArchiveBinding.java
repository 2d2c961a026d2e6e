/*
 * Holds the cloud-archive screen's views under a LinearLayout root: a HideAttachLayout, a
 * TabLayout and a ViewPager. inflate inflates the layout detached, attaches it to the parent by
 * hand when asked, and passes the tree to bind. bind checks the three children in order and builds
 * the holder only when all of them are found; otherwise it throws, naming the first missing id.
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

import com.norvinor.core.widget.HideAttachLayout;
import com.norvinor.gamebox.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMyCloudArchiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HideAttachLayout attachLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMyCloudArchiveBinding(@NonNull LinearLayout rootView,
      @NonNull HideAttachLayout attachLayout, @NonNull TabLayout tabLayout,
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
  public static ActivityMyCloudArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The result is not attached anywhere, and the root's layout
    // params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCloudArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here because attaching happens below. The parent must be non-null when
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_my_cloud_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCloudArchiveBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it names the missing view.
    int id;
    missingId: {
      id = R.id.attachLayout;
      HideAttachLayout attachLayout = ViewBindings.findChildViewById(rootView, id);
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityMyCloudArchiveBinding((LinearLayout) rootView, attachLayout, tabLayout,
          viewPager);
    }
    // The message uses the resource name, in the form package:id/name, rather than the raw
    // integer.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
