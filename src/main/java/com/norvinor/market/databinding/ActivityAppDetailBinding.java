/*
 * Binds the views of the activity_app_detail layout to typed, final fields, so screen code reaches
 * each one without repeated lookups. Callers use one of the inflate overloads, which inflate the
 * layout and hand its root to bind, or they call bind directly on a root that is already inflated.
 * bind looks up each required child by id in a fixed order. It stops at the first one that is
 * absent and throws a NullPointerException naming that id; otherwise it passes every view to the
 * private constructor. The root must be a FlexibleLayout, and the included loading layout is
 * wrapped in its own binding instead of being stored as a plain view.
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

import com.norvinor.core.databinding.AbcLoadingLayoutBinding;
import com.norvinor.core.widget.EllipsizeTextView;
import com.norvinor.core.widget.MarqueeTextView;
import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.ExpandableTextView;
import com.norvinor.market.ui.widget.player.SmallBigAutoHorizontalPlayer;
import com.gavin.view.flexible.FlexibleLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.ruffian.library.widget.RTextView;

/**
 * Instances do not change once built: every field is final and is set once by the constructor. The
 * constructor runs only from bind, and only after each looked-up view was found non-null, so no
 * field needs a null check at use sites.
 */
public final class ActivityAppDetailBinding implements ViewBinding {
  /**
   * This is the object bind received as its root. The cast in bind guarantees it is a
   * FlexibleLayout, and it is the same object held in mFlexibleLayout.
   */
  @NonNull
  private final FlexibleLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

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

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ConstraintLayout coverHeaderLayout;

  @NonNull
  public final ImageView coverImageView;

  @NonNull
  public final ProgressBar downloadButton;

  @NonNull
  public final View emulatorLineView;

  @NonNull
  public final TextView emulatorPlatformNameView;

  @NonNull
  public final TextView followCountView;

  /**
   * Guidelines are looked up by id like any other child, so the layout must declare all six with
   * these exact ids or bind fails on the first one missing.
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
  public final ConstraintLayout headLayout;

   @NonNull
   public final ShapeableImageView iconImageView;

  @NonNull
  public final ImageView iconMaskView;

  /**
   * Holds a binding for the included loading layout rather than the view itself. bind finds the
   * include's root under the id loadingView and builds this nested binding from it.
   */
  @NonNull
  public final AbcLoadingLayoutBinding loadingView;

  /**
   * Refers to the same FlexibleLayout as rootView. bind takes it from the root itself rather than
   * from an id lookup, so this field can never be the cause of a missing-view error.
   */
  @NonNull
  public final FlexibleLayout mFlexibleLayout;

  @NonNull
  public final MarqueeTextView nameView;

  @NonNull
  public final LinearLayout platformContentView;

  @NonNull
  public final LinearLayout platformParentView;

  @NonNull
  public final SmallBigAutoHorizontalPlayer playerView;

  @NonNull
  public final ProgressBar postButton;

  @NonNull
  public final RelativeLayout rankParentView;

  @NonNull
  public final RTextView rankView;

  @NonNull
  public final ImageView ratingIconView;

  @NonNull
  public final ConstraintLayout ratingLayout;

  @NonNull
  public final TextView ratingTextView;

  @NonNull
  public final ProgressBar shortcutButton;

  @NonNull
  public final ImageView speedUpIconView;

  @NonNull
  public final ConstraintLayout speedUpLayout;

  @NonNull
  public final TextView speedUpTextView;

  @NonNull
  public final RTextView subtitleView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final EllipsizeTextView versionOrLanguageView;

