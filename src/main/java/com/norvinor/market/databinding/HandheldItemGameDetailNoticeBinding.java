/*
 * Binds the handheld_item_game_detail_notice layout, giving typed access to its RConstraintLayout
 * root and three required children. Inflation goes through the three-argument inflate, which hands
 * the unattached root to bind. bind finds the children by id in a fixed order and throws, naming
 * the first one missing.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public final class HandheldItemGameDetailNoticeBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final RTextView iconTextView;

  @NonNull
  public final TextView titleView;

  /**
   * Private; bind is the only caller, and it calls this only after every lookup has returned a
   * view.
   */
  private HandheldItemGameDetailNoticeBinding(@NonNull RConstraintLayout rootView,
      @NonNull ImageView arrowView, @NonNull RTextView iconTextView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.iconTextView = iconTextView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldItemGameDetailNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldItemGameDetailNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root; the parent, when given, only
    // supplies layout params until addView attaches it.
    View root = inflater.inflate(R.layout.handheld_item_game_detail_notice, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldItemGameDetailNoticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A break leaves id set to the lookup that failed; with titleView absent, id is R.id.titleView
    // even though arrowView and iconTextView were found.
    missingId: {
      id = R.id.arrowView;
      ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.iconTextView;
      RTextView iconTextView = ViewBindings.findChildViewById(rootView, id);
      if (iconTextView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the root to be an RConstraintLayout, or it throws ClassCastException.
      return new HandheldItemGameDetailNoticeBinding((RConstraintLayout) rootView, arrowView,
          iconTextView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
