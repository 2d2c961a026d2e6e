/*
 * Binds the home_tab_item_thematic_group_item_list layout, whose FrameLayout root holds a
 * ConstraintLayout, an ImageView and an EllipsizeTextView found by id. inflate creates the view
 * tree, attaches it only when asked, then calls bind. bind fills every field or throws an
 * exception naming the first missing id. The layoutRoot field is the root itself rather than a
 * child found by lookup.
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
import com.norvinor.gamebox.R;

public final class HomeTabItemThematicGroupItemListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView iconImageView;

  /**
   * Holds the same object as rootView, exposed publicly under its own name.
   */
  @NonNull
  public final FrameLayout layoutRoot;

  @NonNull
  public final EllipsizeTextView nameView;

  private HomeTabItemThematicGroupItemListBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView iconImageView,
      @NonNull FrameLayout layoutRoot, @NonNull EllipsizeTextView nameView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.iconImageView = iconImageView;
    this.layoutRoot = layoutRoot;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTabItemThematicGroupItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTabItemThematicGroupItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; a true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.home_tab_item_thematic_group_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTabItemThematicGroupItemListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in field order; the first null breaks out with id left at that view, and later
    // views are not checked.
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      // No lookup is needed because the root itself serves as layoutRoot, so this step cannot
      // fail; id is left at iconImageView until the next assignment.
      FrameLayout layoutRoot = (FrameLayout) rootView;

      id = R.id.nameView;
      EllipsizeTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root. For example, a ConstraintLayout root would throw
      // ClassCastException at the layoutRoot assignment above, before this line is reached.
      return new HomeTabItemThematicGroupItemListBinding((FrameLayout) rootView, contentLayout,
          iconImageView, layoutRoot, nameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
