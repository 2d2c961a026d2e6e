/*
 * Wraps item_thematic_list_of_mine, a swipeable row. bind looks up twelve required descendants of
 * the ConstraintLayout root and stores each in a final field. They include a SwipeItemLayout,
 * left, right and delete LinearLayouts, an EdgeTransparentView and a plain shadow View. Both
 * inflate overloads end in bind, so a layout works with this binding only if every id below exists
 * with a compatible class. A missing id raises NullPointerException naming that id, and a present
 * id of the wrong class raises ClassCastException.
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

import com.norvinor.core.swipe.menu.SwipeItemLayout;
import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.customView.EdgeTransparentView;

public final class ItemThematicListOfMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverImageView;

  @NonNull
  public final TextView covertTipView;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final TextView leftFavoriteView;

  @NonNull
  public final TextView leftHeatDegreeView;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView rightStatusView;

  @NonNull
  public final EdgeTransparentView shadowLayout;

  /**
   * Typed as plain View, so any view class under shadowView satisfies the lookup.
   */
  @NonNull
  public final View shadowView;

  @NonNull
  public final TextView subjectTitle;

  /**
   * The swipe container is a descendant of rootView, not the root itself, since bind casts the
   * root to ConstraintLayout.
   */
  @NonNull
  public final SwipeItemLayout swipeLayout;

  private ItemThematicListOfMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView coverImageView, @NonNull TextView covertTipView,
      @NonNull LinearLayout deleteLayout, @NonNull TextView leftFavoriteView,
      @NonNull TextView leftHeatDegreeView, @NonNull LinearLayout leftLayout,
      @NonNull LinearLayout rightLayout, @NonNull TextView rightStatusView,
      @NonNull EdgeTransparentView shadowLayout, @NonNull View shadowView,
      @NonNull TextView subjectTitle, @NonNull SwipeItemLayout swipeLayout) {
    this.rootView = rootView;
    this.coverImageView = coverImageView;
    this.covertTipView = covertTipView;
    this.deleteLayout = deleteLayout;
    this.leftFavoriteView = leftFavoriteView;
    this.leftHeatDegreeView = leftHeatDegreeView;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.rightStatusView = rightStatusView;
    this.shadowLayout = shadowLayout;
    this.shadowView = shadowView;
    this.subjectTitle = subjectTitle;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThematicListOfMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller must add the returned row to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThematicListOfMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the optional addView afterward needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_thematic_list_of_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThematicListOfMineBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Checks run in id order from coverImageView to swipeLayout, and id is reassigned before every
    // lookup, so a break always carries the first missing one. For example, a layout lacking both
    // deleteLayout and shadowView fails on deleteLayout, the third check, and shadowView is never
    // looked up.
    missingId: {
      id = R.id.coverImageView;
      ImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.covertTipView;
      TextView covertTipView = ViewBindings.findChildViewById(rootView, id);
      if (covertTipView == null) {
        break missingId;
      }

      id = R.id.deleteLayout;
      LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.leftFavoriteView;
      TextView leftFavoriteView = ViewBindings.findChildViewById(rootView, id);
      if (leftFavoriteView == null) {
        break missingId;
      }

      id = R.id.leftHeatDegreeView;
      TextView leftHeatDegreeView = ViewBindings.findChildViewById(rootView, id);
      if (leftHeatDegreeView == null) {
        break missingId;
      }

      id = R.id.leftLayout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.rightStatusView;
      TextView rightStatusView = ViewBindings.findChildViewById(rootView, id);
      if (rightStatusView == null) {
        break missingId;
      }

      id = R.id.shadowLayout;
      // The EdgeTransparentView and SwipeItemLayout lookups need views of those classes or their
      // subclasses; any other class throws ClassCastException on assignment.
      EdgeTransparentView shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.subjectTitle;
      TextView subjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (subjectTitle == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeItemLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // All twelve checks have passed, so every argument is non-null, but the root cast still
      // throws if the layout root is not a ConstraintLayout.
      return new ItemThematicListOfMineBinding((ConstraintLayout) rootView, coverImageView,
          covertTipView, deleteLayout, leftFavoriteView, leftHeatDegreeView, leftLayout, rightLayout,
          rightStatusView, shadowLayout, shadowView, subjectTitle, swipeLayout);
    }
    // Reached only through a break, so id is one of the twelve ids above and resolves to its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
