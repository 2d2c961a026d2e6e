/*
 * Gives typed access to the item_rank_subject layout: a ConstraintLayout root with two
 * ShapeableImageViews, an RTextView, an ImageView and three TextViews. Construction goes through
 * inflate or bind. bind resolves all seven ids in a fixed order and calls the private constructor
 * only when each lookup succeeds, so every public field is non-null on a returned binding.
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
import com.ruffian.library.widget.RTextView;

public final class ItemRankSubjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatarView;

  @NonNull
  public final ShapeableImageView coverView;

  @NonNull
  public final RTextView hotView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ImageView numberIconView;

  @NonNull
  public final TextView numberTextView;

  @NonNull
  public final TextView titleView;

  private ItemRankSubjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatarView, @NonNull ShapeableImageView coverView,
      @NonNull RTextView hotView, @NonNull TextView nameView, @NonNull ImageView numberIconView,
      @NonNull TextView numberTextView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.coverView = coverView;
    this.hotView = hotView;
    this.nameView = nameView;
    this.numberIconView = numberIconView;
    this.numberTextView = numberTextView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated root itself, which bind needs.
    // Attaching, when requested, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rank_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankSubjectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // All seven lookups share one exit: any null breaks here with id left at that view's id.
    // Example: if hotView and titleView are both absent, the checks for avatarView and coverView
    // pass, the hotView lookup breaks, and the message names hotView; titleView is never reached.
    missingId: {
      id = R.id.avatarView;
      ShapeableImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.coverView;
      ShapeableImageView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.hotView;
      RTextView hotView = ViewBindings.findChildViewById(rootView, id);
      if (hotView == null) {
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

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Constructor arguments follow the same order as the lookups, and the cast requires the root
      // to be a ConstraintLayout.
      return new ItemRankSubjectBinding((ConstraintLayout) rootView, avatarView, coverView,
          hotView, nameView, numberIconView, numberTextView, titleView);
    }
    // getResourceName maps the failed id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
