/*
 * Binds an archive list item layout whose ConstraintLayout root holds nine children, exposed as
 * final fields. They are a game icon, name and platform label, title and description texts,
 * comment and download counters, a ProgressBar used as the download button, and an inner
 * ConstraintLayout. Inflation through either inflate overload ends in bind, which looks up the
 * nine children in a fixed order. It returns a binding only when each one is found. A failed
 * lookup stops at the first missing view and throws, so callers can read every field without null
 * checks.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.EllipsizeTextView;
import com.norvinor.core.widget.MarqueeTextView;
import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.ruffian.library.widget.RTextView;

public final class ItemArchiveListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same view that was passed to
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RTextView commentCountView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final ProgressBar downloadButton;

  @NonNull
  public final RTextView downloadCountView;

  @NonNull
  public final ShapeableImageView gameIconView;

  @NonNull
  public final ConstraintLayout gameInfoLayout;

  @NonNull
  public final MarqueeTextView gameNameView;

  @NonNull
  public final RTextView platformNameView;

  @NonNull
  public final EllipsizeTextView titleView;

  private ItemArchiveListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RTextView commentCountView, @NonNull TextView descriptionView,
      @NonNull ProgressBar downloadButton, @NonNull RTextView downloadCountView,
      @NonNull ShapeableImageView gameIconView, @NonNull ConstraintLayout gameInfoLayout,
      @NonNull MarqueeTextView gameNameView, @NonNull RTextView platformNameView,
      @NonNull EllipsizeTextView titleView) {
    this.rootView = rootView;
    this.commentCountView = commentCountView;
    this.descriptionView = descriptionView;
    this.downloadButton = downloadButton;
    this.downloadCountView = downloadCountView;
    this.gameIconView = gameIconView;
    this.gameInfoLayout = gameInfoLayout;
    this.gameNameView = gameNameView;
    this.platformNameView = platformNameView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArchiveListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArchiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded. The inflater only uses parent for layout params, and the
    // root is added by hand just below when requested.
    View root = inflater.inflate(R.layout.item_archive_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArchiveListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the exception can name the missing view.
    int id;
    // id always holds the id of the lookup in progress, so after a break it is the one that
    // failed. For example, if downloadButton is absent, id equals R.id.downloadButton and the
    // message names that resource.
    missingId: {
      id = R.id.commentCountView;
      RTextView commentCountView = ViewBindings.findChildViewById(rootView, id);
      if (commentCountView == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.downloadButton;
      // downloadButton uses the ProgressBar class from the core widget package, not the platform
      // one; a view of another class under this id would fail the cast on assignment.
      ProgressBar downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.downloadCountView;
      RTextView downloadCountView = ViewBindings.findChildViewById(rootView, id);
      if (downloadCountView == null) {
        break missingId;
      }

      id = R.id.gameIconView;
      ShapeableImageView gameIconView = ViewBindings.findChildViewById(rootView, id);
      if (gameIconView == null) {
        break missingId;
      }

      id = R.id.gameInfoLayout;
      ConstraintLayout gameInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameInfoLayout == null) {
        break missingId;
      }

      id = R.id.gameNameView;
      MarqueeTextView gameNameView = ViewBindings.findChildViewById(rootView, id);
      if (gameNameView == null) {
        break missingId;
      }

      id = R.id.platformNameView;
      RTextView platformNameView = ViewBindings.findChildViewById(rootView, id);
      if (platformNameView == null) {
        break missingId;
      }

      id = R.id.titleView;
      EllipsizeTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ItemArchiveListBinding((ConstraintLayout) rootView, commentCountView,
          descriptionView, downloadButton, downloadCountView, gameIconView, gameInfoLayout,
          gameNameView, platformNameView, titleView);
    }
    // getResourceName turns the numeric id back into its full package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
