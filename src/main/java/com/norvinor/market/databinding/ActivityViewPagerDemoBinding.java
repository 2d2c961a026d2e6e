/*
 * Binds the view-pager demo layout, whose LinearLayout root must contain a PagerTabStrip and a
 * ViewPager. The inflate overloads inflate the layout and hand the root to bind. bind resolves
 * both children by id, or throws a NullPointerException naming the first one it cannot find.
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
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import com.norvinor.gamebox.R;

public final class ActivityViewPagerDemoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PagerTabStrip pagertab;

  @NonNull
  public final ViewPager viewpager;

  private ActivityViewPagerDemoBinding(@NonNull LinearLayout rootView,
      @NonNull PagerTabStrip pagertab, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.pagertab = pagertab;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewPagerDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewPagerDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which bind needs;
    // attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.activity_view_pager_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewPagerDemoBinding bind(@NonNull View rootView) {
    int id;
    // pagertab is checked before viewpager, so when both are absent the message names pagertab
    // only.
    missingId: {
      id = R.id.pagertab;
      PagerTabStrip pagertab = ViewBindings.findChildViewById(rootView, id);
      if (pagertab == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityViewPagerDemoBinding((LinearLayout) rootView, pagertab, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