  /**
   * This is the androidx.viewpager ViewPager, not the ViewPager2 used in the tab list binding, so
   * it takes a PagerAdapter rather than a RecyclerView adapter.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ExpandableTextView yelpTextView;

  /**
   * Private, so bind is the only way to create an instance. Several neighbouring parameters share
   * a type: three ProgressBars, several ConstraintLayouts, six Guidelines. Because of that,
   * swapping two arguments in the call from bind would still compile, so the argument order there
   * must match this parameter list exactly.
   */
  private ActivityAppDetailBinding(@NonNull FlexibleLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout bottomActionLayout,
      @NonNull ImageView bottomActionLeftIconView, @NonNull ConstraintLayout bottomActionLeftLayout,
      @NonNull TextView bottomActionLeftTitleView, @NonNull ImageView bottomActionRightIconView,
      @NonNull ConstraintLayout bottomActionRightLayout,
      @NonNull TextView bottomActionRightTitleView,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull LinearLayout contentView,
      @NonNull ConstraintLayout coverHeaderLayout, @NonNull ImageView coverImageView,
      @NonNull ProgressBar downloadButton, @NonNull View emulatorLineView,
      @NonNull TextView emulatorPlatformNameView, @NonNull TextView followCountView,
      @NonNull Guideline guideLineBegin115, @NonNull Guideline guideLineBegin125,
      @NonNull Guideline guideLineBegin15, @NonNull Guideline guideLineBegin60,
      @NonNull Guideline guideLineEnd15, @NonNull Guideline guideLineEnd60,
      @NonNull ConstraintLayout headLayout, @NonNull ShapeableImageView iconImageView,
      @NonNull ImageView iconMaskView, @NonNull AbcLoadingLayoutBinding loadingView, @NonNull FlexibleLayout mFlexibleLayout, @NonNull MarqueeTextView nameView,
      @NonNull LinearLayout platformContentView, @NonNull LinearLayout platformParentView,
      @NonNull SmallBigAutoHorizontalPlayer playerView, @NonNull ProgressBar postButton,
      @NonNull RelativeLayout rankParentView, @NonNull RTextView rankView,
      @NonNull ImageView ratingIconView, @NonNull ConstraintLayout ratingLayout,
      @NonNull TextView ratingTextView, @NonNull ProgressBar shortcutButton,
      @NonNull ImageView speedUpIconView, @NonNull ConstraintLayout speedUpLayout,
      @NonNull TextView speedUpTextView, @NonNull RTextView subtitleView,
      @NonNull TabLayout tabLayout, @NonNull EllipsizeTextView versionOrLanguageView,
      @NonNull ViewPager viewPager, @NonNull ExpandableTextView yelpTextView) {
    // Nothing here checks for null. The @NonNull annotations record the guarantee bind already
    // gave and are not enforced at runtime.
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
    this.contentView = contentView;
    this.coverHeaderLayout = coverHeaderLayout;
    this.coverImageView = coverImageView;
    this.downloadButton = downloadButton;
    this.emulatorLineView = emulatorLineView;
    this.emulatorPlatformNameView = emulatorPlatformNameView;
    this.followCountView = followCountView;
    this.guideLineBegin115 = guideLineBegin115;
    this.guideLineBegin125 = guideLineBegin125;
    this.guideLineBegin15 = guideLineBegin15;
    this.guideLineBegin60 = guideLineBegin60;
    this.guideLineEnd15 = guideLineEnd15;
    this.guideLineEnd60 = guideLineEnd60;
    this.headLayout = headLayout;
    this.iconImageView = iconImageView;
    this.iconMaskView = iconMaskView;
    this.loadingView = loadingView;
    this.mFlexibleLayout = mFlexibleLayout;
    this.nameView = nameView;
    this.platformContentView = platformContentView;
    this.platformParentView = platformParentView;
    this.playerView = playerView;
    this.postButton = postButton;
    this.rankParentView = rankParentView;
    this.rankView = rankView;
    this.ratingIconView = ratingIconView;
    this.ratingLayout = ratingLayout;
    this.ratingTextView = ratingTextView;
    this.shortcutButton = shortcutButton;
    this.speedUpIconView = speedUpIconView;
    this.speedUpLayout = speedUpLayout;
    this.speedUpTextView = speedUpTextView;
    this.subtitleView = subtitleView;
    this.tabLayout = tabLayout;
    this.versionOrLanguageView = versionOrLanguageView;
    this.viewPager = viewPager;
    this.yelpTextView = yelpTextView;
  }

  @Override
  @NonNull
  public FlexibleLayout getRoot() {
    // Narrows the ViewBinding return type to FlexibleLayout, so callers can use the root's own
    // methods without a cast.
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent, the inflater builds no
   * LayoutParams for the root, so the root's own layout attributes are not turned into params
   * until some container adds it.
   */
  @NonNull
  public static ActivityAppDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false. With true, the inflater would return parent instead
    // of the inflated root, and bind would then search and cast the wrong view. Passing parent
    // still lets the inflater create LayoutParams for it from the root's attributes.
    View root = inflater.inflate(R.layout.activity_app_detail, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    // The root is added before bind runs, so a missing view still throws after the root has joined
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the freshly inflated root. A layout resource that lacks any required id
    // therefore surfaces here as bind's NullPointerException.
    return bind(root);
  }

  @NonNull
  public static ActivityAppDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id for the error.
    int id;
    // Each step assigns id before its lookup, so after a break id still holds the view that was
    // not found, and one throw after the block serves every check. For example, if appBarLayout is
    // present but bottomActionLayout is absent, the second check breaks with id equal to
    // R.id.bottomActionLayout, and no later view is looked up.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the views below rootView for the id and returns null when none
      // matches. The result is cast to the declared type at this assignment, so a view of another
      // class under this id fails with a ClassCastException instead of the missing-view error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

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
      // The bottom-action group has three ConstraintLayouts, so a cast cannot tell them apart.
      // Only the id decides which view each field gets.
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

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.coverHeaderLayout;
      ConstraintLayout coverHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverHeaderLayout == null) {
        break missingId;
      }

