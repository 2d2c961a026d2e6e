/*
 * Holds typed references to the fifteen child views of one game-comment list item plus its root.
 * inflate builds the layout and passes the root to bind, which looks up each child by id in field
 * order. bind stops at the first absent child and throws with its resource name; otherwise it
 * builds the binding, whose fields are final and set once.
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

import com.norvinor.core.widget.RatingBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.util.ui.widget.CheckOverSizeTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.ruffian.library.widget.RTextView;

/**
 * Field types are stricter than plain widgets here: the avatar is a ShapeableImageView, three
 * counters are RTextViews and a RatingBar is bound, so the inflated layout must use those classes
 * for these ids.
 */
public final class ItemCommentForGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatarImageView;

  @NonNull
  public final CheckOverSizeTextView contentView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final View divideForDetailView;

  @NonNull
  public final TextView expandView;

  @NonNull
  public final RecyclerView imageRecyclerView;

  /**
   * The layout id is iv_fine, so a missing view is reported under that name, not ivFine.
   */
  @NonNull
  public final ImageView ivFine;

  /**
   * likeCountView, replyCountView and replyListCountView are RTextView, so the layout must use
   * that class or a subclass for these ids, or bind throws ClassCastException.
   */
  @NonNull
  public final RTextView likeCountView;

  @NonNull
  public final RecyclerView medalRecyclerView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RTextView replyCountView;

  @NonNull
  public final ConstraintLayout replyLayout;

  @NonNull
  public final RTextView replyListCountView;

  @NonNull
  public final RecyclerView replyRecyclerView;

  private ItemCommentForGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatarImageView, @NonNull CheckOverSizeTextView contentView,
      @NonNull TextView dateView, @NonNull View divideForDetailView, @NonNull TextView expandView,
      @NonNull RecyclerView imageRecyclerView, @NonNull ImageView ivFine,
      @NonNull RTextView likeCountView, @NonNull RecyclerView medalRecyclerView,
      @NonNull TextView nameView, @NonNull RatingBar ratingBar, @NonNull RTextView replyCountView,
      @NonNull ConstraintLayout replyLayout, @NonNull RTextView replyListCountView,
      @NonNull RecyclerView replyRecyclerView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.contentView = contentView;
    this.dateView = dateView;
    this.divideForDetailView = divideForDetailView;
    this.expandView = expandView;
    this.imageRecyclerView = imageRecyclerView;
    this.ivFine = ivFine;
    this.likeCountView = likeCountView;
    this.medalRecyclerView = medalRecyclerView;
    this.nameView = nameView;
    this.ratingBar = ratingBar;
    this.replyCountView = replyCountView;
    this.replyLayout = replyLayout;
    this.replyListCountView = replyListCountView;
    this.replyRecyclerView = replyRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentForGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; when given, it also supplies the root's
   * layout params.
   */
  @NonNull
  public static ItemCommentForGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the item root. Passing true
    // would return the parent, which bind would then search and cast in place of the item.
    View root = inflater.inflate(R.layout.item_comment_for_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups start below rootView, so its own id never counts. A non-ViewGroup root finds no
   * children and fails on avatarImageView, the first lookup.
   */
  @NonNull
  public static ItemCommentForGameBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // break leaves this block and lands on the throw; control cannot fall through to it, because
    // the block ends in a return.
    missingId: {
      id = R.id.avatarImageView;
      ShapeableImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.contentView;
      CheckOverSizeTextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.dateView;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.divideForDetailView;
      View divideForDetailView = ViewBindings.findChildViewById(rootView, id);
      if (divideForDetailView == null) {
        break missingId;
      }

      id = R.id.expandView;
      TextView expandView = ViewBindings.findChildViewById(rootView, id);
      if (expandView == null) {
        break missingId;
      }

      id = R.id.imageRecyclerView;
      RecyclerView imageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageRecyclerView == null) {
        break missingId;
      }

      // For example, without this view the message ends with the resource name for iv_fine, and
      // ratingBar and the later ids are never checked.
      id = R.id.iv_fine;
      ImageView ivFine = ViewBindings.findChildViewById(rootView, id);
      if (ivFine == null) {
        break missingId;
      }

      id = R.id.likeCountView;
      RTextView likeCountView = ViewBindings.findChildViewById(rootView, id);
      if (likeCountView == null) {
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

      id = R.id.ratingBar;
      // This is the com.norvinor.core.widget RatingBar, not the platform one. An
      // android.widget.RatingBar under this id fails the cast.
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.replyCountView;
      RTextView replyCountView = ViewBindings.findChildViewById(rootView, id);
      if (replyCountView == null) {
        break missingId;
      }

      id = R.id.replyLayout;
      ConstraintLayout replyLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }

      id = R.id.replyListCountView;
      RTextView replyListCountView = ViewBindings.findChildViewById(rootView, id);
      if (replyListCountView == null) {
        break missingId;
      }

      // This is the final lookup; once it passes, all fifteen children are non-null for the
      // constructor.
      id = R.id.replyRecyclerView;
      RecyclerView replyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (replyRecyclerView == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after every child is found. A non-ConstraintLayout
      // root with all children present fails with ClassCastException, not the missing-view error.
      return new ItemCommentForGameBinding((ConstraintLayout) rootView, avatarImageView, contentView,
          dateView, divideForDetailView, expandView, imageRecyclerView, ivFine, likeCountView,
          medalRecyclerView, nameView, ratingBar, replyCountView, replyLayout, replyListCountView,
          replyRecyclerView);
    }
    // getResourceName yields package:type/entry, and an id unknown to these resources throws
    // Resources.NotFoundException instead of the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
