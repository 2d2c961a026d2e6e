/*
 * Binds the item_game_horizontal row, a ConstraintLayout root with cover and mask images, a
 * guideline, a group made of a layout, a text view and an image, a RecyclerView and a text view
 * named refreshIconView. Inflation always goes through bind. bind checks the eight children in a
 * fixed order and throws on the first one that is absent. A binding is only returned when every
 * field has been found. The class keeps no state beyond these final references, which callers read
 * to populate the row.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemGameHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView coverImageView;

  /**
   * guideEnd is a Guideline, a ConstraintLayout helper that is invisible at run time and only
   * gives other children a position to align to.
   */
  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final ShapeableImageView maskView;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final TextView moreTextView;

  @NonNull
  public final ImageView moreView;

  /**
   * findChildViewById searches the root's whole subtree, so this RecyclerView is found even if it
   * sits inside another child group.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView refreshIconView;

  private ItemGameHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView coverImageView, @NonNull Guideline guideEnd,
      @NonNull ShapeableImageView maskView, @NonNull LinearLayout moreLayout,
      @NonNull TextView moreTextView, @NonNull ImageView moreView,
      @NonNull RecyclerView recyclerView, @NonNull TextView refreshIconView) {
    this.rootView = rootView;
    this.coverImageView = coverImageView;
    this.guideEnd = guideEnd;
    this.maskView = maskView;
    this.moreLayout = moreLayout;
    this.moreTextView = moreTextView;
    this.moreView = moreView;
    this.recyclerView = recyclerView;
    this.refreshIconView = refreshIconView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here the parent supplies LayoutParams without the inflater attaching the view.
    // The root is added below only when asked, so attachToParent set to true with a null parent
    // throws on addView.
    View root = inflater.inflate(R.layout.item_game_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameHorizontalBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Lookups run in alphabetical field order, from coverImageView to refreshIconView. Each null
    // result leaves id on the constant just assigned and breaks past the return.
    missingId: {
      id = R.id.coverImageView;
      ShapeableImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.guideEnd;
      Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideEnd == null) {
        break missingId;
      }

      id = R.id.maskView;
      ShapeableImageView maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.moreLayout;
      LinearLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.moreTextView;
      TextView moreTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreTextView == null) {
        break missingId;
      }

      id = R.id.moreView;
      // The lookup's generic result is cast to the declared type on assignment. A view of an
      // unrelated class at this id throws ClassCastException rather than being treated as missing.
      ImageView moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshIconView;
      TextView refreshIconView = ViewBindings.findChildViewById(rootView, id);
      if (refreshIconView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // eight children were found.
      return new ItemGameHorizontalBinding((ConstraintLayout) rootView, coverImageView, guideEnd,
          maskView, moreLayout, moreTextView, moreView, recyclerView, refreshIconView);
    }
    // For example, if recyclerView is absent, id equals R.id.recyclerView here and the message
    // ends with its resource name. refreshIconView is never checked in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
