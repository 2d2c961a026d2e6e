/*
 * Binds a large picture list item: a cover image, an ellipsizing name, a subject synopsis row with
 * its text, edit and delete rows, and a FrameLayout for video play, all under a LinearLayout root.
 * Either inflate overload creates the tree and calls bind, which looks up all seven children in
 * field order and throws naming the first one missing. Fields are final and set once in the
 * private constructor, so a binding never holds a partial set of views.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.EllipsizeTextView;
import com.norvinor.gamebox.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemAppListForBigPictureNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView coverImageView;

  @NonNull
  public final LinearLayout deleteView;

  @NonNull
  public final LinearLayout editView;

  @NonNull
  public final LinearLayout llSubjectSynopsis;

  @NonNull
  public final EllipsizeTextView nameView;

  @NonNull
  public final TextView tvSubjectSynopsis;

  @NonNull
  public final FrameLayout videoPlayView;

  private ItemAppListForBigPictureNewBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView coverImageView, @NonNull LinearLayout deleteView,
      @NonNull LinearLayout editView, @NonNull LinearLayout llSubjectSynopsis,
      @NonNull EllipsizeTextView nameView, @NonNull TextView tvSubjectSynopsis,
      @NonNull FrameLayout videoPlayView) {
    this.rootView = rootView;
    this.coverImageView = coverImageView;
    this.deleteView = deleteView;
    this.editView = editView;
    this.llSubjectSynopsis = llSubjectSynopsis;
    this.nameView = nameView;
    this.tvSubjectSynopsis = tvSubjectSynopsis;
    this.videoPlayView = videoPlayView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppListForBigPictureNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppListForBigPictureNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout params from parent, but attaching waits for the check below; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_app_list_for_big_picture_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppListForBigPictureNewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // All seven lookups must succeed before the constructor runs; if only videoPlayView is
      // absent, the first six succeed and the error names videoPlayView.
      id = R.id.coverImageView;
      ShapeableImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.deleteView;
      LinearLayout deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.editView;
      LinearLayout editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.ll_subjectSynopsis;
      LinearLayout llSubjectSynopsis = ViewBindings.findChildViewById(rootView, id);
      if (llSubjectSynopsis == null) {
        break missingId;
      }

      id = R.id.nameView;
      // nameView is typed as EllipsizeTextView, so the view under this id must be that class or a
      // subclass, else the assignment throws a ClassCastException.
      EllipsizeTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.tv_subjectSynopsis;
      TextView tvSubjectSynopsis = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectSynopsis == null) {
        break missingId;
      }

      id = R.id.videoPlayView;
      FrameLayout videoPlayView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, which getRoot() then returns with that type.
      return new ItemAppListForBigPictureNewBinding((LinearLayout) rootView, coverImageView,
          deleteView, editView, llSubjectSynopsis, nameView, tvSubjectSynopsis, videoPlayView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
