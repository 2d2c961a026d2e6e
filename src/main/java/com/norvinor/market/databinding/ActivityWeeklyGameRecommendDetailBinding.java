/*
 * Binds the activity_weekly_game_recommend_detail screen: a FlexibleLayout root holding an app bar
 * with a collapsing toolbar, header and cover layouts, six icon images, four time text views, a
 * tab layout with a view pager, an included loading layout and a send progress view. bind looks
 * each of these up by id in a fixed order and throws on the first one it cannot find, so a
 * constructed binding has no null field. inflate creates the layout using the parent's layout
 * parameters, attaches it only on request, and then hands it to bind.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvinor.core.databinding.AbcLoadingLayoutBinding;
import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.gavin.view.flexible.FlexibleLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

/**
 * All twenty-four public view fields and the private root are final and set once by the private
 * constructor, so instances come only from bind.
 */
public final class ActivityWeeklyGameRecommendDetailBinding implements ViewBinding {
  @NonNull
  private final FlexibleLayout rootView;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RRelativeLayout backContentView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final ConstraintLayout coverHeaderLayout;

  @NonNull
  public final ConstraintLayout headLayout;

  @NonNull
  public final RTextView hintView;

  @NonNull
  public final TextView hotView;

  @NonNull
  public final RImageView iconView1;

  @NonNull
  public final RImageView iconView2;

  @NonNull
  public final RImageView iconView3;

  @NonNull
  public final RImageView iconView4;

  @NonNull
  public final RImageView iconView5;

  @NonNull
  public final RImageView iconView6;

  /**
   * Holds the binding of the included loading layout rather than a view, so that layout's own
   * children are reached through this object.
   */
  @NonNull
  public final AbcLoadingLayoutBinding loadingView;

  /**
   * Refers to the same object as the private root, because bind fills it by casting rootView
   * instead of searching for a child.
   */
  @NonNull
  public final FlexibleLayout mFlexibleLayout;

  @NonNull
  public final ProgressBar sendView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView time1;

  @NonNull
  public final TextView time2;

  @NonNull
  public final TextView time3;

  @NonNull
  public final TextView time4;

  @NonNull
  public final ViewPager viewPager;

