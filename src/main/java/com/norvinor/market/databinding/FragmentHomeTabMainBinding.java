/*
 * Holds typed references to the views of the fragment_home_tab_main layout, whose root is a
 * FrameLayout. Either inflate overload builds the view tree and hands it to bind, which looks up
 * ten descendant views by id and passes them with the root to the private constructor. A binding
 * object therefore exists only when every lookup succeeded. After that, callers read the public
 * final fields and getRoot, which never change.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvinor.core.widget.HideAttachClickShowLayout;
import com.norvinor.core.widget.SwipeRefreshPagerLayout;
import com.norvinor.gamebox.R;
import com.google.android.material.tabs.TabLayout;
import com.ruffian.library.widget.RTextView;

public final class FragmentHomeTabMainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HideAttachClickShowLayout attachLayout;

  @NonNull
  public final ImageView downloadView;

  @NonNull
  public final ImageView guideImageView;

  @NonNull
  public final TextView guideKnowButton;

  @NonNull
  public final ConstraintLayout guideLayout;

  @NonNull
  public final TextView includeTitleBarRightNoticeView1;

  @NonNull
  public final RTextView searchView;

  @NonNull
  public final SwipeRefreshPagerLayout swipeRefreshPagerLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, and only after every lookup returned a view, so none of the arguments is
   * null.
   */
  private FragmentHomeTabMainBinding(@NonNull FrameLayout rootView,
      @NonNull HideAttachClickShowLayout attachLayout, @NonNull ImageView downloadView,
      @NonNull ImageView guideImageView, @NonNull TextView guideKnowButton,
      @NonNull ConstraintLayout guideLayout, @NonNull TextView includeTitleBarRightNoticeView1,
      @NonNull RTextView searchView, @NonNull SwipeRefreshPagerLayout swipeRefreshPagerLayout,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.attachLayout = attachLayout;
    this.downloadView = downloadView;
    this.guideImageView = guideImageView;
    this.guideKnowButton = guideKnowButton;
    this.guideLayout = guideLayout;
    this.includeTitleBarRightNoticeView1 = includeTitleBarRightNoticeView1;
    this.searchView = searchView;
    this.swipeRefreshPagerLayout = swipeRefreshPagerLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTabMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTabMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from that parent while
    // attaching in the next step instead. If attachToParent is true and parent is null, the
    // addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home_tab_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTabMainBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id just tried,
    // which skips the return and reaches the throw below.
    missingId: {
      id = R.id.attachLayout;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when no view has the id.
      HideAttachClickShowLayout attachLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachLayout == null) {
        break missingId;
      }

      id = R.id.downloadView;
      ImageView downloadView = ViewBindings.findChildViewById(rootView, id);
      if (downloadView == null) {
        break missingId;
      }

      id = R.id.guideImageView;
      ImageView guideImageView = ViewBindings.findChildViewById(rootView, id);
      if (guideImageView == null) {
        break missingId;
      }

      id = R.id.guideKnowButton;
      TextView guideKnowButton = ViewBindings.findChildViewById(rootView, id);
      if (guideKnowButton == null) {
        break missingId;
      }

      id = R.id.guideLayout;
      ConstraintLayout guideLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.includeTitleBarRightNoticeView1;
      TextView includeTitleBarRightNoticeView1 = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarRightNoticeView1 == null) {
        break missingId;
      }

      id = R.id.searchView;
      RTextView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshPagerLayout;
      SwipeRefreshPagerLayout swipeRefreshPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshPagerLayout == null) {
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

      // Throws ClassCastException if the view given to bind is not a FrameLayout.
      return new FragmentHomeTabMainBinding((FrameLayout) rootView, attachLayout, downloadView,
          guideImageView, guideKnowButton, guideLayout, includeTitleBarRightNoticeView1,
          searchView, swipeRefreshPagerLayout, tabLayout, viewPager);
    }
    // getResourceName turns the int id into its package:type/name form for the message. For
    // example, if only the last lookup failed, the message ends in id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
