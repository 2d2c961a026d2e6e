/*
 * Binds the views of the activity_thematic_detail layout into final typed fields, so callers can
 * reach them without repeated lookups. Either inflate overload inflates the layout and passes the
 * new root to bind. bind looks up each required child in a fixed order and, once every one is
 * found, calls the private constructor a single time with all of them. The root must be a
 * SwipeRefreshPagerLayout, and the title bar is exposed as a nested IncludeThemeTitleLayoutBinding
 * rather than as a plain view. The first absent child stops binding with a NullPointerException
 * that names its id.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.norvinor.core.databinding.IncludeThemeTitleLayoutBinding;
import com.norvinor.core.widget.EllipsizeTextView;
import com.norvinor.core.widget.ProgressBar;
import com.norvinor.core.widget.SwipeRefreshPagerLayout;
import com.norvinor.gamebox.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.ruffian.library.widget.RTextView;

/**
 * 详情-专题的类
 */
public final class ActivityThematicDetailBinding implements ViewBinding {
  /**
   * Same instance as swipeRefreshLayout: both come from the one root view that bind receives, and
   * getRoot returns it.
   */
  @NonNull
  private final SwipeRefreshPagerLayout rootView;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ShapeableImageView avatarImageView;

  @NonNull
  public final Space commentCountSpace;

  @NonNull
  public final TextView commentCountView;

  @NonNull
  public final TextView commentTabView;

  @NonNull
  public final ImageView coverImageView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final EllipsizeTextView descriptionView;

  @NonNull
  public final ImageView favoriteIconView;

  @NonNull
  public final TextView favoriteView;

  @NonNull
  public final ProgressBar followButton;

  @NonNull
  public final Space gameCountSpace;

  @NonNull
  public final TextView gameCountView;

  @NonNull
  public final TextView gameTabView;

  @NonNull
  public final RTextView hintView;

  @NonNull
  public final ImageView hotIconView;

  @NonNull
  public final TextView hotView;

  /**
   * Nested binding for the included title bar. Its inner views are resolved by
   * IncludeThemeTitleLayoutBinding.bind on the include's root, not by this class.
   */
  @NonNull
  public final IncludeThemeTitleLayoutBinding includeTitleBarToolBar;

  @NonNull
  public final TextView nickNameView;

  @NonNull
  public final ProgressBar sendView;

  /**
   * Not looked up by id. bind casts the root view itself into this field, so it always holds the
   * same object as rootView.
   */
  @NonNull
  public final SwipeRefreshPagerLayout swipeRefreshLayout;

  @NonNull
  public final ConstraintLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, after every lookup has returned a non-null view, so each field stays
   * non-null for the life of the binding.
   */
  private ActivityThematicDetailBinding(@NonNull SwipeRefreshPagerLayout rootView,
      @NonNull ConstraintLayout actionLayout, @NonNull AppBarLayout appBarLayout,
      @NonNull ShapeableImageView avatarImageView, @NonNull Space commentCountSpace,
      @NonNull TextView commentCountView, @NonNull TextView commentTabView,
      @NonNull ImageView coverImageView, @NonNull TextView dateView,
      @NonNull EllipsizeTextView descriptionView, @NonNull ImageView favoriteIconView,
      @NonNull TextView favoriteView, @NonNull ProgressBar followButton,
      @NonNull Space gameCountSpace, @NonNull TextView gameCountView, @NonNull TextView gameTabView,
      @NonNull RTextView hintView, @NonNull ImageView hotIconView, @NonNull TextView hotView,
      @NonNull IncludeThemeTitleLayoutBinding includeTitleBarToolBar,
      @NonNull TextView nickNameView, @NonNull ProgressBar sendView,
      @NonNull SwipeRefreshPagerLayout swipeRefreshLayout, @NonNull ConstraintLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.appBarLayout = appBarLayout;
    this.avatarImageView = avatarImageView;
    this.commentCountSpace = commentCountSpace;
    this.commentCountView = commentCountView;
    this.commentTabView = commentTabView;
    this.coverImageView = coverImageView;
    this.dateView = dateView;
    this.descriptionView = descriptionView;
    this.favoriteIconView = favoriteIconView;
    this.favoriteView = favoriteView;
    this.followButton = followButton;
    this.gameCountSpace = gameCountSpace;
    this.gameCountView = gameCountView;
    this.gameTabView = gameTabView;
    this.hintView = hintView;
    this.hotIconView = hotIconView;
    this.hotView = hotView;
    this.includeTitleBarToolBar = includeTitleBarToolBar;
    this.nickNameView = nickNameView;
    this.sendView = sendView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public SwipeRefreshPagerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThematicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container until some caller
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThematicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams of the parent's type.
    // Attaching is left to the next step, so the returned root is the layout's own top view in
    // both cases.
    View root = inflater.inflate(R.layout.activity_thematic_detail, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root whether or not it was attached. A layout missing a required id
    // therefore throws even after the view has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityThematicDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    // Checks run in this fixed order and stop at the first null. For example, if dateView and
    // hotView were both absent, id would hold R.id.dateView when the block is left, so only that
    // name is reported.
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

      id = R.id.avatarImageView;
      ShapeableImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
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

      id = R.id.dateView;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      EllipsizeTextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.favoriteIconView;
      ImageView favoriteIconView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIconView == null) {
        break missingId;
      }

      id = R.id.favoriteView;
      TextView favoriteView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteView == null) {
        break missingId;
      }

