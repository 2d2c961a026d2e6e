/*
 * Binds the forum_fragment_forum_pager layout, a LinearLayout root with a tab strip, a ViewPager
 * and two action containers. inflate builds the tree and calls bind, which resolves four ids in
 * order. bind either returns a holder whose fields are all non-null or throws naming the first id
 * it cannot find.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvinor.gamebox.R;
import com.google.android.material.tabs.TabLayout;

/**
 * The constructor is private and sets every final field once, so bind is the only path to an
 * instance.
 */
public final class ForumFragmentForumPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found by id, separate from the root LinearLayout returned by getRoot.
   */
  @NonNull
  public final LinearLayout actionContentLayout;

  @NonNull
  public final FrameLayout actionLayout;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * This is the androidx ViewPager, not ViewPager2, so the view under this id must be that class.
   */
  @NonNull
  public final ViewPager viewPager;

  private ForumFragmentForumPagerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionContentLayout, @NonNull FrameLayout actionLayout,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.actionContentLayout = actionContentLayout;
    this.actionLayout = actionLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumFragmentForumPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached. The returned root has no container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumFragmentForumPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets layout params match parent's type. If attachToParent
    // is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.forum_fragment_forum_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumFragmentForumPagerBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.actionContentLayout;
      LinearLayout actionContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionContentLayout == null) {
        break missingId;
      }

      id = R.id.actionLayout;
      // findChildViewById casts to the declared type, so a view with this id that is not a
      // FrameLayout fails with ClassCastException instead of taking the missing-view path.
      FrameLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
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

      // Runs only after all four lookups succeed. The cast throws ClassCastException unless the
      // root is a LinearLayout.
      return new ForumFragmentForumPagerBinding((LinearLayout) rootView, actionContentLayout,
          actionLayout, tabLayout, viewPager);
    }
    // Example: if actionContentLayout, actionLayout and tabLayout are found but viewPager is not,
    // id equals R.id.viewPager and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
