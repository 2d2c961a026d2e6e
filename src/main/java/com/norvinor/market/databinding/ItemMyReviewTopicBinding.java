/*
 * Binds a review card built from the item_my_review_topic layout. The card holds a game header
 * (container, icon, status image and name), four numbered review rows each with a numbered title,
 * a tag layout, body text, and the card itself. inflate builds the tree and always defers to bind,
 * which looks up each child in declaration order and stops at the first missing ID, naming it in a
 * NullPointerException. All fields are final and set once in the private constructor, so a binding
 * either holds every view or is never created. The card view is reachable both through getRoot and
 * through the public root field, which hold the same object.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.EllipsizeTextView;
import com.norvinor.core.widget.FloatLayout;
import com.norvinor.core.widget.cardview.TailorableCardView;
import com.norvinor.gamebox.R;

public final class ItemMyReviewTopicBinding implements ViewBinding {
  /**
   * Holds the same object as root; it is kept private and exposed through getRoot to satisfy
   * ViewBinding.
   */
  @NonNull
  private final TailorableCardView rootView;

  @NonNull
  public final ConstraintLayout gameView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final EllipsizeTextView nameView;

  @NonNull
  public final LinearLayout reviewItemParentView;

  /**
   * The four rows and four titles are separate fields rather than arrays. Adding a fifth row
   * therefore needs a new field, a constructor parameter, a lookup in bind and a constructor
   * argument.
   */
  @NonNull
  public final LinearLayout reviewItemView1;

  @NonNull
  public final LinearLayout reviewItemView2;

  @NonNull
  public final LinearLayout reviewItemView3;

  @NonNull
  public final LinearLayout reviewItemView4;

  @NonNull
  public final TextView reviewTitle1;

  @NonNull
  public final TextView reviewTitle2;

  @NonNull
  public final TextView reviewTitle3;

  @NonNull
  public final TextView reviewTitle4;

  /**
   * Holds the same instance as rootView, set from the cast in bind; callers may use either one.
   */
  @NonNull
  public final TailorableCardView root;

  @NonNull
  public final FloatLayout tagLayout;

  @NonNull
  public final EllipsizeTextView tvContent;

  /**
   * The parameter order must match the argument order in bind exactly. Many parameters share a
   * type (four LinearLayouts and four TextViews), so a swapped pair would still compile but would
   * bind the wrong views.
   */
  private ItemMyReviewTopicBinding(@NonNull TailorableCardView rootView,
      @NonNull ConstraintLayout gameView, @NonNull ImageView iconImageView,
      @NonNull ImageView ivStatus, @NonNull EllipsizeTextView nameView,
      @NonNull LinearLayout reviewItemParentView, @NonNull LinearLayout reviewItemView1,
      @NonNull LinearLayout reviewItemView2, @NonNull LinearLayout reviewItemView3,
      @NonNull LinearLayout reviewItemView4, @NonNull TextView reviewTitle1,
      @NonNull TextView reviewTitle2, @NonNull TextView reviewTitle3,
      @NonNull TextView reviewTitle4, @NonNull TailorableCardView root,
      @NonNull FloatLayout tagLayout, @NonNull EllipsizeTextView tvContent) {
    this.rootView = rootView;
    this.gameView = gameView;
    this.iconImageView = iconImageView;
    this.ivStatus = ivStatus;
    this.nameView = nameView;
    this.reviewItemParentView = reviewItemParentView;
    this.reviewItemView1 = reviewItemView1;
    this.reviewItemView2 = reviewItemView2;
    this.reviewItemView3 = reviewItemView3;
    this.reviewItemView4 = reviewItemView4;
    this.reviewTitle1 = reviewTitle1;
    this.reviewTitle2 = reviewTitle2;
    this.reviewTitle3 = reviewTitle3;
    this.reviewTitle4 = reviewTitle4;
    this.root = root;
    this.tagLayout = tagLayout;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public TailorableCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyReviewTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyReviewTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, a non-null parent still supplies layout params. The manual addView
    // that follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_review_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyReviewTopicBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in the order listed, and when several views are absent only the first in this
      // sequence is reported. For example, a layout lacking both iconImageView and tagLayout
      // reports iconImageView.
      id = R.id.gameView;
      ConstraintLayout gameView = ViewBindings.findChildViewById(rootView, id);
      if (gameView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.nameView;
      EllipsizeTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.reviewItemParentView;
      LinearLayout reviewItemParentView = ViewBindings.findChildViewById(rootView, id);
      if (reviewItemParentView == null) {
        break missingId;
      }

      id = R.id.reviewItemView1;
      LinearLayout reviewItemView1 = ViewBindings.findChildViewById(rootView, id);
      if (reviewItemView1 == null) {
        break missingId;
      }

      id = R.id.reviewItemView2;
      LinearLayout reviewItemView2 = ViewBindings.findChildViewById(rootView, id);
      if (reviewItemView2 == null) {
        break missingId;
      }

      id = R.id.reviewItemView3;
      LinearLayout reviewItemView3 = ViewBindings.findChildViewById(rootView, id);
      if (reviewItemView3 == null) {
        break missingId;
      }

      id = R.id.reviewItemView4;
      LinearLayout reviewItemView4 = ViewBindings.findChildViewById(rootView, id);
      if (reviewItemView4 == null) {
        break missingId;
      }

      id = R.id.reviewTitle1;
      TextView reviewTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (reviewTitle1 == null) {
        break missingId;
      }

      id = R.id.reviewTitle2;
      TextView reviewTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (reviewTitle2 == null) {
        break missingId;
      }

      id = R.id.reviewTitle3;
      TextView reviewTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (reviewTitle3 == null) {
        break missingId;
      }

      id = R.id.reviewTitle4;
      TextView reviewTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (reviewTitle4 == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the child lookup only examines
      // descendants of rootView. The cast throws ClassCastException if the layout's root is not a
      // TailorableCardView.
      TailorableCardView root = (TailorableCardView) rootView;

      id = R.id.tagLayout;
      FloatLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      EllipsizeTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // rootView is cast a second time here; both casts give the same reference, which is stored
      // in both rootView and root.
      return new ItemMyReviewTopicBinding((TailorableCardView) rootView, gameView, iconImageView,
          ivStatus, nameView, reviewItemParentView, reviewItemView1, reviewItemView2,
          reviewItemView3, reviewItemView4, reviewTitle1, reviewTitle2, reviewTitle3, reviewTitle4,
          root, tagLayout, tvContent);
    }
    // id still holds the ID that failed, because each lookup assigns id before it searches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
