/*
 * Holds typed references to the views of the item_comment_head layout, whose root is a
 * LinearLayout. Instances come only from bind, which both inflate overloads call after inflating
 * that layout. bind finds sixteen child views by id in a fixed order and hands them, with the
 * root, to the private constructor. If a child is missing, bind throws a NullPointerException
 * naming the first absent id instead of returning a partial binding. All fields are final, so each
 * binding refers to one view tree for its whole life.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.ruffian.library.widget.RTextView;

public final class ItemCommentHeadBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind casts its argument to LinearLayout only
   * after all sixteen lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout appraiseArea;

  /**
   * Five fields of the same type, cspbStar1 through cspbStar5, are resolved one after another in
   * bind. They use the ProgressBar class from com.norvinor.core.widget, not
   * android.widget.ProgressBar.
   */
  @NonNull
  public final ProgressBar cspbStar1;

  @NonNull
  public final ProgressBar cspbStar2;

  @NonNull
  public final ProgressBar cspbStar3;

  @NonNull
  public final ProgressBar cspbStar4;

  @NonNull
  public final ProgressBar cspbStar5;

  @NonNull
  public final LinearLayout reviewDataEmptyView;

  @NonNull
  public final RTextView reviewMoreView;

  @NonNull
  public final ConstraintLayout reviewParentView;

  @NonNull
  public final RecyclerView reviewRecyclerView;

  @NonNull
  public final TextView reviewTitleView;

  @NonNull
  public final RTextView sortView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvTypeHint;

  /**
   * A ConstraintLayout Guideline is a view in the tree, so findChildViewById resolves it like the
   * other children.
   */
  @NonNull
  public final Guideline verticalPercent50GuideView;

  /**
   * Private, so a binding exists only after bind has found every argument.
   */
  private ItemCommentHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout appraiseArea, @NonNull ProgressBar cspbStar1,
      @NonNull ProgressBar cspbStar2, @NonNull ProgressBar cspbStar3,
      @NonNull ProgressBar cspbStar4, @NonNull ProgressBar cspbStar5,
      @NonNull LinearLayout reviewDataEmptyView, @NonNull RTextView reviewMoreView,
      @NonNull ConstraintLayout reviewParentView, @NonNull RecyclerView reviewRecyclerView,
      @NonNull TextView reviewTitleView, @NonNull RTextView sortView, @NonNull TextView titleView,
      @NonNull TextView tvPoint, @NonNull TextView tvTypeHint,
      @NonNull Guideline verticalPercent50GuideView) {
    this.rootView = rootView;
    this.appraiseArea = appraiseArea;
    this.cspbStar1 = cspbStar1;
    this.cspbStar2 = cspbStar2;
    this.cspbStar3 = cspbStar3;
    this.cspbStar4 = cspbStar4;
    this.cspbStar5 = cspbStar5;
    this.reviewDataEmptyView = reviewDataEmptyView;
    this.reviewMoreView = reviewMoreView;
    this.reviewParentView = reviewParentView;
    this.reviewRecyclerView = reviewRecyclerView;
    this.reviewTitleView = reviewTitleView;
    this.sortView = sortView;
    this.titleView = titleView;
    this.tvPoint = tvPoint;
    this.tvTypeHint = tvTypeHint;
    this.verticalPercent50GuideView = verticalPercent50GuideView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attachment, so the root receives
   * no layout params from a container.
   */
  @NonNull
  public static ItemCommentHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own LinearLayout root
    // even when parent is given. Parent then only supplies layout params.
    View root = inflater.inflate(R.layout.item_comment_head, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides which id is reported when several are missing. For example, if
   * cspb_star2 and tv_point were both absent, the message would name cspb_star2.
   */
  @NonNull
  public static ItemCommentHeadBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Any null lookup jumps past the closing brace with id set to the failing id. Leaving this
    // block without returning therefore always means a child was missing.
    missingId: {
      id = R.id.appraise_area;
      ConstraintLayout appraiseArea = ViewBindings.findChildViewById(rootView, id);
      if (appraiseArea == null) {
        break missingId;
      }

      id = R.id.cspb_star1;
      ProgressBar cspbStar1 = ViewBindings.findChildViewById(rootView, id);
      if (cspbStar1 == null) {
        break missingId;
      }

      id = R.id.cspb_star2;
      ProgressBar cspbStar2 = ViewBindings.findChildViewById(rootView, id);
      if (cspbStar2 == null) {
        break missingId;
      }

      id = R.id.cspb_star3;
      ProgressBar cspbStar3 = ViewBindings.findChildViewById(rootView, id);
      if (cspbStar3 == null) {
        break missingId;
      }

      id = R.id.cspb_star4;
      ProgressBar cspbStar4 = ViewBindings.findChildViewById(rootView, id);
      if (cspbStar4 == null) {
        break missingId;
      }

      id = R.id.cspb_star5;
      ProgressBar cspbStar5 = ViewBindings.findChildViewById(rootView, id);
      if (cspbStar5 == null) {
        break missingId;
      }

      id = R.id.reviewDataEmptyView;
      LinearLayout reviewDataEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (reviewDataEmptyView == null) {
        break missingId;
      }

      id = R.id.reviewMoreView;
      RTextView reviewMoreView = ViewBindings.findChildViewById(rootView, id);
      if (reviewMoreView == null) {
        break missingId;
      }

      id = R.id.reviewParentView;
      ConstraintLayout reviewParentView = ViewBindings.findChildViewById(rootView, id);
      if (reviewParentView == null) {
        break missingId;
      }

      id = R.id.reviewRecyclerView;
      RecyclerView reviewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reviewRecyclerView == null) {
        break missingId;
      }

      id = R.id.reviewTitleView;
      TextView reviewTitleView = ViewBindings.findChildViewById(rootView, id);
      if (reviewTitleView == null) {
        break missingId;
      }

      id = R.id.sortView;
      RTextView sortView = ViewBindings.findChildViewById(rootView, id);
      if (sortView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_type_hint;
      TextView tvTypeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeHint == null) {
        break missingId;
      }

      id = R.id.verticalPercent50GuideView;
      Guideline verticalPercent50GuideView = ViewBindings.findChildViewById(rootView, id);
      if (verticalPercent50GuideView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null views.
      return new ItemCommentHeadBinding((LinearLayout) rootView, appraiseArea, cspbStar1, cspbStar2,
          cspbStar3, cspbStar4, cspbStar5, reviewDataEmptyView, reviewMoreView, reviewParentView,
          reviewRecyclerView, reviewTitleView, sortView, titleView, tvPoint, tvTypeHint,
          verticalPercent50GuideView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
