/*
 * Holds typed references to seven descendants of the module_item_title_view layout, including two
 * Guideline views used as layout constraints. The inflate overloads build the tree and delegate to
 * bind. bind looks up every ID in order, throws naming the first missing one, and otherwise hands
 * the views and the ConstraintLayout root to the private constructor.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ModuleItemTitleViewBinding implements ViewBinding {
  /**
   * Exposed by getRoot; bind's cast means the layout root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Guideline fields are resolved and required like any other view, so removing a guideline
   * from the layout makes bind throw. None of the public fields is null after construction.
   */
  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final TextView moreTextView;

  @NonNull
  public final ImageView moreView;

  @NonNull
  public final TextView refreshIconView;

  @NonNull
  public final TextView titleView;

  /**
   * Only bind calls this. guideEnd and guideStart are both Guideline, and three parameters are
   * TextView, so the argument order in bind must match this parameter order exactly.
   */
  private ModuleItemTitleViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideEnd, @NonNull Guideline guideStart, @NonNull LinearLayout moreLayout,
      @NonNull TextView moreTextView, @NonNull ImageView moreView,
      @NonNull TextView refreshIconView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.moreLayout = moreLayout;
    this.moreTextView = moreTextView;
    this.moreView = moreView;
    this.refreshIconView = refreshIconView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleItemTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleItemTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters; if attachToParent is true, the following addView
    // call attaches the root and requires a non-null parent.
    View root = inflater.inflate(R.layout.module_item_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleItemTitleViewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its ID kept for the error message.
    int id;
    // Lookups start with guideEnd and end with titleView. If moreLayout is absent, id holds
    // R.id.moreLayout when the block exits, and the four views after it are never searched.
    missingId: {
      id = R.id.guideEnd;
      Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideEnd == null) {
        break missingId;
      }

      id = R.id.guideStart;
      Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
      if (guideStart == null) {
        break missingId;
      }

      id = R.id.moreLayout;
      LinearLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.moreTextView;
      TextView moreTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreTextView == null) {
        break missingId;
      }

      id = R.id.moreView;
      ImageView moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.refreshIconView;
      TextView refreshIconView = ViewBindings.findChildViewById(rootView, id);
      if (refreshIconView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached after all seven lookups succeed. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ModuleItemTitleViewBinding((ConstraintLayout) rootView, guideEnd, guideStart,
          moreLayout, moreTextView, moreView, refreshIconView, titleView);
    }
    // The numeric ID is turned into its package:type/entry name so the message identifies the
    // absent view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
