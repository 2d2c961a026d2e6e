/*
 * Binds the activity_company_detail layout to typed fields for its root SwipeRefreshPagerLayout
 * and twenty public views. The inflate overloads create the tree and delegate to bind. bind
 * resolves nineteen of those views by id in field order and stops at the first one it cannot find,
 * throwing a NullPointerException that names it. The twentieth, swipeRefreshLayout, is the root
 * itself, taken by cast rather than looked up. The constructor is private and called only from
 * bind, so every field of a returned binding refers to a view that was found.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.core.widget.SwipeRefreshPagerLayout;
import com.norvinor.core.widget.cardview.TailorableCardView;
import com.norvinor.gamebox.R;
import com.google.android.material.appbar.AppBarLayout;
import com.ruffian.library.widget.RTextView;

public final class ActivityCompanyDetailBinding implements ViewBinding {
  /**
   * Holds the same instance as swipeRefreshLayout; getRoot returns it already typed as
   * SwipeRefreshPagerLayout.
   */
  @NonNull
  private final SwipeRefreshPagerLayout rootView;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView appCountView;

  @NonNull
  public final ImageView buttonIconView;

  @NonNull
  public final TextView buttonTextView;

  @NonNull
  public final TailorableCardView buttonView;

  @NonNull
  public final Space commentCountSpace;

  @NonNull
  public final TextView commentCountView;

  @NonNull
  public final TextView commentTabView;

  @NonNull
  public final ImageView coverImageView;

  /**
   * Declared as a plain View, so any view class carrying this id satisfies the binding.
   */
  @NonNull
  public final View coverPlaceHolderView;

  @NonNull
  public final TextView followerCountView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView gameTabView;

  @NonNull
  public final RTextView hintView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ProgressBar sendView;

  /**
   * Assigned from the root in bind, not from an id lookup, so this and getRoot() are the same
   * object.
   */
  @NonNull
  public final SwipeRefreshPagerLayout swipeRefreshLayout;

  @NonNull
  public final ConstraintLayout tabLayout;

  /**
   * All arguments are views that bind has already checked for null; the constructor only stores
   * them.
   */
  private ActivityCompanyDetailBinding(@NonNull SwipeRefreshPagerLayout rootView,
      @NonNull ConstraintLayout actionLayout, @NonNull AppBarLayout appBarLayout,
      @NonNull TextView appCountView, @NonNull ImageView buttonIconView,
      @NonNull TextView buttonTextView, @NonNull TailorableCardView buttonView,
      @NonNull Space commentCountSpace, @NonNull TextView commentCountView,
      @NonNull TextView commentTabView, @NonNull ImageView coverImageView,
      @NonNull View coverPlaceHolderView, @NonNull TextView followerCountView,
      @NonNull FrameLayout frameLayout, @NonNull TextView gameTabView,
      @NonNull RTextView hintView, @NonNull ImageView logoImageView, @NonNull TextView nameView,
      @NonNull ProgressBar sendView, @NonNull SwipeRefreshPagerLayout swipeRefreshLayout,
      @NonNull ConstraintLayout tabLayout) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.appBarLayout = appBarLayout;
    this.appCountView = appCountView;
    this.buttonIconView = buttonIconView;
    this.buttonTextView = buttonTextView;
    this.buttonView = buttonView;
    this.commentCountSpace = commentCountSpace;
    this.commentCountView = commentCountView;
    this.commentTabView = commentTabView;
    this.coverImageView = coverImageView;
    this.coverPlaceHolderView = coverPlaceHolderView;
    this.followerCountView = followerCountView;
    this.frameLayout = frameLayout;
    this.gameTabView = gameTabView;
    this.hintView = hintView;
    this.logoImageView = logoImageView;
    this.nameView = nameView;
    this.sendView = sendView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshPagerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root; attaching
    // waits for the explicit addView, so bind sees the layout's own root either way.
    View root = inflater.inflate(R.layout.activity_company_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyDetailBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the code after it can report the lookup that
    // broke out.
    int id;
    // Lookups run in field order, and any break jumps past the return with id set to the failed
    // lookup.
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

      id = R.id.appCountView;
      TextView appCountView = ViewBindings.findChildViewById(rootView, id);
      if (appCountView == null) {
        break missingId;
      }

      id = R.id.buttonIconView;
      ImageView buttonIconView = ViewBindings.findChildViewById(rootView, id);
      if (buttonIconView == null) {
        break missingId;
      }

      id = R.id.buttonTextView;
      TextView buttonTextView = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextView == null) {
        break missingId;
      }

      id = R.id.buttonView;
      TailorableCardView buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.commentCountSpace;
      Space commentCountSpace = ViewBindings.findChildViewById(rootView, id);
      if (commentCountSpace == null) {
        break missingId;
      }

      id = R.id.commentCountView;
      TextView commentCountView = ViewBindings.findChildViewById(rootView, id);
      if (commentCountView == null) {
        break missingId;
      }

      id = R.id.commentTabView;
      TextView commentTabView = ViewBindings.findChildViewById(rootView, id);
      if (commentTabView == null) {
        break missingId;
      }

      id = R.id.coverImageView;
      ImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.coverPlaceHolderView;
      // Because the local is typed as View, this check only tests for presence, not for a
      // particular view class.
      View coverPlaceHolderView = ViewBindings.findChildViewById(rootView, id);
      if (coverPlaceHolderView == null) {
        break missingId;
      }

      id = R.id.followerCountView;
      TextView followerCountView = ViewBindings.findChildViewById(rootView, id);
      if (followerCountView == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.gameTabView;
      TextView gameTabView = ViewBindings.findChildViewById(rootView, id);
      if (gameTabView == null) {
        break missingId;
      }

      id = R.id.hintView;
      RTextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.sendView;
      ProgressBar sendView = ViewBindings.findChildViewById(rootView, id);
      if (sendView == null) {
        break missingId;
      }

      // No id is set or checked at this step, so id still holds R.id.sendView. If the root is not
      // a SwipeRefreshPagerLayout, this cast throws ClassCastException rather than the
      // missing-view error.
      SwipeRefreshPagerLayout swipeRefreshLayout = (SwipeRefreshPagerLayout) rootView;

      id = R.id.tabLayout;
      ConstraintLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and swipeRefreshLayout hold the
      // same reference.
      return new ActivityCompanyDetailBinding((SwipeRefreshPagerLayout) rootView, actionLayout,
          appBarLayout, appCountView, buttonIconView, buttonTextView, buttonView, commentCountSpace,
          commentCountView, commentTabView, coverImageView, coverPlaceHolderView, followerCountView,
          frameLayout, gameTabView, hintView, logoImageView, nameView, sendView, swipeRefreshLayout,
          tabLayout);
    }
    // Example: if every view through sendView is found but tabLayout is not, id is R.id.tabLayout
    // and the message ends with that resource name; no later view is checked after the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
