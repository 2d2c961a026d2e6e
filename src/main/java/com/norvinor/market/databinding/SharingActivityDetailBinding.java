/*
 * Binds the views of the sharing_activity_detail layout to typed, final fields so callers can
 * reach them without doing their own id lookups. The inflate overloads build the view tree from
 * R.layout.sharing_activity_detail and pass its root to bind. bind finds each required child by
 * id, stops at the first one that is absent, and only calls the private constructor when every
 * lookup has succeeded. So a binding exists only when all children were found, and each field
 * keeps the same view object for the binding's whole lifetime. A missing child is reported as a
 * NullPointerException naming its resource; a root that is not a LinearLayout fails at the cast
 * when the instance is built.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvinor.core.widget.EllipsizeTextView;
import com.norvinor.core.widget.ProgressBar;
import com.norvinor.core.widget.SwipeRefreshPagerLayout;
import com.norvinor.gamebox.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Implements ViewBinding so code written against that interface can ask any binding for its root.
 * The class is final and its constructor private, so bind is the single way to obtain an instance.
 */
public final class SharingActivityDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the interface's View return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The bottomAction fields split into one outer layout plus left and right sets, each with a
   * layout, an icon and a title. bind requires every one of them, so dropping any from the XML
   * breaks binding for the whole screen.
   */
  @NonNull
  public final ConstraintLayout bottomActionLayout;

  @NonNull
  public final ImageView bottomActionLeftIconView;

  @NonNull
  public final ConstraintLayout bottomActionLeftLayout;

  @NonNull
  public final TextView bottomActionLeftTitleView;

  @NonNull
  public final ImageView bottomActionRightIconView;

  @NonNull
  public final ConstraintLayout bottomActionRightLayout;

  @NonNull
  public final TextView bottomActionRightTitleView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * downloadButton, postButton and shortcutButton are typed as the ProgressBar from
   * com.norvinor.core.widget, not android.widget.ProgressBar. The views with these ids in the
   * layout must be of that class or a subclass, otherwise the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ProgressBar downloadButton;

  @NonNull
  public final TextView followCountView;

  @NonNull
  public final LinearLayout followParentView;

  /**
   * Guidelines are looked up like any other child and are just as required, so deleting one from
   * the layout makes bind throw with its id.
   */
  @NonNull
  public final Guideline guideLineBegin115;

  @NonNull
  public final Guideline guideLineBegin125;

  @NonNull
  public final Guideline guideLineBegin15;

  @NonNull
  public final Guideline guideLineBegin60;

  @NonNull
  public final Guideline guideLineEnd15;

  @NonNull
  public final Guideline guideLineEnd60;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ProgressBar postButton;

  @NonNull
  public final ImageView rewardIconView;

  @NonNull
  public final LinearLayout rewardView;

  @NonNull
  public final ProgressBar shortcutButton;

  @NonNull
  public final ImageView speedUpIconView;

  @NonNull
  public final RelativeLayout speedUpLayout;

  @NonNull
  public final TextView speedUpTextView;

  /**
   * Typed as the core SwipeRefreshPagerLayout. This binding holds the instance from its own tree,
   * separate from any same-named field in other bindings.
   */
  @NonNull
  public final SwipeRefreshPagerLayout swipeRefreshPagerLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView uploaderView;

  /**
   * Uses the core EllipsizeTextView type, so the layout must declare that class for this id rather
   * than a plain TextView.
   */
  @NonNull
  public final EllipsizeTextView versionAndSizeView;

  /**
   * This is androidx.viewpager.widget.ViewPager rather than ViewPager2, so code that drives it
   * must supply a PagerAdapter-based adapter.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null. The
   * argument order must match the fields exactly, because many parameters share a type (three
   * ConstraintLayouts, six Guidelines, several TextViews) and a swap between them would compile
   * without error.
   */
  private SharingActivityDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout bottomActionLayout,
      @NonNull ImageView bottomActionLeftIconView,
      @NonNull ConstraintLayout bottomActionLeftLayout,
      @NonNull TextView bottomActionLeftTitleView,
      @NonNull ImageView bottomActionRightIconView,
      @NonNull ConstraintLayout bottomActionRightLayout,
      @NonNull TextView bottomActionRightTitleView,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ProgressBar downloadButton, @NonNull TextView followCountView,
      @NonNull LinearLayout followParentView, @NonNull Guideline guideLineBegin115,
      @NonNull Guideline guideLineBegin125, @NonNull Guideline guideLineBegin15,
      @NonNull Guideline guideLineBegin60, @NonNull Guideline guideLineEnd15,
      @NonNull Guideline guideLineEnd60, @NonNull ImageView iconImageView,
      @NonNull TextView nameView, @NonNull ProgressBar postButton,
      @NonNull ImageView rewardIconView, @NonNull LinearLayout rewardView,
      @NonNull ProgressBar shortcutButton, @NonNull ImageView speedUpIconView,
      @NonNull RelativeLayout speedUpLayout, @NonNull TextView speedUpTextView,
      @NonNull SwipeRefreshPagerLayout swipeRefreshPagerLayout, @NonNull TabLayout tabLayout,
      @NonNull TextView uploaderView, @NonNull EllipsizeTextView versionAndSizeView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomActionLayout = bottomActionLayout;
    this.bottomActionLeftIconView = bottomActionLeftIconView;
    this.bottomActionLeftLayout = bottomActionLeftLayout;
    this.bottomActionLeftTitleView = bottomActionLeftTitleView;
    this.bottomActionRightIconView = bottomActionRightIconView;
    this.bottomActionRightLayout = bottomActionRightLayout;
    this.bottomActionRightTitleView = bottomActionRightTitleView;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.downloadButton = downloadButton;
    this.followCountView = followCountView;
    this.followParentView = followParentView;
    this.guideLineBegin115 = guideLineBegin115;
    this.guideLineBegin125 = guideLineBegin125;
    this.guideLineBegin15 = guideLineBegin15;
    this.guideLineBegin60 = guideLineBegin60;
    this.guideLineEnd15 = guideLineEnd15;
    this.guideLineEnd60 = guideLineEnd60;
    this.iconImageView = iconImageView;
    this.nameView = nameView;
    this.postButton = postButton;
    this.rewardIconView = rewardIconView;
    this.rewardView = rewardView;
    this.shortcutButton = shortcutButton;
    this.speedUpIconView = speedUpIconView;
    this.speedUpLayout = speedUpLayout;
    this.speedUpTextView = speedUpTextView;
    this.swipeRefreshPagerLayout = swipeRefreshPagerLayout;
    this.tabLayout = tabLayout;
    this.uploaderView = uploaderView;
    this.versionAndSizeView = versionAndSizeView;
    this.viewPager = viewPager;
  }

  /**
   * Returns the view given to bind, not a copy, so adding it to a container or changing it affects
   * the bound tree itself.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is returned detached and the inflater has no container to
   * build its layout parameters from. The caller must attach it, for example through
   * setContentView.
   */
  @NonNull
  public static SharingActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false for attachToRoot, so the inflater returns the layout's own root rather
   * than the parent, which is what bind needs. A non-null parent still supplies the layout
   * parameters for that root.
   */
  @NonNull
  public static SharingActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sharing_activity_detail, parent, false);
    // Attaching is done here instead of by the inflater. When attachToParent is true, parent must
    // be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been attached, so if a child is missing, the exception is
    // thrown with the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the required ids, including one inflated elsewhere. The
   * lookups cover views below rootView, and the final cast requires rootView itself to be a
   * LinearLayout.
   */
  @NonNull
  public static SharingActivityDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path. The return at its
    // end is the only way out that skips the throw.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed.
      // For example, if tabLayout is the first absent view, every earlier check passed and the
      // message names tabLayout's resource.
      id = R.id.appBarLayout;
      // The generic lookup returns null when no view carries the id. A view that carries the id
      // but has another class passes the null check and instead fails with ClassCastException on
      // this assignment.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Checks run in this fixed order, so when several views are missing, only the first one in
      // this order is reported; fixing it may reveal the next.
      id = R.id.bottomActionLayout;
      ConstraintLayout bottomActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionLayout == null) {
        break missingId;
      }

      id = R.id.bottomActionLeftIconView;
      ImageView bottomActionLeftIconView = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionLeftIconView == null) {
        break missingId;
      }

      id = R.id.bottomActionLeftLayout;
      ConstraintLayout bottomActionLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionLeftLayout == null) {
        break missingId;
      }

      id = R.id.bottomActionLeftTitleView;
      TextView bottomActionLeftTitleView = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionLeftTitleView == null) {
        break missingId;
      }

      id = R.id.bottomActionRightIconView;
      ImageView bottomActionRightIconView = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionRightIconView == null) {
        break missingId;
      }

      id = R.id.bottomActionRightLayout;
      ConstraintLayout bottomActionRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionRightLayout == null) {
        break missingId;
      }

      id = R.id.bottomActionRightTitleView;
      TextView bottomActionRightTitleView = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionRightTitleView == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.downloadButton;
      ProgressBar downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.followCountView;
      TextView followCountView = ViewBindings.findChildViewById(rootView, id);
      if (followCountView == null) {
        break missingId;
      }

      id = R.id.followParentView;
      LinearLayout followParentView = ViewBindings.findChildViewById(rootView, id);
      if (followParentView == null) {
        break missingId;
      }

      // Each Guideline lookup follows the same pattern as the views, and the digits in these names
      // are part of the resource ids.
      id = R.id.guideLineBegin115;
      Guideline guideLineBegin115 = ViewBindings.findChildViewById(rootView, id);
      if (guideLineBegin115 == null) {
        break missingId;
      }

      id = R.id.guideLineBegin125;
      Guideline guideLineBegin125 = ViewBindings.findChildViewById(rootView, id);
      if (guideLineBegin125 == null) {
        break missingId;
      }

      id = R.id.guideLineBegin15;
      Guideline guideLineBegin15 = ViewBindings.findChildViewById(rootView, id);
      if (guideLineBegin15 == null) {
        break missingId;
      }

      id = R.id.guideLineBegin60;
      Guideline guideLineBegin60 = ViewBindings.findChildViewById(rootView, id);
      if (guideLineBegin60 == null) {
        break missingId;
      }

      id = R.id.guideLineEnd15;
      Guideline guideLineEnd15 = ViewBindings.findChildViewById(rootView, id);
      if (guideLineEnd15 == null) {
        break missingId;
      }

      id = R.id.guideLineEnd60;
      Guideline guideLineEnd60 = ViewBindings.findChildViewById(rootView, id);
      if (guideLineEnd60 == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.postButton;
      ProgressBar postButton = ViewBindings.findChildViewById(rootView, id);
      if (postButton == null) {
        break missingId;
      }

      id = R.id.rewardIconView;
      ImageView rewardIconView = ViewBindings.findChildViewById(rootView, id);
      if (rewardIconView == null) {
        break missingId;
      }

      id = R.id.rewardView;
      LinearLayout rewardView = ViewBindings.findChildViewById(rootView, id);
      if (rewardView == null) {
        break missingId;
      }

      id = R.id.shortcutButton;
      ProgressBar shortcutButton = ViewBindings.findChildViewById(rootView, id);
      if (shortcutButton == null) {
        break missingId;
      }

      id = R.id.speedUpIconView;
      ImageView speedUpIconView = ViewBindings.findChildViewById(rootView, id);
      if (speedUpIconView == null) {
        break missingId;
      }

      id = R.id.speedUpLayout;
      RelativeLayout speedUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (speedUpLayout == null) {
        break missingId;
      }

      id = R.id.speedUpTextView;
      TextView speedUpTextView = ViewBindings.findChildViewById(rootView, id);
      if (speedUpTextView == null) {
        break missingId;
      }

      // The same field name is used for the swipe layout in the followed-author binding, but that
      // binding resolves it in its own tree.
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

      id = R.id.uploaderView;
      TextView uploaderView = ViewBindings.findChildViewById(rootView, id);
      if (uploaderView == null) {
        break missingId;
      }

      id = R.id.versionAndSizeView;
      EllipsizeTextView versionAndSizeView = ViewBindings.findChildViewById(rootView, id);
      if (versionAndSizeView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null. The cast throws ClassCastException if the
      // root is another ViewGroup type, and that error does not carry the missing-view message.
      return new SharingActivityDetailBinding((LinearLayout) rootView, appBarLayout,
          bottomActionLayout, bottomActionLeftIconView, bottomActionLeftLayout,
          bottomActionLeftTitleView, bottomActionRightIconView, bottomActionRightLayout,
          bottomActionRightTitleView, collapsingToolbarLayout, downloadButton, followCountView,
          followParentView, guideLineBegin115, guideLineBegin125, guideLineBegin15,
          guideLineBegin60, guideLineEnd15, guideLineEnd60, iconImageView, nameView, postButton,
          rewardIconView, rewardView, shortcutButton, speedUpIconView, speedUpLayout,
          speedUpTextView, swipeRefreshPagerLayout, tabLayout, uploaderView, versionAndSizeView,
          viewPager);
    }
    // getResourceName gives the package:type/entry form of the failed id, so the message names the
    // exact view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised at bind time rather than later, when a field would be used, and it
    // surfaces as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
