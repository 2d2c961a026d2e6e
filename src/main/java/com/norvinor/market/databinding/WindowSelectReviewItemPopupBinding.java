/*
 * Binds a popup layout for choosing among items: a FrameLayout root holding a card, a title with
 * its background and divider line, a content layout, a RecyclerView list and a cancel TextView.
 * inflate creates the views from the layout resource and passes the root to bind. bind looks up
 * all eight children by id in a fixed order before calling the private constructor. No field
 * refers to the root apart from rootView. A child that is not found is reported by resource name
 * in a NullPointerException, and a root of another type fails the FrameLayout cast.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class WindowSelectReviewItemPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View cancelLineView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleBackgroundView;

  @NonNull
  public final View titleLineView;

  @NonNull
  public final TextView titleView;

  private WindowSelectReviewItemPopupBinding(@NonNull FrameLayout rootView,
      @NonNull View cancelLineView, @NonNull TextView cancelView, @NonNull CardView cardView,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleBackgroundView, @NonNull View titleLineView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.cancelLineView = cancelLineView;
    this.cancelView = cancelView;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.titleBackgroundView = titleBackgroundView;
    this.titleLineView = titleLineView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowSelectReviewItemPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowSelectReviewItemPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout attributes; attaching happens below and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.window_select_review_item_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowSelectReviewItemPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, so the earliest absent child in this order is the one named.
      id = R.id.cancelLineView;
      View cancelLineView = ViewBindings.findChildViewById(rootView, id);
      if (cancelLineView == null) {
        break missingId;
      }

      id = R.id.cancelView;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleBackgroundView;
      TextView titleBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (titleBackgroundView == null) {
        break missingId;
      }

      id = R.id.titleLineView;
      View titleLineView = ViewBindings.findChildViewById(rootView, id);
      if (titleLineView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast is the one step here that can still
      // fail.
      return new WindowSelectReviewItemPopupBinding((FrameLayout) rootView, cancelLineView,
          cancelView, cardView, contentLayout, recyclerView, titleBackgroundView, titleLineView,
          titleView);
    }
    // Only a break reaches here, so id holds the failed lookup: if titleLineView is absent, six
    // lookups succeed, titleView is never searched, and titleLineView is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
