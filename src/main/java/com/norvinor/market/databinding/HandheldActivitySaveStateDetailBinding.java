/*
 * Wraps the save-state detail screen layout so its seventeen views, the RelativeLayout root and
 * sixteen named children, can be reached as typed fields rather than found one by one. Either
 * inflate overload produces the view tree and always hands it to bind. bind looks up every child
 * by id in a fixed order and stops at the first one not found. If all are present, it builds the
 * object through the private constructor, so an instance exists only when every field is non-null.
 * If one is missing, it throws with that view's resource name.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.norvinor.market.handheld.ui.widget.HandheldSwipeRefreshPagerLayout;
import com.norvinor.market.handheld.ui.widget.TvRFrameLayout;
import com.norvinor.market.handheld.ui.widget.tvrecyclerview.TvRecyclerView;
import com.google.android.material.imageview.ShapeableImageView;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.RView;

public final class HandheldActivitySaveStateDetailBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the layout root to it. Any layout whose top element
   * is another type fails there with a ClassCastException, but only after all sixteen child
   * lookups have succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RTextView downloadSaveTv;

  @NonNull
  public final ShapeableImageView gameIconIv;

  @NonNull
  public final ImageView gameIconMaskView;

  @NonNull
  public final RConstraintLayout gameInfoLayout;

  @NonNull
  public final TextView gameNameTv;

  @NonNull
  public final RTextView gamePlatformNameTv;

  @NonNull
  public final RecyclerView gameTagRv;

  @NonNull
  public final RView gameTipDot;

  @NonNull
  public final TextView gameTipTv1;

  @NonNull
  public final TextView gameTipTv2;

  @NonNull
  public final TvRFrameLayout leftContainer;

  @NonNull
  public final RTextView postCommentTv;

  @NonNull
  public final TvRecyclerView replyRv;

  @NonNull
  public final NestedScrollView rightContainer;

  @NonNull
  public final HandheldSwipeRefreshPagerLayout swipeRefreshPagerLayout;

  private HandheldActivitySaveStateDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull RTextView downloadSaveTv,
      @NonNull ShapeableImageView gameIconIv, @NonNull ImageView gameIconMaskView,
      @NonNull RConstraintLayout gameInfoLayout, @NonNull TextView gameNameTv,
      @NonNull RTextView gamePlatformNameTv, @NonNull RecyclerView gameTagRv,
      @NonNull RView gameTipDot, @NonNull TextView gameTipTv1, @NonNull TextView gameTipTv2,
      @NonNull TvRFrameLayout leftContainer, @NonNull RTextView postCommentTv,
      @NonNull TvRecyclerView replyRv, @NonNull NestedScrollView rightContainer,
      @NonNull HandheldSwipeRefreshPagerLayout swipeRefreshPagerLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.downloadSaveTv = downloadSaveTv;
    this.gameIconIv = gameIconIv;
    this.gameIconMaskView = gameIconMaskView;
    this.gameInfoLayout = gameInfoLayout;
    this.gameNameTv = gameNameTv;
    this.gamePlatformNameTv = gamePlatformNameTv;
    this.gameTagRv = gameTagRv;
    this.gameTipDot = gameTipDot;
    this.gameTipTv1 = gameTipTv1;
    this.gameTipTv2 = gameTipTv2;
    this.leftContainer = leftContainer;
    this.postCommentTv = postCommentTv;
    this.replyRv = replyRv;
    this.rightContainer = rightContainer;
    this.swipeRefreshPagerLayout = swipeRefreshPagerLayout;
  }

  /**
   * Returns the same root view on every call. This is the view to pass to setContentView or to add
   * to a hierarchy when inflate was called without attaching.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params for the root. The root's
   * own layout attributes are therefore not applied until something adds it to a parent.
   */
  @NonNull
  public static HandheldActivitySaveStateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldActivitySaveStateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed through. The parent only supplies layout params, and inflate
    // returns the layout root itself, not the parent, so bind receives the view it expects.
    View root = inflater.inflate(R.layout.handheld_activity_save_state_detail, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldActivitySaveStateDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The only normal way out of this labelled block is the return at its end. Each failed lookup
    // breaks to the code after the block, with id still set to the view that failed.
    missingId: {
      // The checks run in this fixed order, and only the first failure is reported. For example,
      // if both gameIconIv and replyRv are absent, the exception names gameIconIv, because it is
      // checked third and replyRv fourteenth.
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.downloadSaveTv;
      RTextView downloadSaveTv = ViewBindings.findChildViewById(rootView, id);
      if (downloadSaveTv == null) {
        break missingId;
      }

      id = R.id.gameIconIv;
      ShapeableImageView gameIconIv = ViewBindings.findChildViewById(rootView, id);
      if (gameIconIv == null) {
        break missingId;
      }

      id = R.id.gameIconMaskView;
      ImageView gameIconMaskView = ViewBindings.findChildViewById(rootView, id);
      if (gameIconMaskView == null) {
        break missingId;
      }

      id = R.id.gameInfoLayout;
      RConstraintLayout gameInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameInfoLayout == null) {
        break missingId;
      }

      id = R.id.gameNameTv;
      TextView gameNameTv = ViewBindings.findChildViewById(rootView, id);
      if (gameNameTv == null) {
        break missingId;
      }

      id = R.id.gamePlatformNameTv;
      RTextView gamePlatformNameTv = ViewBindings.findChildViewById(rootView, id);
      if (gamePlatformNameTv == null) {
        break missingId;
      }

      id = R.id.gameTagRv;
      RecyclerView gameTagRv = ViewBindings.findChildViewById(rootView, id);
      if (gameTagRv == null) {
        break missingId;
      }

      id = R.id.gameTipDot;
      RView gameTipDot = ViewBindings.findChildViewById(rootView, id);
      if (gameTipDot == null) {
        break missingId;
      }

      id = R.id.gameTipTv1;
      TextView gameTipTv1 = ViewBindings.findChildViewById(rootView, id);
      if (gameTipTv1 == null) {
        break missingId;
      }

      id = R.id.gameTipTv2;
      TextView gameTipTv2 = ViewBindings.findChildViewById(rootView, id);
      if (gameTipTv2 == null) {
        break missingId;
      }

      id = R.id.leftContainer;
      TvRFrameLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.postCommentTv;
      RTextView postCommentTv = ViewBindings.findChildViewById(rootView, id);
      if (postCommentTv == null) {
        break missingId;
      }

      id = R.id.replyRv;
      TvRecyclerView replyRv = ViewBindings.findChildViewById(rootView, id);
      if (replyRv == null) {
        break missingId;
      }

      id = R.id.rightContainer;
      NestedScrollView rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.swipeRefreshPagerLayout;
      HandheldSwipeRefreshPagerLayout swipeRefreshPagerLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshPagerLayout == null) {
        break missingId;
      }

      return new HandheldActivitySaveStateDetailBinding((RelativeLayout) rootView, contentLayout,
          downloadSaveTv, gameIconIv, gameIconMaskView, gameInfoLayout, gameNameTv,
          gamePlatformNameTv, gameTagRv, gameTipDot, gameTipTv1, gameTipTv2, leftContainer,
          postCommentTv, replyRv, rightContainer, swipeRefreshPagerLayout);
    }
    // getResourceName turns the integer id into a readable name of the form package:id/entry, for
    // example one ending in id/swipeRefreshPagerLayout, so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked and is not caught here, so it also propagates out of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
