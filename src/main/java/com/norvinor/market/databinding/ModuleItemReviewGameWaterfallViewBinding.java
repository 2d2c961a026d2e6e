/*
 * Inflates a waterfall-style game item layout and resolves eight required child views: a
 * container, a cover image, an icon, a custom ProgressBar download control, two text views, an
 * EllipsizeTextView name and a FrameLayout video container. Creation runs through inflate into
 * bind, and bind calls the private constructor only after every lookup succeeds. The root itself
 * is held as a ConstraintLayout. Fields are final and public apart from the root, and there is no
 * other state.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.EllipsizeTextView;
import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public final class ModuleItemReviewGameWaterfallViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RConstraintLayout bottomLayout;

  @NonNull
  public final ShapeableImageView coverImageView;

  @NonNull
  public final ImageView defaultIconView;

  @NonNull
  public final ProgressBar downloadButton;

  @NonNull
  public final RTextView languageView;

  @NonNull
  public final EllipsizeTextView nameView;

  @NonNull
  public final RTextView platformView;

  @NonNull
  public final FrameLayout videoPlayView;

  /**
   * Only bind calls this, so the NonNull annotations hold because bind has already checked each
   * view.
   */
  private ModuleItemReviewGameWaterfallViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RConstraintLayout bottomLayout, @NonNull ShapeableImageView coverImageView,
      @NonNull ImageView defaultIconView, @NonNull ProgressBar downloadButton,
      @NonNull RTextView languageView, @NonNull EllipsizeTextView nameView,
      @NonNull RTextView platformView, @NonNull FrameLayout videoPlayView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.coverImageView = coverImageView;
    this.defaultIconView = defaultIconView;
    this.downloadButton = downloadButton;
    this.languageView = languageView;
    this.nameView = nameView;
    this.platformView = platformView;
    this.videoPlayView = videoPlayView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleItemReviewGameWaterfallViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so no layout parameters come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleItemReviewGameWaterfallViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than the
    // parent. When asked, the caller's parent receives it through addView, which requires parent
    // to be non-null in that case.
    View root = inflater.inflate(R.layout.module_item_review_game_waterfall_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates to bind, so a layout lacking any required id fails here with the same exception as
    // a direct bind call.
    return bind(root);
  }

  @NonNull
  public static ModuleItemReviewGameWaterfallViewBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the view about to be looked up. Breaking out of this
    // labelled block therefore carries the first missing id to the code after it, and no further
    // lookups run.
    missingId: {
      id = R.id.bottomLayout;
      // The expected type is taken from the variable's declared type. If the view found has a
      // different class, a ClassCastException is thrown instead of the missing-id path.
      RConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.coverImageView;
      ShapeableImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.defaultIconView;
      ImageView defaultIconView = ViewBindings.findChildViewById(rootView, id);
      if (defaultIconView == null) {
        break missingId;
      }

      id = R.id.downloadButton;
      ProgressBar downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.languageView;
      RTextView languageView = ViewBindings.findChildViewById(rootView, id);
      if (languageView == null) {
        break missingId;
      }

      id = R.id.nameView;
      EllipsizeTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.platformView;
      RTextView platformView = ViewBindings.findChildViewById(rootView, id);
      if (platformView == null) {
        break missingId;
      }

      id = R.id.videoPlayView;
      FrameLayout videoPlayView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayView == null) {
        break missingId;
      }

      // Runs only when all eight children were found. The root is cast to ConstraintLayout, and
      // any other root type throws ClassCastException.
      return new ModuleItemReviewGameWaterfallViewBinding((ConstraintLayout) rootView, bottomLayout,
          coverImageView, defaultIconView, downloadButton, languageView, nameView, platformView,
          videoPlayView);
    }
    // getResourceName turns the numeric id into its resource name, so the message identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
