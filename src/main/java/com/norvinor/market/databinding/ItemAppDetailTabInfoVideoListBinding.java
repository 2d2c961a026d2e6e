/*
 * Holds typed references to the four child views of the video list item, a cover image, a play
 * image and name and count texts, under a ConstraintLayout root. Either inflate overload builds
 * the view tree and hands it to bind, which looks up each child by id in a fixed order and stops
 * at the first one it can't find. The fields are final and set once in the private constructor, so
 * callers read them directly.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemAppDetailTabInfoVideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final ShapeableImageView coverImageView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ShapeableImageView playImageView;

  private ItemAppDetailTabInfoVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countView, @NonNull ShapeableImageView coverImageView,
      @NonNull TextView nameView, @NonNull ShapeableImageView playImageView) {
    this.rootView = rootView;
    this.countView = countView;
    this.coverImageView = coverImageView;
    this.nameView = nameView;
    this.playImageView = playImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppDetailTabInfoVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppDetailTabInfoVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it;
    // attaching is done by hand below, so attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_app_detail_tab_info_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppDetailTabInfoVideoListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it still names the view that was not
      // found; with countView missing, the error reports countView and the later views are never
      // checked.
      id = R.id.countView;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.coverImageView;
      ShapeableImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.playImageView;
      ShapeableImageView playImageView = ViewBindings.findChildViewById(rootView, id);
      if (playImageView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException rather than the missing-view error.
      return new ItemAppDetailTabInfoVideoListBinding((ConstraintLayout) rootView, countView,
          coverImageView, nameView, playImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