      id = R.id.followButton;
      ProgressBar followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.gameCountSpace;
      Space gameCountSpace = ViewBindings.findChildViewById(rootView, id);
      if (gameCountSpace == null) {
        break missingId;
      }

      id = R.id.gameCountView;
      TextView gameCountView = ViewBindings.findChildViewById(rootView, id);
      if (gameCountView == null) {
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

      id = R.id.hotIconView;
      ImageView hotIconView = ViewBindings.findChildViewById(rootView, id);
      if (hotIconView == null) {
        break missingId;
      }

      id = R.id.hotView;
      TextView hotView = ViewBindings.findChildViewById(rootView, id);
      if (hotView == null) {
        break missingId;
      }

      id = R.id.includeTitleBarToolBar;
      // Fetched as a plain View because it is the root of an included layout. Only its presence is
      // checked here before it is handed to the nested binding.
      View includeTitleBarToolBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarToolBar == null) {
        break missingId;
      }
      // A failure inside the included layout is thrown from IncludeThemeTitleLayoutBinding.bind
      // and leaves this method directly, not through the missing-view message below.
      IncludeThemeTitleLayoutBinding binding_includeTitleBarToolBar = IncludeThemeTitleLayoutBinding.bind(includeTitleBarToolBar);

      id = R.id.nickNameView;
      TextView nickNameView = ViewBindings.findChildViewById(rootView, id);
      if (nickNameView == null) {
        break missingId;
      }

      id = R.id.sendView;
      ProgressBar sendView = ViewBindings.findChildViewById(rootView, id);
      if (sendView == null) {
        break missingId;
      }

      // findChildViewById searches only the children of rootView, so the root itself is taken by a
      // cast. A root of any other type ends bind with a ClassCastException rather than the
      // missing-view error.
      SwipeRefreshPagerLayout swipeRefreshLayout = (SwipeRefreshPagerLayout) rootView;

      id = R.id.tabLayout;
      ConstraintLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast again here and passed alongside swipeRefreshLayout, so the two fields end
      // up holding the same instance.
      return new ActivityThematicDetailBinding((SwipeRefreshPagerLayout) rootView, actionLayout,
          appBarLayout, avatarImageView, commentCountSpace, commentCountView, commentTabView,
          coverImageView, dateView, descriptionView, favoriteIconView, favoriteView, followButton,
          gameCountSpace, gameCountView, gameTabView, hintView, hotIconView, hotView,
          binding_includeTitleBarToolBar, nickNameView, sendView, swipeRefreshLayout, tabLayout,
          viewPager);
    }
    // Reached only through a break, so id holds the first required id whose lookup returned null.
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
