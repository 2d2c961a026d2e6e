/*
 * Inflates the fragment_user_center_head layout and keeps a typed, non-null reference to each of
 * its 28 named child views plus the FrameLayout root. Both inflate overloads route through bind,
 * which looks up the ids one at a time in a fixed order inside a labeled block. Any lookup that
 * comes back null leaves the block with that id still in id, and the code after the block turns it
 * into an exception. A binding object therefore exists only when every listed view was found, and
 * callers read the public fields directly without null checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvinor.core.widget.BadgeFrameLayout;
import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.BannerViewPager;
import com.norvinor.market.ui.widget.indicator.DotsIndicator;
import com.google.android.material.imageview.ShapeableImageView;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.RView;

public final class FragmentUserCenterHeadBinding implements ViewBinding {
  /**
   * This is the view that bind received, and it is the outermost view of the inflated layout.
   * getRoot returns it unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView attachedMedalRecyclerView;

  @NonNull
  public final ShapeableImageView avatarView;

  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final DotsIndicator centerBannerIndicator;

  @NonNull
  public final ConstraintLayout centerBannerLayout;

  @NonNull
  public final BannerViewPager centerBannerViewPager;

  /**
   * This view is looked up by R.id.cornerView only under this binding's own root. So it is a
   * different view object from the footer binding's cornerView, even though the id name is the
   * same.
   */
  @NonNull
  public final RView cornerView;

  @NonNull
  public final ImageView dailyLotteryIconView;

  @NonNull
  public final RConstraintLayout dailyLotteryLayout;

  @NonNull
  public final TextView dailyLotterySubtitleView;

  @NonNull
  public final TextView dailyLotteryTitleView;

  /**
   * Typed as BadgeFrameLayout, not as an ImageView like dailyLotteryIconView. Image calls written
   * for the lottery icon do not carry over to this field.
   */
  @NonNull
  public final BadgeFrameLayout dailyTaskIconView;

  @NonNull
  public final RConstraintLayout dailyTaskLayout;

  @NonNull
  public final TextView dailyTaskSubtitleView;

  @NonNull
  public final TextView dailyTaskTitleView;

  @NonNull
  public final RTextView levelView;

  @NonNull
  public final DotsIndicator menuIndicator;

  @NonNull
  public final RRelativeLayout menuPagerLayout;

  /**
   * This is the plain androidx ViewPager, while centerBannerViewPager uses the project's
   * BannerViewPager. Code that handles one pager type does not apply to the other.
   */
  @NonNull
  public final ViewPager menuViewPager;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final RLinearLayout personCenterLayout;

  @NonNull
  public final RTextView signView;

  /**
   * Bound from the layout id tv_Medal, not tvMedal. Search the layout XML for the underscored
   * name.
   */
  @NonNull
  public final TextView tvMedal;

  @NonNull
  public final RTextView vipButtonView;

  @NonNull
  public final ConstraintLayout vipLayout;

  @NonNull
  public final ShapeableImageView vipLogoView;

  @NonNull
  public final TextView vipSubtitleView;

  @NonNull
  public final TextView vipTitleView;

  private FragmentUserCenterHeadBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView attachedMedalRecyclerView, @NonNull ShapeableImageView avatarView,
      @NonNull ConstraintLayout bannerLayout, @NonNull DotsIndicator centerBannerIndicator,
      @NonNull ConstraintLayout centerBannerLayout, @NonNull BannerViewPager centerBannerViewPager,
      @NonNull RView cornerView, @NonNull ImageView dailyLotteryIconView,
      @NonNull RConstraintLayout dailyLotteryLayout, @NonNull TextView dailyLotterySubtitleView,
      @NonNull TextView dailyLotteryTitleView, @NonNull BadgeFrameLayout dailyTaskIconView,
      @NonNull RConstraintLayout dailyTaskLayout, @NonNull TextView dailyTaskSubtitleView,
      @NonNull TextView dailyTaskTitleView, @NonNull RTextView levelView,
      @NonNull DotsIndicator menuIndicator, @NonNull RRelativeLayout menuPagerLayout,
      @NonNull ViewPager menuViewPager, @NonNull TextView nameView,
      @NonNull RLinearLayout personCenterLayout, @NonNull RTextView signView,
      @NonNull TextView tvMedal, @NonNull RTextView vipButtonView,
      @NonNull ConstraintLayout vipLayout, @NonNull ShapeableImageView vipLogoView,
      @NonNull TextView vipSubtitleView, @NonNull TextView vipTitleView) {
    this.rootView = rootView;
    this.attachedMedalRecyclerView = attachedMedalRecyclerView;
    this.avatarView = avatarView;
    this.bannerLayout = bannerLayout;
    this.centerBannerIndicator = centerBannerIndicator;
    this.centerBannerLayout = centerBannerLayout;
    this.centerBannerViewPager = centerBannerViewPager;
    this.cornerView = cornerView;
    this.dailyLotteryIconView = dailyLotteryIconView;
    this.dailyLotteryLayout = dailyLotteryLayout;
    this.dailyLotterySubtitleView = dailyLotterySubtitleView;
    this.dailyLotteryTitleView = dailyLotteryTitleView;
    this.dailyTaskIconView = dailyTaskIconView;
    this.dailyTaskLayout = dailyTaskLayout;
    this.dailyTaskSubtitleView = dailyTaskSubtitleView;
    this.dailyTaskTitleView = dailyTaskTitleView;
    this.levelView = levelView;
    this.menuIndicator = menuIndicator;
    this.menuPagerLayout = menuPagerLayout;
    this.menuViewPager = menuViewPager;
    this.nameView = nameView;
    this.personCenterLayout = personCenterLayout;
    this.signView = signView;
    this.tvMedal = tvMedal;
    this.vipButtonView = vipButtonView;
    this.vipLayout = vipLayout;
    this.vipLogoView = vipLogoView;
    this.vipSubtitleView = vipSubtitleView;
    this.vipTitleView = vipTitleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserCenterHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserCenterHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params while
    // returning the root itself. When attachToParent is true, parent must then be non-null for the
    // addView call.
    View root = inflater.inflate(R.layout.fragment_user_center_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserCenterHeadBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which names it in the exception.
    int id;
    // The checks run in the order listed, so when several views are missing only the first one is
    // reported. For example, with both avatarView and vipTitleView absent, the message names
    // avatarView, and the ids after it are never looked up.
    missingId: {
      id = R.id.attachedMedalRecyclerView;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment.
      // An id that exists but sits on a view of another type throws ClassCastException here and
      // never reaches the null check.
      RecyclerView attachedMedalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (attachedMedalRecyclerView == null) {
        break missingId;
      }

      id = R.id.avatarView;
      ShapeableImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.bannerLayout;
      ConstraintLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.centerBannerIndicator;
      DotsIndicator centerBannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (centerBannerIndicator == null) {
        break missingId;
      }

      id = R.id.centerBannerLayout;
      ConstraintLayout centerBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerBannerLayout == null) {
        break missingId;
      }

      id = R.id.centerBannerViewPager;
      BannerViewPager centerBannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (centerBannerViewPager == null) {
        break missingId;
      }

      id = R.id.cornerView;
      RView cornerView = ViewBindings.findChildViewById(rootView, id);
      if (cornerView == null) {
        break missingId;
      }

      id = R.id.dailyLotteryIconView;
      ImageView dailyLotteryIconView = ViewBindings.findChildViewById(rootView, id);
      if (dailyLotteryIconView == null) {
        break missingId;
      }

      id = R.id.dailyLotteryLayout;
      RConstraintLayout dailyLotteryLayout = ViewBindings.findChildViewById(rootView, id);
      if (dailyLotteryLayout == null) {
        break missingId;
      }

      id = R.id.dailyLotterySubtitleView;
      TextView dailyLotterySubtitleView = ViewBindings.findChildViewById(rootView, id);
      if (dailyLotterySubtitleView == null) {
        break missingId;
      }

      id = R.id.dailyLotteryTitleView;
      TextView dailyLotteryTitleView = ViewBindings.findChildViewById(rootView, id);
      if (dailyLotteryTitleView == null) {
        break missingId;
      }

      id = R.id.dailyTaskIconView;
      BadgeFrameLayout dailyTaskIconView = ViewBindings.findChildViewById(rootView, id);
      if (dailyTaskIconView == null) {
        break missingId;
      }

      id = R.id.dailyTaskLayout;
      RConstraintLayout dailyTaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (dailyTaskLayout == null) {
        break missingId;
      }

      id = R.id.dailyTaskSubtitleView;
      TextView dailyTaskSubtitleView = ViewBindings.findChildViewById(rootView, id);
      if (dailyTaskSubtitleView == null) {
        break missingId;
      }

      id = R.id.dailyTaskTitleView;
      TextView dailyTaskTitleView = ViewBindings.findChildViewById(rootView, id);
      if (dailyTaskTitleView == null) {
        break missingId;
      }

      id = R.id.levelView;
      RTextView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.menuIndicator;
      DotsIndicator menuIndicator = ViewBindings.findChildViewById(rootView, id);
      if (menuIndicator == null) {
        break missingId;
      }

      id = R.id.menuPagerLayout;
      RRelativeLayout menuPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuPagerLayout == null) {
        break missingId;
      }

      id = R.id.menuViewPager;
      ViewPager menuViewPager = ViewBindings.findChildViewById(rootView, id);
      if (menuViewPager == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.personCenterLayout;
      RLinearLayout personCenterLayout = ViewBindings.findChildViewById(rootView, id);
      if (personCenterLayout == null) {
        break missingId;
      }

      id = R.id.signView;
      RTextView signView = ViewBindings.findChildViewById(rootView, id);
      if (signView == null) {
        break missingId;
      }

      // The id has an underscore, while the field and local drop it. A missing view here is
      // reported under tv_Medal.
      id = R.id.tv_Medal;
      TextView tvMedal = ViewBindings.findChildViewById(rootView, id);
      if (tvMedal == null) {
        break missingId;
      }

      id = R.id.vipButtonView;
      RTextView vipButtonView = ViewBindings.findChildViewById(rootView, id);
      if (vipButtonView == null) {
        break missingId;
      }

      id = R.id.vipLayout;
      ConstraintLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.vipLogoView;
      ShapeableImageView vipLogoView = ViewBindings.findChildViewById(rootView, id);
      if (vipLogoView == null) {
        break missingId;
      }

      id = R.id.vipSubtitleView;
      TextView vipSubtitleView = ViewBindings.findChildViewById(rootView, id);
      if (vipSubtitleView == null) {
        break missingId;
      }

      id = R.id.vipTitleView;
      TextView vipTitleView = ViewBindings.findChildViewById(rootView, id);
      if (vipTitleView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException. The arguments are
      // matched to the constructor only by position, and many of them share the type TextView.
      // Swapping two of them, such as vipSubtitleView and vipTitleView, still compiles but binds
      // each field to the wrong view.
      return new FragmentUserCenterHeadBinding((FrameLayout) rootView, attachedMedalRecyclerView,
          avatarView, bannerLayout, centerBannerIndicator, centerBannerLayout, centerBannerViewPager,
          cornerView, dailyLotteryIconView, dailyLotteryLayout, dailyLotterySubtitleView,
          dailyLotteryTitleView, dailyTaskIconView, dailyTaskLayout, dailyTaskSubtitleView,
          dailyTaskTitleView, levelView, menuIndicator, menuPagerLayout, menuViewPager, nameView,
          personCenterLayout, signView, tvMedal, vipButtonView, vipLayout, vipLogoView,
          vipSubtitleView, vipTitleView);
    }
    // getResourceName gives the full package:type/entry form. If vipTitleView were the first view
    // missing, id would still hold R.id.vipTitleView, and the message would end with
    // id/vipTitleView.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, not a resource exception, so a caller
    // that wants to catch this case must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
