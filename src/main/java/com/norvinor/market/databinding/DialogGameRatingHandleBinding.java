/*
 * Holds direct references to the eleven required child views of the dialog_game_rating_handle
 * layout, so callers reach them as fields instead of looking them up again. Both inflate overloads
 * build the view tree and pass its root to bind. bind finds each child by ID and builds the
 * binding only when every lookup succeeds. The fields and getRoot all point into that one inflated
 * tree, and nothing changes after construction.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class DialogGameRatingHandleBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; its type matches the cast applied to the root in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView agreeIconView;

  @NonNull
  public final TextView agreeTitleView;

  @NonNull
  public final ConstraintLayout badRatingView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final ImageView disagreeIconView;

  @NonNull
  public final TextView disagreeTitleView;

  @NonNull
  public final ConstraintLayout goodRatingView;

  @NonNull
  public final ShapeableImageView iconView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ImageView ratingView;

  @NonNull
  public final TextView tipView;

  /**
   * Private, so instances come only from bind, which has already found every argument. The
   * constructor just stores the references and checks nothing itself.
   */
  private DialogGameRatingHandleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView agreeIconView, @NonNull TextView agreeTitleView,
      @NonNull ConstraintLayout badRatingView, @NonNull TextView contentView,
      @NonNull ImageView disagreeIconView, @NonNull TextView disagreeTitleView,
      @NonNull ConstraintLayout goodRatingView, @NonNull ShapeableImageView iconView,
      @NonNull TextView nameView, @NonNull ImageView ratingView, @NonNull TextView tipView) {
    this.rootView = rootView;
    this.agreeIconView = agreeIconView;
    this.agreeTitleView = agreeTitleView;
    this.badRatingView = badRatingView;
    this.contentView = contentView;
    this.disagreeIconView = disagreeIconView;
    this.disagreeTitleView = disagreeTitleView;
    this.goodRatingView = goodRatingView;
    this.iconView = iconView;
    this.nameView = nameView;
    this.ratingView = ratingView;
    this.tipView = tipView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameRatingHandleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so placing getRoot() into a window or container
    // is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameRatingHandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use the parent for the root's
    // layout params without adding the root to it. Attaching is done separately below, so inflate
    // returns the layout's own root rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.dialog_game_rating_handle, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. parent must then be non-null, because addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameRatingHandleBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any lookup that returns null breaks out to the throw below, skipping the
    // constructor, so a binding is never built with a null view.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the ID that failed.
      // For example, if agreeIconView is found but agreeTitleView is not, id is
      // R.id.agreeTitleView when the throw runs.
      id = R.id.agreeIconView;
      // ViewBindings.findChildViewById searches the views beneath rootView and returns null when
      // none has this ID. Its result is assigned to the declared type, so a view of another class
      // under this ID fails with ClassCastException.
      ImageView agreeIconView = ViewBindings.findChildViewById(rootView, id);
      if (agreeIconView == null) {
        break missingId;
      }

      id = R.id.agreeTitleView;
      TextView agreeTitleView = ViewBindings.findChildViewById(rootView, id);
      if (agreeTitleView == null) {
        break missingId;
      }

      id = R.id.badRatingView;
      ConstraintLayout badRatingView = ViewBindings.findChildViewById(rootView, id);
      if (badRatingView == null) {
        break missingId;
      }

      id = R.id.contentView;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.disagreeIconView;
      ImageView disagreeIconView = ViewBindings.findChildViewById(rootView, id);
      if (disagreeIconView == null) {
        break missingId;
      }

      id = R.id.disagreeTitleView;
      TextView disagreeTitleView = ViewBindings.findChildViewById(rootView, id);
      if (disagreeTitleView == null) {
        break missingId;
      }

      id = R.id.goodRatingView;
      ConstraintLayout goodRatingView = ViewBindings.findChildViewById(rootView, id);
      if (goodRatingView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ShapeableImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.ratingView;
      ImageView ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      id = R.id.tipView;
      TextView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      // Requires the layout's root itself to be a ConstraintLayout; any other root class throws
      // ClassCastException here, after all children were found.
      return new DialogGameRatingHandleBinding((ConstraintLayout) rootView, agreeIconView,
          agreeTitleView, badRatingView, contentView, disagreeIconView, disagreeTitleView,
          goodRatingView, iconView, nameView, ratingView, tipView);
    }
    // getResourceName turns the failing ID into its full name, of the form package:type/entry, so
    // the exception message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
