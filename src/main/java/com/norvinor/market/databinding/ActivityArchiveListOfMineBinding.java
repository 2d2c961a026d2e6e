/*
 * Binds the activity_archive_list_of_mine layout, whose LinearLayout root holds an RTextView, a
 * ConstraintLayout, a TabLayout and a ViewPager2. inflate builds the view tree, adds it to the
 * parent only on request, and hands the root to bind. bind resolves the four views by id, in the
 * order the fields are declared, before the private constructor stores them. If any id is absent,
 * bind throws with that id's resource name.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.norvinor.gamebox.R;
import com.google.android.material.tabs.TabLayout;
import com.ruffian.library.widget.RTextView;

public final class ActivityArchiveListOfMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the id includeTitleBarLeftTextView. The lookup searches all views beneath the root,
   * so this view need not be a direct child of it.
   */
  @NonNull
  public final RTextView includeTitleBarLeftTextView;

  @NonNull
  public final ConstraintLayout includeTitleBarToolBarContentLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; instances come only from bind, after each of the four lookups has returned a view.
   */
  private ActivityArchiveListOfMineBinding(@NonNull LinearLayout rootView,
      @NonNull RTextView includeTitleBarLeftTextView,
      @NonNull ConstraintLayout includeTitleBarToolBarContentLayout, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.includeTitleBarLeftTextView = includeTitleBarLeftTextView;
    this.includeTitleBarToolBarContentLayout = includeTitleBarToolBarContentLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArchiveListOfMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArchiveListOfMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned root is always the layout's own
    // LinearLayout. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_archive_list_of_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArchiveListOfMineBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding that view's resource id.
    int id;
    // Worked case: when tabLayout is missing, the break leaves id at R.id.tabLayout, and viewPager
    // is never looked up.
    missingId: {
      id = R.id.includeTitleBarLeftTextView;
      RTextView includeTitleBarLeftTextView = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarLeftTextView == null) {
        break missingId;
      }

      id = R.id.includeTitleBarToolBarContentLayout;
      ConstraintLayout includeTitleBarToolBarContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarToolBarContentLayout == null) {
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

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityArchiveListOfMineBinding((LinearLayout) rootView,
          includeTitleBarLeftTextView, includeTitleBarToolBarContentLayout, tabLayout, viewPager);
    }
    // The message carries the full resource name of the first missing view only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
