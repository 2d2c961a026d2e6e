/*
 * Holds typed references to the views of the module_fragment_game_list_content_cheat layout, so
 * callers can reach them as fields instead of calling findViewById again and again. An instance
 * comes either from inflate, which builds the layout and hands the new root to bind, or from bind
 * called on a root the caller already has. bind looks up every required id under the root. Only
 * when all twenty are found does it pass them, with the root cast to LinearLayout, to the private
 * constructor; the first id it cannot find ends the call with a NullPointerException naming that
 * id. All fields are final, so an instance stays tied to the one view tree it was built from.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.norvinor.gamebox.R;
import com.google.android.material.tabs.TabLayout;
import com.ruffian.library.widget.RTextView;

public final class ModuleFragmentGameListContentCheatBinding implements ViewBinding {
  /**
   * The root of the tree is not found by id. It is the view given to bind, cast to LinearLayout
   * there, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The language, platform, sort and tag filters each have three fields of the same shape: a
   * ConstraintLayout container, a TextView and a plain View, each found by its own id.
   */
  @NonNull
  public final View filterLanguageArrowView;

  @NonNull
  public final TextView filterLanguageTextView;

  @NonNull
  public final ConstraintLayout filterLanguageView;

  @NonNull
  public final HorizontalScrollView filterLayout;

  @NonNull
  public final View filterPlatformArrowView;

  @NonNull
  public final TextView filterPlatformTextView;

  @NonNull
  public final ConstraintLayout filterPlatformView;

  @NonNull
  public final View filterSortArrowView;

  @NonNull
  public final TextView filterSortTextView;

  @NonNull
  public final ConstraintLayout filterSortView;

  @NonNull
  public final View filterTagArrowView;

  @NonNull
  public final TextView filterTagTextView;

  @NonNull
  public final ConstraintLayout filterTagView;

  @NonNull
  public final RTextView includeTitleBarLeftTextView;

  @NonNull
  public final ConstraintLayout includeTitleBarToolBarContentLayout;

  @NonNull
  public final AppCompatEditText searchEditText;

  @NonNull
  public final RTextView searchHintView;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor only stores them.
   */
  private ModuleFragmentGameListContentCheatBinding(@NonNull LinearLayout rootView,
      @NonNull View filterLanguageArrowView, @NonNull TextView filterLanguageTextView,
      @NonNull ConstraintLayout filterLanguageView, @NonNull HorizontalScrollView filterLayout,
      @NonNull View filterPlatformArrowView, @NonNull TextView filterPlatformTextView,
      @NonNull ConstraintLayout filterPlatformView, @NonNull View filterSortArrowView,
      @NonNull TextView filterSortTextView, @NonNull ConstraintLayout filterSortView,
      @NonNull View filterTagArrowView, @NonNull TextView filterTagTextView,
      @NonNull ConstraintLayout filterTagView, @NonNull RTextView includeTitleBarLeftTextView,
      @NonNull ConstraintLayout includeTitleBarToolBarContentLayout,
      @NonNull AppCompatEditText searchEditText, @NonNull RTextView searchHintView,
      @NonNull ConstraintLayout searchLayout, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.filterLanguageArrowView = filterLanguageArrowView;
    this.filterLanguageTextView = filterLanguageTextView;
    this.filterLanguageView = filterLanguageView;
    this.filterLayout = filterLayout;
    this.filterPlatformArrowView = filterPlatformArrowView;
    this.filterPlatformTextView = filterPlatformTextView;
    this.filterPlatformView = filterPlatformView;
    this.filterSortArrowView = filterSortArrowView;
    this.filterSortTextView = filterSortTextView;
    this.filterSortView = filterSortView;
    this.filterTagArrowView = filterTagArrowView;
    this.filterTagTextView = filterTagTextView;
    this.filterTagView = filterTagView;
    this.includeTitleBarLeftTextView = includeTitleBarLeftTextView;
    this.includeTitleBarToolBarContentLayout = includeTitleBarToolBarContentLayout;
    this.searchEditText = searchEditText;
    this.searchHintView = searchHintView;
    this.searchLayout = searchLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Covariant override of ViewBinding.getRoot, so callers get the LinearLayout type without a
    // cast.
    return rootView;
  }

  @NonNull
  public static ModuleFragmentGameListContentCheatBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes in the XML are not turned into
    // LayoutParams; use the three-argument form when the view will go into a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleFragmentGameListContentCheatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true. The parent still supplies
    // LayoutParams, but inflate then returns the new root rather than the parent, and bind needs
    // that root.
    View root = inflater.inflate(R.layout.module_fragment_game_list_content_cheat, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it;
    // attaching happens after inflation and before bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on both paths, so a layout without one of the required ids fails here with bind's
    // NullPointerException.
    return bind(root);
  }

  @NonNull
  public static ModuleFragmentGameListContentCheatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Lookups run in field order and stop at the first null. For example, if searchEditText and
    // tabLayout were both absent, only searchEditText is named, because its check breaks out
    // before tabLayout is looked up.
    missingId: {
      id = R.id.filterLanguageArrowView;
      View filterLanguageArrowView = ViewBindings.findChildViewById(rootView, id);
      if (filterLanguageArrowView == null) {
        break missingId;
      }

      id = R.id.filterLanguageTextView;
      // findChildViewById returns whatever type the variable declares without checking it; the
      // cast happens at this assignment. A view with this id but of an unrelated class therefore
      // throws ClassCastException here instead of reaching the NullPointerException below.
      TextView filterLanguageTextView = ViewBindings.findChildViewById(rootView, id);
      if (filterLanguageTextView == null) {
        break missingId;
      }

      id = R.id.filterLanguageView;
      ConstraintLayout filterLanguageView = ViewBindings.findChildViewById(rootView, id);
      if (filterLanguageView == null) {
        break missingId;
      }

      id = R.id.filterLayout;
      HorizontalScrollView filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.filterPlatformArrowView;
      View filterPlatformArrowView = ViewBindings.findChildViewById(rootView, id);
      if (filterPlatformArrowView == null) {
        break missingId;
      }

      id = R.id.filterPlatformTextView;
      TextView filterPlatformTextView = ViewBindings.findChildViewById(rootView, id);
      if (filterPlatformTextView == null) {
        break missingId;
      }

      id = R.id.filterPlatformView;
      ConstraintLayout filterPlatformView = ViewBindings.findChildViewById(rootView, id);
      if (filterPlatformView == null) {
        break missingId;
      }

      id = R.id.filterSortArrowView;
      View filterSortArrowView = ViewBindings.findChildViewById(rootView, id);
      if (filterSortArrowView == null) {
        break missingId;
      }

      id = R.id.filterSortTextView;
      TextView filterSortTextView = ViewBindings.findChildViewById(rootView, id);
      if (filterSortTextView == null) {
        break missingId;
      }

      id = R.id.filterSortView;
      ConstraintLayout filterSortView = ViewBindings.findChildViewById(rootView, id);
      if (filterSortView == null) {
        break missingId;
      }

      id = R.id.filterTagArrowView;
      View filterTagArrowView = ViewBindings.findChildViewById(rootView, id);
      if (filterTagArrowView == null) {
        break missingId;
      }

      id = R.id.filterTagTextView;
      TextView filterTagTextView = ViewBindings.findChildViewById(rootView, id);
      if (filterTagTextView == null) {
        break missingId;
      }

      id = R.id.filterTagView;
      ConstraintLayout filterTagView = ViewBindings.findChildViewById(rootView, id);
      if (filterTagView == null) {
        break missingId;
      }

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

      id = R.id.searchEditText;
      AppCompatEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchHintView;
      RTextView searchHintView = ViewBindings.findChildViewById(rootView, id);
      if (searchHintView == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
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

      // Reached only when all twenty lookups succeeded. The cast to LinearLayout throws
      // ClassCastException if the layout's root is another ViewGroup, since rootView itself is
      // never type-checked before this point.
      return new ModuleFragmentGameListContentCheatBinding((LinearLayout) rootView,
          filterLanguageArrowView, filterLanguageTextView, filterLanguageView, filterLayout,
          filterPlatformArrowView, filterPlatformTextView, filterPlatformView, filterSortArrowView,
          filterSortTextView, filterSortView, filterTagArrowView, filterTagTextView, filterTagView,
          includeTitleBarLeftTextView, includeTitleBarToolBarContentLayout, searchEditText,
          searchHintView, searchLayout, tabLayout, viewPager);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // reads with an ending such as id/viewPager rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate and bind are not forced to catch it; it
    // signals that the layout and these fields disagree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