  private ActivityWeeklyGameRecommendDetailBinding(@NonNull FlexibleLayout rootView,
      @NonNull ConstraintLayout actionLayout, @NonNull AppBarLayout appBarLayout,
      @NonNull RRelativeLayout backContentView,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull RelativeLayout contentView, @NonNull ConstraintLayout coverHeaderLayout,
      @NonNull ConstraintLayout headLayout, @NonNull RTextView hintView, @NonNull TextView hotView,
      @NonNull RImageView iconView1, @NonNull RImageView iconView2,
      @NonNull RImageView iconView3, @NonNull RImageView iconView4,
      @NonNull RImageView iconView5, @NonNull RImageView iconView6,
      @NonNull AbcLoadingLayoutBinding loadingView, @NonNull FlexibleLayout mFlexibleLayout,
      @NonNull ProgressBar sendView, @NonNull TabLayout tabLayout, @NonNull TextView time1,
      @NonNull TextView time2, @NonNull TextView time3, @NonNull TextView time4,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.appBarLayout = appBarLayout;
    this.backContentView = backContentView;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentView = contentView;
    this.coverHeaderLayout = coverHeaderLayout;
    this.headLayout = headLayout;
    this.hintView = hintView;
    this.hotView = hotView;
    this.iconView1 = iconView1;
    this.iconView2 = iconView2;
    this.iconView3 = iconView3;
    this.iconView4 = iconView4;
    this.iconView5 = iconView5;
    this.iconView6 = iconView6;
    this.loadingView = loadingView;
    this.mFlexibleLayout = mFlexibleLayout;
    this.sendView = sendView;
    this.tabLayout = tabLayout;
    this.time1 = time1;
    this.time2 = time2;
    this.time3 = time3;
    this.time4 = time4;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FlexibleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeeklyGameRecommendDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeeklyGameRecommendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation reads the parent's layout parameters but never attaches the view; attachToParent
    // true with a null parent throws at the addView call.
    View root = inflater.inflate(R.layout.activity_weekly_game_recommend_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeeklyGameRecommendDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id first, so after any break the id variable names the missing view,
    // and the views after it are not searched; if hintView is absent, the seven earlier lookups
    // have succeeded and hotView onward are skipped.
    missingId: {
      id = R.id.actionLayout;
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.backContentView;
      RRelativeLayout backContentView = ViewBindings.findChildViewById(rootView, id);
      if (backContentView == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.contentView;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.coverHeaderLayout;
      ConstraintLayout coverHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverHeaderLayout == null) {
        break missingId;
      }

      id = R.id.headLayout;
      ConstraintLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.hintView;
      RTextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.hotView;
      TextView hotView = ViewBindings.findChildViewById(rootView, id);
      if (hotView == null) {
        break missingId;
      }

      id = R.id.iconView1;
      RImageView iconView1 = ViewBindings.findChildViewById(rootView, id);
      if (iconView1 == null) {
        break missingId;
      }

      id = R.id.iconView2;
      RImageView iconView2 = ViewBindings.findChildViewById(rootView, id);
      if (iconView2 == null) {
        break missingId;
      }

      id = R.id.iconView3;
      RImageView iconView3 = ViewBindings.findChildViewById(rootView, id);
      if (iconView3 == null) {
        break missingId;
      }

      id = R.id.iconView4;
      RImageView iconView4 = ViewBindings.findChildViewById(rootView, id);
      if (iconView4 == null) {
        break missingId;
      }

      id = R.id.iconView5;
      RImageView iconView5 = ViewBindings.findChildViewById(rootView, id);
      if (iconView5 == null) {
        break missingId;
      }

      id = R.id.iconView6;
      RImageView iconView6 = ViewBindings.findChildViewById(rootView, id);
      if (iconView6 == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // Looked up as a plain View because it serves only as input to AbcLoadingLayoutBinding.bind,
      // whose result is what the constructor receives as loadingView.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      AbcLoadingLayoutBinding binding_loadingView = AbcLoadingLayoutBinding.bind(loadingView);

      // Needs no null check: the root itself is the target, and the cast throws ClassCastException
      // if it is not a FlexibleLayout.
      FlexibleLayout mFlexibleLayout = (FlexibleLayout) rootView;

      id = R.id.sendView;
      // This is com.norvinor.core.widget.ProgressBar, not the platform class. The layout must declare
      // it for the assignment to succeed.
      ProgressBar sendView = ViewBindings.findChildViewById(rootView, id);
      if (sendView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The four time views are searched in numeric order after tabLayout; a missing time3 leaves
      // time1 and time2 found and reports time3.
      id = R.id.time1;
      TextView time1 = ViewBindings.findChildViewById(rootView, id);
      if (time1 == null) {
        break missingId;
      }

      id = R.id.time2;
      TextView time2 = ViewBindings.findChildViewById(rootView, id);
      if (time2 == null) {
        break missingId;
      }

      id = R.id.time3;
      TextView time3 = ViewBindings.findChildViewById(rootView, id);
      if (time3 == null) {
        break missingId;
      }

      id = R.id.time4;
      TextView time4 = ViewBindings.findChildViewById(rootView, id);
      if (time4 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; neighbours often share a
      // type, such as the six RImageView icons and four TextView times, so a swap would still
      // compile and bind the wrong view.
      return new ActivityWeeklyGameRecommendDetailBinding((FlexibleLayout) rootView, actionLayout,
          appBarLayout, backContentView, collapsingToolbarLayout, contentView, coverHeaderLayout,
          headLayout, hintView, hotView, iconView1, iconView2, iconView3, iconView4, iconView5,
          iconView6, binding_loadingView, mFlexibleLayout, sendView, tabLayout, time1, time2, time3,
          time4, viewPager);
    }
    // Turns the numeric id left by the failed lookup into its resource name, of the form
    // package:id/hintView in the case above, which becomes part of the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
