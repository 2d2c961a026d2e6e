/*
 * Inflates a game item layout and resolves eight required child views, including a cover
 * RecyclerView, text views, an icon, a custom ProgressBar download control, an EllipsizeTextView
 * name and a FrameLayout video container. Control always runs from inflate to bind to the private
 * constructor, so a binding exists only when every view was found. The root is cast to
 * ConstraintLayout. The references are final, so one binding belongs to exactly one inflated view
 * tree.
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

import com.norvinor.core.widget.EllipsizeTextView;
import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;

public final class ModuleItemReviewGameViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final RecyclerView coverRecyclerView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final ProgressBar downloadButton;

  @NonNull
  public final EllipsizeTextView nameView;

  @NonNull
  public final ImageView scoreIconView;

  @NonNull
  public final TextView scoreTextView;

  @NonNull
  public final FrameLayout videoPlayView;

  /**
   * Stores the views bind has already checked. The constructor itself does no lookups or null
   * checks.
   */
  private ModuleItemReviewGameViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull RecyclerView coverRecyclerView,
      @NonNull TextView descriptionView, @NonNull ProgressBar downloadButton,
      @NonNull EllipsizeTextView nameView, @NonNull ImageView scoreIconView,
      @NonNull TextView scoreTextView, @NonNull FrameLayout videoPlayView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.coverRecyclerView = coverRecyclerView;
    this.descriptionView = descriptionView;
    this.downloadButton = downloadButton;
    this.nameView = nameView;
    this.scoreIconView = scoreIconView;
    this.scoreTextView = scoreTextView;
    this.videoPlayView = videoPlayView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleItemReviewGameViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent. The resulting root carries no parent-derived
    // layout parameters until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleItemReviewGameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only a source of layout parameters here. Attaching is done separately by
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.module_item_review_game_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Reuses bind, so inflated and externally supplied roots go through the same lookup checks.
    return bind(root);
  }

  @NonNull
  public static ModuleItemReviewGameViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order and stop at the first miss. For example, if descriptionView
    // is absent, id still holds R.id.descriptionView when the break jumps past the return, and
    // downloadButton and the rest are never searched.
    missingId: {
      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.coverRecyclerView;
      RecyclerView coverRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (coverRecyclerView == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.downloadButton;
      ProgressBar downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.nameView;
      EllipsizeTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.scoreIconView;
      ImageView scoreIconView = ViewBindings.findChildViewById(rootView, id);
      if (scoreIconView == null) {
        break missingId;
      }

      id = R.id.scoreTextView;
      TextView scoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (scoreTextView == null) {
        break missingId;
      }

      id = R.id.videoPlayView;
      FrameLayout videoPlayView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayView == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. The root cast throws
      // ClassCastException if the layout's root is some other type.
      return new ModuleItemReviewGameViewBinding((ConstraintLayout) rootView, bottomLayout,
          coverRecyclerView, descriptionView, downloadButton, nameView, scoreIconView,
          scoreTextView, videoPlayView);
    }
    // Reports the failing id by its resource name rather than its number. The NullPointerException
    // is thrown instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
