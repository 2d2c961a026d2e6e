/*
 * Wraps the activity_open_service layout, a RelativeLayout root with six required children: two
 * TextViews, two RelativeLayouts, a TabLayout and a MyViewPager. The inflate overloads build the
 * tree and pass its root to bind. bind looks up the children in the order they are declared, then
 * either returns a binding with all six set or throws an exception that names the first absent id.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.MyViewPager;
import com.google.android.material.tabs.TabLayout;

public final class ActivityOpenServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound under btn_back as a TextView, so callers get TextView methods on it, not Button methods.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final RelativeLayout colorArea;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTag;

  /**
   * The pager is the app's own MyViewPager type, so the view under id vp must be that class or a
   * subclass.
   */
  @NonNull
  public final MyViewPager vp;

  private ActivityOpenServiceBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnBack,
      @NonNull RelativeLayout colorArea, @NonNull RelativeLayout rlTitle,
      @NonNull TabLayout tabLayout, @NonNull TextView tvTag, @NonNull MyViewPager vp) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.colorArea = colorArea;
    this.rlTitle = rlTitle;
    this.tabLayout = tabLayout;
    this.tvTag = tvTag;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView, not by the inflater. With attachToParent true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.activity_open_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenServiceBinding bind(@NonNull View rootView) {
    int id;
    // The tab lookup uses the id tab_Layout, with that exact mixed case. If btn_back and colorArea
    // are found but rl_title is missing, the break leaves id at R.id.rl_title and the last three
    // lookups are skipped.
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.colorArea;
      RelativeLayout colorArea = ViewBindings.findChildViewById(rootView, id);
      if (colorArea == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tab_Layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.vp;
      MyViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The root view must be a RelativeLayout, or the cast throws.
      return new ActivityOpenServiceBinding((RelativeLayout) rootView, btnBack, colorArea, rlTitle,
          tabLayout, tvTag, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
