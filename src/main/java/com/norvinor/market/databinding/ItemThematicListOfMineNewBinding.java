/*
 * Binds the item_thematic_list_of_mine_new layout to typed fields, so callers reach its thirteen
 * child views without repeated lookups. Callers either inflate the layout, which hands the new
 * tree to bind, or pass an already inflated root to bind directly. bind finds every child by id
 * under the root and builds the object only when all are found. Otherwise it throws with the
 * resource name of the first id it could not find. The fields are final and refer to views in that
 * one tree.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.ruffian.library.widget.RTextView;

public final class ItemThematicListOfMineNewBinding implements ViewBinding {
  /**
   * The layout's top view, cast to RelativeLayout in bind without a type check, so a root of
   * another class makes that cast throw ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clImage;

  @NonNull
  public final ImageView coverImageView;

  @NonNull
  public final TextView covertTipView;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final TextView favoriteView;

  @NonNull
  public final TextView hitDegreeView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final FrameLayout otherLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final RTextView rightStatusView;

  @NonNull
  public final TextView subjectTitle;

  /**
   * Private, so instances come only from bind, which passes a view here only after its lookup
   * returned non-null.
   */
  private ItemThematicListOfMineNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clImage, @NonNull ImageView coverImageView,
      @NonNull TextView covertTipView, @NonNull LinearLayout deleteLayout,
      @NonNull TextView favoriteView, @NonNull TextView hitDegreeView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivStatus, @NonNull LinearLayout leftLayout,
      @NonNull FrameLayout otherLayout, @NonNull LinearLayout rightLayout,
      @NonNull RTextView rightStatusView, @NonNull TextView subjectTitle) {
    this.rootView = rootView;
    this.clImage = clImage;
    this.coverImageView = coverImageView;
    this.covertTipView = covertTipView;
    this.deleteLayout = deleteLayout;
    this.favoriteView = favoriteView;
    this.hitDegreeView = hitDegreeView;
    this.ivDelete = ivDelete;
    this.ivStatus = ivStatus;
    this.leftLayout = leftLayout;
    this.otherLayout = otherLayout;
    this.rightLayout = rightLayout;
    this.rightStatusView = rightStatusView;
    this.subjectTitle = subjectTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater gives the root no LayoutParams, so the root's layout_* attributes
   * from the XML have no effect until a caller adds it to a container.
   */
  @NonNull
  public static ItemThematicListOfMineNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThematicListOfMineNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams for the root that suit the parent's
    // type. Passing false stops the inflater from attaching it, because attaching is done
    // separately just below.
    View root = inflater.inflate(R.layout.item_thematic_list_of_mine_new, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a child is missing, the exception comes after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemThematicListOfMineNewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A labelled block: each failed lookup breaks out with id still holding the id that was not
    // found. For example, if cl_image is found but coverImageView is not, id is left at
    // R.id.coverImageView and the message names that resource.
    missingId: {
      id = R.id.cl_image;
      ConstraintLayout clImage = ViewBindings.findChildViewById(rootView, id);
      if (clImage == null) {
        break missingId;
      }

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

      id = R.id.favoriteView;
      TextView favoriteView = ViewBindings.findChildViewById(rootView, id);
      if (favoriteView == null) {
        break missingId;
      }

      id = R.id.hitDegreeView;
      TextView hitDegreeView = ViewBindings.findChildViewById(rootView, id);
      if (hitDegreeView == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.leftLayout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.otherLayout;
      FrameLayout otherLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherLayout == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.rightStatusView;
      RTextView rightStatusView = ViewBindings.findChildViewById(rootView, id);
      if (rightStatusView == null) {
        break missingId;
      }

      id = R.id.subjectTitle;
      TextView subjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (subjectTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed.
      return new ItemThematicListOfMineNewBinding((RelativeLayout) rootView, clImage, coverImageView,
          covertTipView, deleteLayout, favoriteView, hitDegreeView, ivDelete, ivStatus, leftLayout,
          otherLayout, rightLayout, rightStatusView, subjectTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
