/*
 * Holds direct, typed references to the views of the user_fragment_vip_default layout so callers
 * skip repeated ID lookups. A FrameLayout is the root, with 25 required child views under it. Both
 * inflate overloads load that layout and pass the new root to bind. bind finds each child by ID in
 * a fixed order and builds the binding only when all 25 are found. Otherwise it throws a
 * NullPointerException that names the first ID it could not find. The getRoot method returns the
 * root view, and the public final fields give access to each child.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

/**
 * A binding can only be created through bind, so each public field points to a view in the same
 * inflated tree. None of the references can be changed after construction.
 */
public final class UserFragmentVipDefaultBinding implements ViewBinding {
  /**
   * This field is private and only readable through getRoot. It is typed as FrameLayout because
   * bind casts the root to that class before calling the constructor.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RTextView GiveVipButton;

  @NonNull
  public final ImageView bannerTopView;

  @NonNull
  public final TextView bottomTitleView;

  @NonNull
  public final ProgressBar buyButtonView;

  @NonNull
  public final ImageView coverImageView;

  @NonNull
  public final ConstraintLayout coverImagelayout;

  @NonNull
  public final RTextView equityButtonView;

  @NonNull
  public final RTextView equityLargeButton;

  @NonNull
  public final FrameLayout equityLargeButtonLayout;

  /**
   * This class sets no adapter on equityRecyclerView or priceRecyclerView, so the caller must
   * supply their contents.
   */
  @NonNull
  public final RecyclerView equityRecyclerView;

  @NonNull
  public final TextView equityTitleView;

  @NonNull
  public final ConstraintLayout giveVipLayout;

  /**
   * guidEnd, guidStart and upgradeTipGuideLine are ConstraintLayout guidelines, which draw
   * nothing. Moving one of them at runtime shifts every view constrained to it.
   */
  @NonNull
  public final Guideline guidEnd;

  @NonNull
  public final Guideline guidStart;

  @NonNull
  public final ImageView imageGiveVip;

  @NonNull
  public final RTextView noGiveVipButton;

  @NonNull
  public final RLinearLayout priceLayout;

  @NonNull
  public final RecyclerView priceRecyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView topTitleView;

  @NonNull
  public final TextView tvGivesurplus;

  @NonNull
  public final ProgressBar upgradeBuyButtonView;

  @NonNull
  public final Guideline upgradeTipGuideLine;

  @NonNull
  public final RTextView upgradeTipView;

  @NonNull
  public final TextView vipDescriptionView;

