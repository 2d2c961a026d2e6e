/*
 * Binds the item_photo_pager_preview_fragment layout: a ConstraintLayout root holding an
 * ImageViewTouch, a SubsamplingScaleImageView and a MaterialLoadingView. The inflate overloads
 * create the tree and delegate to bind. bind checks all three ids in a fixed order and either
 * returns a binding with every field set or throws naming the first absent view.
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

import com.norvinor.core.widget.MaterialLoadingView;
import com.norvinor.gamebox.R;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public final class ItemPhotoPagerPreviewFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageViewTouch gifImageView;

  @NonNull
  public final MaterialLoadingView loadingView;

  @NonNull
  public final SubsamplingScaleImageView normalImageView;

  private ItemPhotoPagerPreviewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageViewTouch gifImageView, @NonNull MaterialLoadingView loadingView,
      @NonNull SubsamplingScaleImageView normalImageView) {
    this.rootView = rootView;
    this.gifImageView = gifImageView;
    this.loadingView = loadingView;
    this.normalImageView = normalImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoPagerPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoPagerPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_photo_pager_preview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoPagerPreviewFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup that returns null breaks out of this labeled block, skipping the constructor and
    // falling through to the error path with id still holding the failed lookup. Example: if
    // loadingView and normalImageView are both absent, id is R.id.loadingView when the break runs,
    // so only that one is named.
    missingId: {
      id = R.id.gifImageView;
      ImageViewTouch gifImageView = ViewBindings.findChildViewById(rootView, id);
      if (gifImageView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      MaterialLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.normalImageView;
      SubsamplingScaleImageView normalImageView = ViewBindings.findChildViewById(rootView, id);
      if (normalImageView == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; a root of another type makes it
      // throw ClassCastException rather than the missing-view error.
      return new ItemPhotoPagerPreviewFragmentBinding((ConstraintLayout) rootView, gifImageView,
          loadingView, normalImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
