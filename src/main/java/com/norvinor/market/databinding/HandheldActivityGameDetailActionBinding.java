/*
 * Gives typed, final references to the views of the handheld_activity_game_detail_action layout,
 * whose root is a TvNestedScrollView. Both inflate overloads inflate the layout detached, attach
 * it only on request, and hand the root to bind. bind can also be called directly on a tree
 * inflated elsewhere. It resolves fourteen children in a fixed order, wraps the scoreStarLayout
 * subtree in its own binding, and constructs the instance only when every lookup succeeds; the
 * first failure throws instead. Nothing is reassigned after construction, so an instance stays
 * tied to the one tree it was bound to.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.handheld.ui.widget.DownProgressBarFrameLayout;
import com.norvinor.market.handheld.ui.widget.TvNestedScrollView;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

/**
 * The constructor is private, so every instance comes from bind and every public field has already
 * been checked to be non-null.
 */
public final class HandheldActivityGameDetailActionBinding implements ViewBinding {
  @NonNull
  private final TvNestedScrollView rootView;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final DownProgressBarFrameLayout downloadLayout;

  @NonNull
  public final ProgressBar downloadProgressBar;

  @NonNull
  public final RTextView feedbackView;

  @NonNull
  public final RTextView followButtonView;

  @NonNull
  public final TextView personCountView;

  @NonNull
  public final RTextView privacyPolicyView;

  @NonNull
  public final RConstraintLayout scoreLayout;

  /**
   * Holds a nested binding, not a view; its children are resolved by
   * HandheldLayoutGameDetailScoreStarBinding.bind on the view found under the scoreStarLayout id.
   */
  @NonNull
  public final HandheldLayoutGameDetailScoreStarBinding scoreStarLayout;

  @NonNull
  public final TextView scoreTotalView;

  @NonNull
  public final RTextView shareButtonView;

  @NonNull
  public final RLinearLayout tagLayout;

  @NonNull
  public final RecyclerView tagRecyclerView;

  @NonNull
  public final TextView tagTitleView;

  private HandheldActivityGameDetailActionBinding(@NonNull TvNestedScrollView rootView,
      @NonNull LinearLayout commentLayout, @NonNull DownProgressBarFrameLayout downloadLayout,
      @NonNull ProgressBar downloadProgressBar, @NonNull RTextView feedbackView,
      @NonNull RTextView followButtonView, @NonNull TextView personCountView,
      @NonNull RTextView privacyPolicyView, @NonNull RConstraintLayout scoreLayout,
      @NonNull HandheldLayoutGameDetailScoreStarBinding scoreStarLayout,
      @NonNull TextView scoreTotalView, @NonNull RTextView shareButtonView,
      @NonNull RLinearLayout tagLayout, @NonNull RecyclerView tagRecyclerView,
      @NonNull TextView tagTitleView) {
    this.rootView = rootView;
    this.commentLayout = commentLayout;
    this.downloadLayout = downloadLayout;
    this.downloadProgressBar = downloadProgressBar;
    this.feedbackView = feedbackView;
    this.followButtonView = followButtonView;
    this.personCountView = personCountView;
    this.privacyPolicyView = privacyPolicyView;
    this.scoreLayout = scoreLayout;
    this.scoreStarLayout = scoreStarLayout;
    this.scoreTotalView = scoreTotalView;
    this.shareButtonView = shareButtonView;
    this.tagLayout = tagLayout;
    this.tagRecyclerView = tagRecyclerView;
    this.tagTitleView = tagTitleView;
  }

  @Override
  @NonNull
  public TvNestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_* attributes are not turned into layout params and the
   * caller must attach getRoot() itself.
   */
  @NonNull
  public static HandheldActivityGameDetailActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, a null parent fails at addView with a NullPointerException; with
   * false, the parent, if given, only supplies layout params.
   */
  @NonNull
  public static HandheldActivityGameDetailActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.handheld_activity_game_detail_action, parent, false);
    // Attaching here instead of letting LayoutInflater attach keeps root as the inflated view; an
    // attaching inflate would return the parent, and the cast in bind would then be applied to the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search the descendants of rootView, not rootView itself. Only the first missing id in
   * declaration order is reported: if both commentLayout and tagTitleView are absent, the block
   * stops at the first check and the message names commentLayout.
   */
  @NonNull
  public static HandheldActivityGameDetailActionBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.commentLayout;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.downloadLayout;
      DownProgressBarFrameLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.downloadProgressBar;
      ProgressBar downloadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressBar == null) {
        break missingId;
      }

      id = R.id.feedbackView;
      RTextView feedbackView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackView == null) {
        break missingId;
      }

      id = R.id.followButtonView;
      RTextView followButtonView = ViewBindings.findChildViewById(rootView, id);
      if (followButtonView == null) {
        break missingId;
      }

      id = R.id.personCountView;
      TextView personCountView = ViewBindings.findChildViewById(rootView, id);
      if (personCountView == null) {
        break missingId;
      }

      id = R.id.privacyPolicyView;
      RTextView privacyPolicyView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyView == null) {
        break missingId;
      }

      id = R.id.scoreLayout;
      RConstraintLayout scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.scoreStarLayout;
      View scoreStarLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreStarLayout == null) {
        break missingId;
      }
      // Bound as soon as its container is found, so anything the nested bind throws propagates
      // before scoreTotalView and the later ids are checked.
      HandheldLayoutGameDetailScoreStarBinding binding_scoreStarLayout = HandheldLayoutGameDetailScoreStarBinding.bind(scoreStarLayout);

      id = R.id.scoreTotalView;
      TextView scoreTotalView = ViewBindings.findChildViewById(rootView, id);
      if (scoreTotalView == null) {
        break missingId;
      }

      id = R.id.shareButtonView;
      RTextView shareButtonView = ViewBindings.findChildViewById(rootView, id);
      if (shareButtonView == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      RLinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tagRecyclerView;
      RecyclerView tagRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagRecyclerView == null) {
        break missingId;
      }

      id = R.id.tagTitleView;
      TextView tagTitleView = ViewBindings.findChildViewById(rootView, id);
      if (tagTitleView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a TvNestedScrollView; a different root type throws
      // ClassCastException here, after all child lookups have passed.
      return new HandheldActivityGameDetailActionBinding((TvNestedScrollView) rootView,
          commentLayout, downloadLayout, downloadProgressBar, feedbackView, followButtonView,
          personCountView, privacyPolicyView, scoreLayout, binding_scoreStarLayout, scoreTotalView,
          shareButtonView, tagLayout, tagRecyclerView, tagTitleView);
    }
    // Reached only through a break, when id still holds the value that failed; getResourceName
    // turns it into the package:type/entry form so the message names the view rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
