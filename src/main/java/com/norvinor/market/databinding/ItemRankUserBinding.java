/*
 * Binds the item_rank_user layout: a ConstraintLayout root holding an avatar, name and count text,
 * a RecyclerView named medalRecyclerView, and a rank icon and rank text. The inflate overloads
 * create the tree and call bind. bind looks up the six ids in order and builds the binding only
 * when all are present; otherwise it throws, naming the first missing one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemRankUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatarView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final RecyclerView medalRecyclerView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ImageView numberIconView;

  @NonNull
  public final TextView numberTextView;

  private ItemRankUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatarView, @NonNull TextView countView,
      @NonNull RecyclerView medalRecyclerView, @NonNull TextView nameView,
      @NonNull ImageView numberIconView, @NonNull TextView numberTextView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.countView = countView;
    this.medalRecyclerView = medalRecyclerView;
    this.nameView = nameView;
    this.numberIconView = numberIconView;
    this.numberTextView = numberTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root is returned detached and without
    // parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false regardless of attachToParent, keeping the returned view the
    // layout's root. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_rank_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankUserBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null from any of the six lookups jumps past the constructor to the error path. Example:
    // with countView present but medalRecyclerView absent, id is R.id.medalRecyclerView at the
    // break, and the exception message carries its resource name.
    missingId: {
      id = R.id.avatarView;
      ShapeableImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.countView;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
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

      id = R.id.numberIconView;
      ImageView numberIconView = ViewBindings.findChildViewById(rootView, id);
      if (numberIconView == null) {
        break missingId;
      }

      id = R.id.numberTextView;
      TextView numberTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberTextView == null) {
        break missingId;
      }

      // Fields receive the found views unchanged; the cast assumes the root view is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ItemRankUserBinding((ConstraintLayout) rootView, avatarView, countView,
          medalRecyclerView, nameView, numberIconView, numberTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
