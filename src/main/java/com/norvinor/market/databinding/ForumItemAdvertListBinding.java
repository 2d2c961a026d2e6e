/*
 * Wraps a list item that holds a single cover image. inflate loads the layout, and bind finds the
 * ShapeableImageView under a ConstraintLayout root. If the image is absent, bind fails at once
 * with the resource name of its ID.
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

import com.norvinor.gamebox.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ForumItemAdvertListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView coverImageView;

  /**
   * Same object as rootView: both are set from the one root view passed to bind.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  private ForumItemAdvertListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView coverImageView, @NonNull ConstraintLayout layoutRoot) {
    this.rootView = rootView;
    this.coverImageView = coverImageView;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumItemAdvertListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumItemAdvertListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the item layout params for that parent without
    // attaching it. Passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.forum_item_advert_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumItemAdvertListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.coverImageView;
      ShapeableImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      // The root itself serves as layoutRoot, so it is taken by cast rather than searched for
      // among its children. The cast leaves id untouched.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      return new ForumItemAdvertListBinding((ConstraintLayout) rootView, coverImageView,
          layoutRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
