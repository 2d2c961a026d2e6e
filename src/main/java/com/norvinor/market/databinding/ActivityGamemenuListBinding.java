/*
 * Holds typed references to the game menu list layout: an add view, a back view, a tab layout and
 * a view pager under a LinearLayout root. inflate builds the tree without attaching, optionally
 * adds it to the parent, and calls bind. bind looks up the four children in that order and throws
 * with the resource name of the first one that is absent.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvinor.gamebox.R;
import com.google.android.material.tabs.TabLayout;
import com.ruffian.library.widget.RTextView;

public final class ActivityGamemenuListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RTextView addGameMenuView;

  @NonNull
  public final TextView backView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityGamemenuListBinding(@NonNull LinearLayout rootView,
      @NonNull RTextView addGameMenuView, @NonNull TextView backView, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.addGameMenuView = addGameMenuView;
    this.backView = backView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGamemenuListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGamemenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gamemenu_list, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGamemenuListBinding bind(@NonNull View rootView) {
    // After a break, id names the lookup that failed, and the lookups after it never run.
    int id;
    // Breaks out to the error below as soon as a required view is missing.
    missingId: {
      id = R.id.addGameMenuView;
      // The result is cast to RTextView at this assignment, so a view of another class with this
      // id throws ClassCastException rather than reaching the missing-view error.
      RTextView addGameMenuView = ViewBindings.findChildViewById(rootView, id);
      if (addGameMenuView == null) {
        break missingId;
      }

      id = R.id.backView;
      TextView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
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

      // The root cast assumes the layout's top element is a LinearLayout.
      return new ActivityGamemenuListBinding((LinearLayout) rootView, addGameMenuView, backView,
          tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
