/*
 * Binds the handheld_layout_game_detail_score_star layout, an RConstraintLayout holding a
 * ProgressBar and an RImageView for each star level from 1 to 5, plus a TextView for level 5 only.
 * inflate builds the tree and passes it to bind. bind looks up all eleven children from star1 to
 * star5, bar before image at each level, with star5NumberView placed before star5ProgressBar. The
 * first child not found stops the lookup and is named in a NullPointerException, so a returned
 * binding always has every field set. ProgressBar here is com.norvinor.core.widget.ProgressBar,
 * not android.widget.ProgressBar.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RImageView;

public final class HandheldLayoutGameDetailScoreStarBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  /**
   * Fields come in bar and image pairs, one pair per level from 1 to 5.
   */
  @NonNull
  public final ProgressBar star1ProgressBar;

  @NonNull
  public final RImageView star1View;

  @NonNull
  public final ProgressBar star2ProgressBar;

  @NonNull
  public final RImageView star2View;

  @NonNull
  public final ProgressBar star3ProgressBar;

  @NonNull
  public final RImageView star3View;

  @NonNull
  public final ProgressBar star4ProgressBar;

  @NonNull
  public final RImageView star4View;

  /**
   * This is the only text child. Levels 1 to 4 have no matching text view in this binding.
   */
  @NonNull
  public final TextView star5NumberView;

  @NonNull
  public final ProgressBar star5ProgressBar;

  @NonNull
  public final RImageView star5View;

  private HandheldLayoutGameDetailScoreStarBinding(@NonNull RConstraintLayout rootView,
      @NonNull ProgressBar star1ProgressBar, @NonNull RImageView star1View,
      @NonNull ProgressBar star2ProgressBar, @NonNull RImageView star2View,
      @NonNull ProgressBar star3ProgressBar, @NonNull RImageView star3View,
      @NonNull ProgressBar star4ProgressBar, @NonNull RImageView star4View,
      @NonNull TextView star5NumberView, @NonNull ProgressBar star5ProgressBar,
      @NonNull RImageView star5View) {
    this.rootView = rootView;
    this.star1ProgressBar = star1ProgressBar;
    this.star1View = star1View;
    this.star2ProgressBar = star2ProgressBar;
    this.star2View = star2View;
    this.star3ProgressBar = star3ProgressBar;
    this.star3View = star3View;
    this.star4ProgressBar = star4ProgressBar;
    this.star4View = star4View;
    this.star5NumberView = star5NumberView;
    this.star5ProgressBar = star5ProgressBar;
    this.star5View = star5View;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldLayoutGameDetailScoreStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldLayoutGameDetailScoreStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the returned view is the RConstraintLayout root that bind casts. The
    // parent only lends layout params, and attaching is done by addView.
    View root = inflater.inflate(R.layout.handheld_layout_game_detail_score_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldLayoutGameDetailScoreStarBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // Example: a layout that lacks star3View but has every child before it passes the first five
      // lookups and then throws naming star3View. The later six children are never checked.
      id = R.id.star1ProgressBar;
      // The declared type is the core widget ProgressBar, so a view with this id of another class
      // throws ClassCastException at this assignment rather than being reported as missing.
      ProgressBar star1ProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (star1ProgressBar == null) {
        break missingId;
      }

      id = R.id.star1View;
      RImageView star1View = ViewBindings.findChildViewById(rootView, id);
      if (star1View == null) {
        break missingId;
      }

      id = R.id.star2ProgressBar;
      ProgressBar star2ProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (star2ProgressBar == null) {
        break missingId;
      }

      id = R.id.star2View;
      RImageView star2View = ViewBindings.findChildViewById(rootView, id);
      if (star2View == null) {
        break missingId;
      }

      id = R.id.star3ProgressBar;
      ProgressBar star3ProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (star3ProgressBar == null) {
        break missingId;
      }

      id = R.id.star3View;
      RImageView star3View = ViewBindings.findChildViewById(rootView, id);
      if (star3View == null) {
        break missingId;
      }

      id = R.id.star4ProgressBar;
      ProgressBar star4ProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (star4ProgressBar == null) {
        break missingId;
      }

      id = R.id.star4View;
      RImageView star4View = ViewBindings.findChildViewById(rootView, id);
      if (star4View == null) {
        break missingId;
      }

      // star5NumberView is looked up between star4View and star5ProgressBar, which follows the
      // field order.
      id = R.id.star5NumberView;
      TextView star5NumberView = ViewBindings.findChildViewById(rootView, id);
      if (star5NumberView == null) {
        break missingId;
      }

      id = R.id.star5ProgressBar;
      ProgressBar star5ProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (star5ProgressBar == null) {
        break missingId;
      }

      id = R.id.star5View;
      RImageView star5View = ViewBindings.findChildViewById(rootView, id);
      if (star5View == null) {
        break missingId;
      }

      // Several arguments share a type: five ProgressBars and five RImageViews. Swapping two of
      // them would still compile but bind the wrong views, so the order must match the
      // constructor's parameter list.
      return new HandheldLayoutGameDetailScoreStarBinding((RConstraintLayout) rootView,
          star1ProgressBar, star1View, star2ProgressBar, star2View, star3ProgressBar, star3View,
          star4ProgressBar, star4View, star5NumberView, star5ProgressBar, star5View);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
