/*
 * Binds the layout_topic_content_reference_topic_style resource: a ConstraintLayout root with two
 * required TextViews, iconView and titleView. Both inflate methods pass the new root to bind,
 * which returns a binding only when both ids are found beneath the root and otherwise throws a
 * NullPointerException naming the first missing one.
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

import com.norvinor.gamebox.R;

public final class LayoutTopicContentReferenceTopicStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView, not an ImageView; whatever the layout puts under this id must be a
   * TextView or subclass.
   */
  @NonNull
  public final TextView iconView;

  @NonNull
  public final TextView titleView;

  private LayoutTopicContentReferenceTopicStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView iconView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopicContentReferenceTopicStyleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopicContentReferenceTopicStyleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the inflated root, not
    // parent, is returned and passed to bind.
    View root = inflater.inflate(R.layout.layout_topic_content_reference_topic_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopicContentReferenceTopicStyleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      // iconView is checked before titleView, which fixes the id reported when both are missing.
      id = R.id.iconView;
      TextView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast runs after both lookups, so a non-ConstraintLayout root throws ClassCastException
      // only once both children were found.
      return new LayoutTopicContentReferenceTopicStyleBinding((ConstraintLayout) rootView, iconView,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