  private UserFragmentVipDefaultBinding(@NonNull FrameLayout rootView,
      @NonNull RTextView GiveVipButton, @NonNull ImageView bannerTopView,
      @NonNull TextView bottomTitleView, @NonNull ProgressBar buyButtonView,
      @NonNull ImageView coverImageView, @NonNull ConstraintLayout coverImagelayout,
      @NonNull RTextView equityButtonView, @NonNull RTextView equityLargeButton,
      @NonNull FrameLayout equityLargeButtonLayout, @NonNull RecyclerView equityRecyclerView,
      @NonNull TextView equityTitleView, @NonNull ConstraintLayout giveVipLayout,
      @NonNull Guideline guidEnd, @NonNull Guideline guidStart, @NonNull ImageView imageGiveVip,
      @NonNull RTextView noGiveVipButton, @NonNull RLinearLayout priceLayout,
      @NonNull RecyclerView priceRecyclerView, @NonNull NestedScrollView scrollView,
      @NonNull TextView topTitleView, @NonNull TextView tvGivesurplus,
      @NonNull ProgressBar upgradeBuyButtonView, @NonNull Guideline upgradeTipGuideLine,
      @NonNull RTextView upgradeTipView, @NonNull TextView vipDescriptionView) {
    this.rootView = rootView;
    this.GiveVipButton = GiveVipButton;
    this.bannerTopView = bannerTopView;
    this.bottomTitleView = bottomTitleView;
    this.buyButtonView = buyButtonView;
    this.coverImageView = coverImageView;
    this.coverImagelayout = coverImagelayout;
    this.equityButtonView = equityButtonView;
    this.equityLargeButton = equityLargeButton;
    this.equityLargeButtonLayout = equityLargeButtonLayout;
    this.equityRecyclerView = equityRecyclerView;
    this.equityTitleView = equityTitleView;
    this.giveVipLayout = giveVipLayout;
    this.guidEnd = guidEnd;
    this.guidStart = guidStart;
    this.imageGiveVip = imageGiveVip;
    this.noGiveVipButton = noGiveVipButton;
    this.priceLayout = priceLayout;
    this.priceRecyclerView = priceRecyclerView;
    this.scrollView = scrollView;
    this.topTitleView = topTitleView;
    this.tvGivesurplus = tvGivesurplus;
    this.upgradeBuyButtonView = upgradeBuyButtonView;
    this.upgradeTipGuideLine = upgradeTipGuideLine;
    this.upgradeTipView = upgradeTipView;
    this.vipDescriptionView = vipDescriptionView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentVipDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from. As a result, the
    // layout_ attributes on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentVipDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so the inflater can create LayoutParams matching the parent's
    // type. Attaching is left to the next step and is always done with attach set to false here.
    View root = inflater.inflate(R.layout.user_fragment_vip_default, parent, false);
    // When attachToParent is true, parent must not be null, because addView on a null parent
    // throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching. If a required view is missing, the exception comes after the
    // root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static UserFragmentVipDefaultBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the shared throw, with id still
    // holding the ID that failed. The lookup order decides which ID is reported when several are
    // missing. For example, if both bannerTopView and priceLayout are absent, the break at
    // bannerTopView comes first, so that ID is reported.
    missingId: {
      id = R.id.GiveVipButton;
      // findChildViewById returns null when no view below the root has this ID. If a view with the
      // ID exists but is not an RTextView, the assignment throws a ClassCastException rather than
      // reporting it as missing.
      RTextView GiveVipButton = ViewBindings.findChildViewById(rootView, id);
      if (GiveVipButton == null) {
        break missingId;
      }

      id = R.id.bannerTopView;
      ImageView bannerTopView = ViewBindings.findChildViewById(rootView, id);
      if (bannerTopView == null) {
        break missingId;
      }

      id = R.id.bottomTitleView;
      TextView bottomTitleView = ViewBindings.findChildViewById(rootView, id);
      if (bottomTitleView == null) {
        break missingId;
      }

      id = R.id.buyButtonView;
      ProgressBar buyButtonView = ViewBindings.findChildViewById(rootView, id);
      if (buyButtonView == null) {
        break missingId;
      }

      id = R.id.coverImageView;
      ImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.coverImagelayout;
      ConstraintLayout coverImagelayout = ViewBindings.findChildViewById(rootView, id);
      if (coverImagelayout == null) {
        break missingId;
      }

      id = R.id.equityButtonView;
      RTextView equityButtonView = ViewBindings.findChildViewById(rootView, id);
      if (equityButtonView == null) {
        break missingId;
      }

      id = R.id.equityLargeButton;
      RTextView equityLargeButton = ViewBindings.findChildViewById(rootView, id);
      if (equityLargeButton == null) {
        break missingId;
      }

      id = R.id.equityLargeButtonLayout;
      FrameLayout equityLargeButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (equityLargeButtonLayout == null) {
        break missingId;
      }

      id = R.id.equityRecyclerView;
      RecyclerView equityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (equityRecyclerView == null) {
        break missingId;
      }

      id = R.id.equityTitleView;
      TextView equityTitleView = ViewBindings.findChildViewById(rootView, id);
      if (equityTitleView == null) {
        break missingId;
      }

      id = R.id.give_vip_Layout;
      ConstraintLayout giveVipLayout = ViewBindings.findChildViewById(rootView, id);
      if (giveVipLayout == null) {
        break missingId;
      }

      id = R.id.guidEnd;
      Guideline guidEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidEnd == null) {
        break missingId;
      }

      id = R.id.guidStart;
      Guideline guidStart = ViewBindings.findChildViewById(rootView, id);
      if (guidStart == null) {
        break missingId;
      }

      id = R.id.image_GiveVip;
      ImageView imageGiveVip = ViewBindings.findChildViewById(rootView, id);
      if (imageGiveVip == null) {
        break missingId;
      }

      id = R.id.noGiveVipButton;
      RTextView noGiveVipButton = ViewBindings.findChildViewById(rootView, id);
      if (noGiveVipButton == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      RLinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.priceRecyclerView;
      RecyclerView priceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (priceRecyclerView == null) {
        break missingId;
      }

      id = com.beizi.ad.R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.topTitleView;
      TextView topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      id = R.id.tv_givesurplus;
      TextView tvGivesurplus = ViewBindings.findChildViewById(rootView, id);
      if (tvGivesurplus == null) {
        break missingId;
      }

      id = R.id.upgradeBuyButtonView;
      ProgressBar upgradeBuyButtonView = ViewBindings.findChildViewById(rootView, id);
      if (upgradeBuyButtonView == null) {
        break missingId;
      }

      id = R.id.upgradeTipGuideLine;
      Guideline upgradeTipGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (upgradeTipGuideLine == null) {
        break missingId;
      }

      id = R.id.upgradeTipView;
      RTextView upgradeTipView = ViewBindings.findChildViewById(rootView, id);
      if (upgradeTipView == null) {
        break missingId;
      }

      id = R.id.vipDescriptionView;
      TextView vipDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (vipDescriptionView == null) {
        break missingId;
      }

      // This line is reached only when all 25 lookups succeed. A root that is not a FrameLayout
      // fails this cast with a ClassCastException.
      return new UserFragmentVipDefaultBinding((FrameLayout) rootView, GiveVipButton, bannerTopView,
          bottomTitleView, buyButtonView, coverImageView, coverImagelayout, equityButtonView,
          equityLargeButton, equityLargeButtonLayout, equityRecyclerView, equityTitleView,
          giveVipLayout, guidEnd, guidStart, imageGiveVip, noGiveVipButton, priceLayout,
          priceRecyclerView, scrollView, topTitleView, tvGivesurplus, upgradeBuyButtonView,
          upgradeTipGuideLine, upgradeTipView, vipDescriptionView);
    }
    // getResourceName returns the full name in package:type/entry form, for example ending in
    // id/bannerTopView. If the ID is not a known resource, it throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly filled binding, so code using the fields
    // needs no null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
