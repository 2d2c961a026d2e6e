/*
 * Gives typed access to the item_app_detail_cheat_list layout: a ConstraintLayout root with an
 * avatar image, nick, title and status text, a status icon, a divider and three Guidelines. Either
 * inflate overload builds the layout and passes its root to bind. bind fetches all nine children
 * by id and then calls the private constructor, so a returned binding never has a null field. The
 * snake_case ids column_author, column_status and column_title map to the camelCase Guideline
 * fields.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemAppDetailCheatListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatarView;

  /**
   * Guidelines draw nothing and only act as anchors for other views' constraints inside the
   * ConstraintLayout.
   */
  @NonNull
  public final Guideline columnAuthor;

  @NonNull
  public final Guideline columnStatus;

  @NonNull
  public final Guideline columnTitle;

  /**
   * Typed as plain View, so any view class placed under this id passes the lookup.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView nickView;

  @NonNull
  public final ImageView statusIconView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView titleView;

  /**
   * Private; bind is the only caller and passes the nine children only after checking each one is
   * non-null.
   */
  private ItemAppDetailCheatListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatarView, @NonNull Guideline columnAuthor,
      @NonNull Guideline columnStatus, @NonNull Guideline columnTitle, @NonNull View dividerView,
      @NonNull TextView nickView, @NonNull ImageView statusIconView, @NonNull TextView statusView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.columnAuthor = columnAuthor;
    this.columnStatus = columnStatus;
    this.columnTitle = columnTitle;
    this.dividerView = dividerView;
    this.nickView = nickView;
    this.statusIconView = statusIconView;
    this.statusView = statusView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppDetailCheatListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppDetailCheatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to build LayoutParams. parent must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.item_app_detail_cheat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppDetailCheatListBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // Each step assigns id before its lookup, so a break leaves id pointing at the first missing
    // child, checked in the order avatarView through titleView.
    missingId: {
      id = R.id.avatarView;
      // The result type comes from the assignment target. A view of another class under this id
      // throws ClassCastException here rather than breaking out.
      ShapeableImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.column_author;
      Guideline columnAuthor = ViewBindings.findChildViewById(rootView, id);
      if (columnAuthor == null) {
        break missingId;
      }

      id = R.id.column_status;
      Guideline columnStatus = ViewBindings.findChildViewById(rootView, id);
      if (columnStatus == null) {
        break missingId;
      }

      id = R.id.column_title;
      Guideline columnTitle = ViewBindings.findChildViewById(rootView, id);
      if (columnTitle == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.nickView;
      TextView nickView = ViewBindings.findChildViewById(rootView, id);
      if (nickView == null) {
        break missingId;
      }

      id = R.id.statusIconView;
      ImageView statusIconView = ViewBindings.findChildViewById(rootView, id);
      if (statusIconView == null) {
        break missingId;
      }

      id = R.id.statusView;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout.
      return new ItemAppDetailCheatListBinding((ConstraintLayout) rootView, avatarView,
          columnAuthor, columnStatus, columnTitle, dividerView, nickView, statusIconView,
          statusView, titleView);
    }
    // Converts the failing int id to its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
