/*
 * Binds the item_review_item_show layout, a LinearLayout root holding an AndRatingBar and a title
 * TextView. It has the same two child ids as ItemReviewItemBinding but fewer views and a different
 * root type. Both inflate forms end in bind, which needs both children present.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

import per.wsj.library.AndRatingBar;

public final class ItemReviewItemShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AndRatingBar ratingBar;

  @NonNull
  public final TextView titleView;

  private ItemReviewItemShowBinding(@NonNull LinearLayout rootView, @NonNull AndRatingBar ratingBar,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewItemShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewItemShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching happens through addView and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_review_item_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewItemShowBinding bind(@NonNull View rootView) {
    // Records the id being searched so that a break can report it.
    int id;
    // ratingBar is checked before titleView, so if both are missing the ratingBar id is reported.
    missingId: {
      id = R.id.ratingBar;
      AndRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ItemReviewItemShowBinding((LinearLayout) rootView, ratingBar, titleView);
    }
    // Produces a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
