/*
 * Gives typed access to the views of the activity_cloud_archive_detail_for_all_user layout, which
 * has a LinearLayout root and 24 named child views. Both inflate methods build the view tree and
 * then hand it to bind. Callers that already hold an inflated root can call bind directly. bind
 * finds each required view in a fixed order and creates the binding only after all of them are
 * found. If any view is absent, it stops at the first missing id and throws a NullPointerException
 * that names that resource, so no half-filled binding can exist.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvinor.core.widget.MarqueeTextView;
import com.norvinor.core.widget.ProgressBar;
import com.norvinor.core.widget.SwipeRefreshPagerLayout;
import com.norvinor.gamebox.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.ruffian.library.widget.RTextView;

public final class ActivityCloudArchiveDetailForAllUserBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. It is typed as LinearLayout because bind casts the
   * inflated root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * This is the project's own ProgressBar widget from the core widget package, not
   * android.widget.ProgressBar. Code that changes it must use that class's API.
   */
  @NonNull
  public final ProgressBar downloadButton;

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
  public final ShapeableImageView ivIcon;

  @NonNull
  public final RTextView scoreBottomView;

  @NonNull
  public final ShapeableImageView scoreTopView;

  @NonNull
  public final SwipeRefreshPagerLayout swipeRefreshPagerLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final MarqueeTextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The constructor is private, so bind is the only way to get an instance. Every field is
   * therefore one that bind has already checked for null.
   */
  private ActivityCloudArchiveDetailForAllUserBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout bottomActionLayout,
      @NonNull ImageView bottomActionLeftIconView, @NonNull ConstraintLayout bottomActionLeftLayout,
      @NonNull TextView bottomActionLeftTitleView, @NonNull ImageView bottomActionRightIconView,
      @NonNull ConstraintLayout bottomActionRightLayout,
      @NonNull TextView bottomActionRightTitleView,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull ProgressBar downloadButton,
      @NonNull Guideline guideLineBegin115, @NonNull Guideline guideLineBegin125,
      @NonNull Guideline guideLineBegin15, @NonNull Guideline guideLineBegin60,
      @NonNull Guideline guideLineEnd15, @NonNull Guideline guideLineEnd60,
      @NonNull ShapeableImageView ivIcon, @NonNull RTextView scoreBottomView,
      @NonNull ShapeableImageView scoreTopView,
      @NonNull SwipeRefreshPagerLayout swipeRefreshPagerLayout, @NonNull TabLayout tabLayout,
      @NonNull TextView tvSize, @NonNull MarqueeTextView tvTitle, @NonNull ViewPager viewPager) {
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
    this.guideLineBegin115 = guideLineBegin115;
    this.guideLineBegin125 = guideLineBegin125;
    this.guideLineBegin15 = guideLineBegin15;
    this.guideLineBegin60 = guideLineBegin60;
    this.guideLineEnd15 = guideLineEnd15;
    this.guideLineEnd60 = guideLineEnd60;
    this.ivIcon = ivIcon;
    this.scoreBottomView = scoreBottomView;
    this.scoreTopView = scoreTopView;
    this.swipeRefreshPagerLayout = swipeRefreshPagerLayout;
    this.tabLayout = tabLayout;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudArchiveDetailForAllUserBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The root's layout params from the XML are then
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudArchiveDetailForAllUserBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachment. When a parent is given, it is used only to
    // build the root's layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_cloud_archive_detail_for_all_user, parent, false);
    // A caller that asks for attachment must also pass a non-null parent; with a null parent,
    // addView throws a NullPointerException. The root is added before bind runs, so if bind then
    // throws, the view stays attached to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works the same whether or not the root was attached, because it searches only below the
    // given root.
    return bind(root);
  }

  @NonNull
  public static ActivityCloudArchiveDetailForAllUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block. Control then jumps past the return to
    // the error code below, with id still holding the id that failed. Because the lookups run in a
    // fixed order, the error always reports the first missing view in that order, even when
    // several are missing.
    missingId: {
      // Each lookup searches the views beneath the root for this id and returns the view typed as
      // the local variable's class. It returns null when no such view exists.
      id = R.id.appBarLayout;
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

      // This id comes from a different package's R class than the other lookups. A layout change
      // must keep a view under that exact id, or bind fails at this step.
      id = com.beizi.ad.R.id.iv_icon;
      ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.scoreBottomView;
      RTextView scoreBottomView = ViewBindings.findChildViewById(rootView, id);
      if (scoreBottomView == null) {
        break missingId;
      }

      id = R.id.scoreTopView;
      ShapeableImageView scoreTopView = ViewBindings.findChildViewById(rootView, id);
      if (scoreTopView == null) {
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

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // Like ivIcon, the title id is resolved through that other package's R class. The view found
      // must be a MarqueeTextView.
      id = com.beizi.ad.R.id.tv_title;
      MarqueeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here. A layout whose root is a different class would make
      // bind throw a ClassCastException after all the lookups succeed.
      return new ActivityCloudArchiveDetailForAllUserBinding((LinearLayout) rootView, appBarLayout,
          bottomActionLayout, bottomActionLeftIconView, bottomActionLeftLayout,
          bottomActionLeftTitleView, bottomActionRightIconView, bottomActionRightLayout,
          bottomActionRightTitleView, collapsingToolbarLayout, downloadButton, guideLineBegin115,
          guideLineBegin125, guideLineBegin15, guideLineBegin60, guideLineEnd15, guideLineEnd60,
          ivIcon, scoreBottomView, scoreTopView, swipeRefreshPagerLayout, tabLayout, tvSize, tvTitle,
          viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, if the
    // tabLayout lookup failed, the message reads "Missing required view with ID:
    // <package>:id/tabLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
