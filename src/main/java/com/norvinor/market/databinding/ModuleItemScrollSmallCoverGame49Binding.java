/*
 * Inflates a small cover item layout with a ConstraintLayout root and binds four required child
 * views: a LinearLayout background, a cover image and two EllipsizeTextView text views. Callers go
 * through inflate or bind. bind searches for each id in turn and builds the binding only when none
 * is missing. Otherwise it throws NullPointerException naming the missing id. The binding holds
 * final references and no other state.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.EllipsizeTextView;
import com.norvinor.gamebox.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ModuleItemScrollSmallCoverGame49Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout backgroundLayout;

  @NonNull
  public final ShapeableImageView coverImageView;

  @NonNull
  public final EllipsizeTextView summaryView;

  @NonNull
  public final EllipsizeTextView titleView;

  /**
   * Private, so every instance comes from bind with all four views already resolved.
   */
  private ModuleItemScrollSmallCoverGame49Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout backgroundLayout, @NonNull ShapeableImageView coverImageView,
      @NonNull EllipsizeTextView summaryView, @NonNull EllipsizeTextView titleView) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.coverImageView = coverImageView;
    this.summaryView = summaryView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleItemScrollSmallCoverGame49Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleItemScrollSmallCoverGame49Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached. A non-null parent only supplies layout parameters,
    // and addView below attaches it when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.module_item_scroll_small_cover_game_49, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleItemScrollSmallCoverGame49Binding bind(@NonNull View rootView) {
    int id;
    // The id variable records the lookup in progress. If backgroundLayout is found but
    // coverImageView is not, the break leaves id equal to R.id.coverImageView, and summaryView and
    // titleView are never searched.
    missingId: {
      id = R.id.backgroundLayout;
      LinearLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.coverImageView;
      ShapeableImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.summaryView;
      EllipsizeTextView summaryView = ViewBindings.findChildViewById(rootView, id);
      if (summaryView == null) {
        break missingId;
      }

      id = R.id.titleView;
      EllipsizeTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or a ClassCastException is thrown.
      return new ModuleItemScrollSmallCoverGame49Binding((ConstraintLayout) rootView,
          backgroundLayout, coverImageView, summaryView, titleView);
    }
    // The message carries the resource name of the first missing view, not its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
