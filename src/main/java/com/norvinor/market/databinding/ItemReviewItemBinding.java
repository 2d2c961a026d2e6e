/*
 * Holds typed references to the item_review_item layout, a RelativeLayout root with a delete
 * TextView, a notice ImageView, an AndRatingBar and a title TextView. inflate creates the view
 * tree and passes it to bind. bind resolves the four children in a fixed order and builds the
 * binding, or throws a NullPointerException naming the first child it could not find.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

import per.wsj.library.AndRatingBar;

public final class ItemReviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView deleteView;

  @NonNull
  public final ImageView noticeView;

  @NonNull
  public final AndRatingBar ratingBar;

  @NonNull
  public final TextView titleView;

  /**
   * Private; instances exist only after bind has found every view.
   */
  private ItemReviewItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView deleteView,
      @NonNull ImageView noticeView, @NonNull AndRatingBar ratingBar,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.deleteView = deleteView;
    this.noticeView = noticeView;
    this.ratingBar = ratingBar;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; when it is true, the root is added with
    // addView below, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_review_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewItemBinding bind(@NonNull View rootView) {
    // Set to each id before its lookup so that a break leaves the failing id here.
    int id;
    // Order matters only for the error: with both deleteView and titleView absent, deleteView is
    // the one reported.
    missingId: {
      id = R.id.deleteView;
      TextView deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.noticeView;
      ImageView noticeView = ViewBindings.findChildViewById(rootView, id);
      if (noticeView == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      // The lookup result is typed as AndRatingBar, so the view with this id must be that type.
      AndRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; any other root type throws ClassCastException
      // here.
      return new ItemReviewItemBinding((RelativeLayout) rootView, deleteView, noticeView, ratingBar,
          titleView);
    }
    // Converts the id to a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
