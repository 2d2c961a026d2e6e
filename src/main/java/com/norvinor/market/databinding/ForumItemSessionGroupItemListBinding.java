/*
 * Binds one entry of a session group: an icon, a single-line name and an RTextView called
 * moreView, all found by bind inside a ConstraintLayout root. inflate creates the layout and
 * delegates to bind, so both routes go through the same checks. A missing view ends in a
 * NullPointerException that names it, instead of leaving a null field to fail later.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.SingleLineTextView;
import com.norvinor.gamebox.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.ruffian.library.widget.RTextView;

public final class ForumItemSessionGroupItemListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView iconImageView;

  @NonNull
  public final RTextView moreView;

  @NonNull
  public final SingleLineTextView nameView;

  private ForumItemSessionGroupItemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView iconImageView, @NonNull RTextView moreView,
      @NonNull SingleLineTextView nameView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.moreView = moreView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumItemSessionGroupItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumItemSessionGroupItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. When attachToParent is true the view is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.forum_item_session_group_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumItemSessionGroupItemListBinding bind(@NonNull View rootView) {
    int id;
    // Checks run icon, then moreView, then nameView, and id tracks the current step so the break
    // target can report exactly which one failed. For example, an absent moreView yields a message
    // with moreView's resource name, and nameView is never checked.
    missingId: {
      id = R.id.iconImageView;
      ShapeableImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.moreView;
      RTextView moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.nameView;
      SingleLineTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type makes this cast throw after all
      // lookups have passed.
      return new ForumItemSessionGroupItemListBinding((ConstraintLayout) rootView, iconImageView,
          moreView, nameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
