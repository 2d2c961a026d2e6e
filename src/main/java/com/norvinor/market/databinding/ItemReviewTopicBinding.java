/*
 * Holds typed references to the item_review_topic layout, whose ConstraintLayout root contains an
 * avatar, an EllipsizeTextView content view, date and name text, a medal list and four RTextView
 * review-data views. It also holds the ConstraintLayout that groups those review-data views and an
 * AppCompatTextView score. bind looks up eleven children by id in a fixed order and stops with a
 * NullPointerException at the first one that is missing. The public root field is not looked up;
 * it is the root view itself, so it and getRoot always refer to the same object.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.EllipsizeTextView;
import com.norvinor.gamebox.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.ruffian.library.widget.RTextView;

public final class ItemReviewTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatarView;

  @NonNull
  public final EllipsizeTextView contentView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final RecyclerView medalRecyclerView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final RTextView reviewData1View;

  @NonNull
  public final RTextView reviewData2View;

  @NonNull
  public final RTextView reviewData3View;

  @NonNull
  public final RTextView reviewData4View;

  /**
   * A nested ConstraintLayout, separate from the root, found by its own id.
   */
  @NonNull
  public final ConstraintLayout reviewDataLayout;

  @NonNull
  public final AppCompatTextView reviewScoreView;

  /**
   * Assigned from rootView in bind, so it is the same instance that getRoot returns, not a
   * separate child.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Receives rootView twice, once as rootView and once as root, because bind passes the same cast
   * object for both.
   */
  private ItemReviewTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatarView, @NonNull EllipsizeTextView contentView,
      @NonNull TextView dateView, @NonNull RecyclerView medalRecyclerView,
      @NonNull TextView nameView, @NonNull RTextView reviewData1View,
      @NonNull RTextView reviewData2View, @NonNull RTextView reviewData3View,
      @NonNull RTextView reviewData4View, @NonNull ConstraintLayout reviewDataLayout,
      @NonNull AppCompatTextView reviewScoreView, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.contentView = contentView;
    this.dateView = dateView;
    this.medalRecyclerView = medalRecyclerView;
    this.nameView = nameView;
    this.reviewData1View = reviewData1View;
    this.reviewData2View = reviewData2View;
    this.reviewData3View = reviewData3View;
    this.reviewData4View = reviewData4View;
    this.reviewDataLayout = reviewDataLayout;
    this.reviewScoreView = reviewScoreView;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; a true attachToParent with a null parent fails at
    // addView below.
    View root = inflater.inflate(R.layout.item_review_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child throws only after any addView, so the root can already be in the parent when
    // bind fails.
    return bind(root);
  }

  @NonNull
  public static ItemReviewTopicBinding bind(@NonNull View rootView) {
    // Each lookup writes its id here first so that, after a break, it still names the absent view.
    int id;
    // Lookups run from avatarView to reviewScoreView and stop at the first null; for example, if
    // reviewData2View and reviewScoreView are both missing, reviewData2View is reported.
    missingId: {
      id = R.id.avatarView;
      ShapeableImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.contentView;
      EllipsizeTextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.dateView;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.medalRecyclerView;
      RecyclerView medalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (medalRecyclerView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // The four review-data views are checked one by one in numeric order, each typed as
      // RTextView.
      id = R.id.reviewData1View;
      RTextView reviewData1View = ViewBindings.findChildViewById(rootView, id);
      if (reviewData1View == null) {
        break missingId;
      }

      id = R.id.reviewData2View;
      RTextView reviewData2View = ViewBindings.findChildViewById(rootView, id);
      if (reviewData2View == null) {
        break missingId;
      }

      id = R.id.reviewData3View;
      RTextView reviewData3View = ViewBindings.findChildViewById(rootView, id);
      if (reviewData3View == null) {
        break missingId;
      }

      id = R.id.reviewData4View;
      RTextView reviewData4View = ViewBindings.findChildViewById(rootView, id);
      if (reviewData4View == null) {
        break missingId;
      }

      id = R.id.reviewDataLayout;
      ConstraintLayout reviewDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewDataLayout == null) {
        break missingId;
      }

      id = R.id.reviewScoreView;
      AppCompatTextView reviewScoreView = ViewBindings.findChildViewById(rootView, id);
      if (reviewScoreView == null) {
        break missingId;
      }

      // Not looked up by id, so this value cannot trigger the missing-view error; the cast fails
      // with ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Reached only after all eleven lookups succeeded.
      return new ItemReviewTopicBinding((ConstraintLayout) rootView, avatarView, contentView,
          dateView, medalRecyclerView, nameView, reviewData1View, reviewData2View, reviewData3View,
          reviewData4View, reviewDataLayout, reviewScoreView, root);
    }
    // Gives the resource name of the first missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