      id = R.id.coverImageView;
      ImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.downloadButton;
      ProgressBar downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.emulatorLineView;
      // Declared as a plain View, so a view of any class under this id passes the lookup and the
      // cast.
      View emulatorLineView = ViewBindings.findChildViewById(rootView, id);
      if (emulatorLineView == null) {
        break missingId;
      }

      id = R.id.emulatorPlatformNameView;
      TextView emulatorPlatformNameView = ViewBindings.findChildViewById(rootView, id);
      if (emulatorPlatformNameView == null) {
        break missingId;
      }

      id = R.id.followCountView;
      TextView followCountView = ViewBindings.findChildViewById(rootView, id);
      if (followCountView == null) {
        break missingId;
      }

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

      id = R.id.headLayout;
      ConstraintLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

        id = R.id.iconImageView;
      ShapeableImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.iconMaskView;
      ImageView iconMaskView = ViewBindings.findChildViewById(rootView, id);
      if (iconMaskView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // The include is first checked as a plain View, then handed to AbcLoadingLayoutBinding.bind,
      // which builds the nested binding from that view. Only the include's own root is checked at
      // this step.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      AbcLoadingLayoutBinding loadingViewBinding = AbcLoadingLayoutBinding.bind(loadingView);

      // Not found by id; the root itself is reused. This cast throws ClassCastException if the
      // layout root is not a FlexibleLayout. That happens after the earlier lookups have already
      // run, but before any later ones.
      FlexibleLayout mFlexibleLayout = (FlexibleLayout) rootView;

      id = R.id.nameView;
      MarqueeTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.platformContentView;
      LinearLayout platformContentView = ViewBindings.findChildViewById(rootView, id);
      if (platformContentView == null) {
        break missingId;
      }

      id = R.id.platformParentView;
      LinearLayout platformParentView = ViewBindings.findChildViewById(rootView, id);
      if (platformParentView == null) {
        break missingId;
      }

      id = R.id.playerView;
      SmallBigAutoHorizontalPlayer playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.postButton;
      ProgressBar postButton = ViewBindings.findChildViewById(rootView, id);
      if (postButton == null) {
        break missingId;
      }

      id = R.id.rankParentView;
      RelativeLayout rankParentView = ViewBindings.findChildViewById(rootView, id);
      if (rankParentView == null) {
        break missingId;
      }

      id = R.id.rankView;
      RTextView rankView = ViewBindings.findChildViewById(rootView, id);
      if (rankView == null) {
        break missingId;
      }

      id = R.id.ratingIconView;
      ImageView ratingIconView = ViewBindings.findChildViewById(rootView, id);
      if (ratingIconView == null) {
        break missingId;
      }

      id = R.id.ratingLayout;
      ConstraintLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.ratingTextView;
      TextView ratingTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingTextView == null) {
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
      ConstraintLayout speedUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (speedUpLayout == null) {
        break missingId;
      }

      id = R.id.speedUpTextView;
      TextView speedUpTextView = ViewBindings.findChildViewById(rootView, id);
      if (speedUpTextView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      RTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.versionOrLanguageView;
      EllipsizeTextView versionOrLanguageView = ViewBindings.findChildViewById(rootView, id);
      if (versionOrLanguageView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Last lookup. When it succeeds, control falls through to the return and never reaches the
      // throw after the block.
      id = R.id.yelpTextView;
      ExpandableTextView yelpTextView = ViewBindings.findChildViewById(rootView, id);
      if (yelpTextView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again here for the rootView
      // field, so rootView and mFlexibleLayout end up as the same object.
      return new ActivityAppDetailBinding((FlexibleLayout) rootView, appBarLayout,
          bottomActionLayout, bottomActionLeftIconView, bottomActionLeftLayout,
          bottomActionLeftTitleView, bottomActionRightIconView, bottomActionRightLayout,
          bottomActionRightTitleView, collapsingToolbarLayout, contentView, coverHeaderLayout,
          coverImageView, downloadButton, emulatorLineView, emulatorPlatformNameView,
          followCountView, guideLineBegin115, guideLineBegin125, guideLineBegin15,
          guideLineBegin60, guideLineEnd15, guideLineEnd60, headLayout, iconImageView,
          iconMaskView, loadingViewBinding, mFlexibleLayout, nameView, platformContentView,
          platformParentView, playerView, postButton, rankParentView, rankView, ratingIconView,
          ratingLayout, ratingTextView, shortcutButton, speedUpIconView, speedUpLayout,
          speedUpTextView, subtitleView, tabLayout, versionOrLanguageView, viewPager,
          yelpTextView);
    }
    // Runs only after a break. getResourceName turns the saved id into its package:type/entry
    // name, so the message tells which view the layout lacks. Because lookups stop at the first
    // gap, only that one id is reported even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
