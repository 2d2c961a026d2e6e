/*
 * Holds typed references to the views of the item_comment_for_topic layout, so callers can reach
 * each one without their own lookups. Instances come only from bind, which both inflate overloads
 * call after inflating the layout. bind resolves all seventeen child views by id and passes them,
 * with the root, to the private constructor. If any required child is absent, no instance is made
 * and a NullPointerException names the first missing id. Every field is final and set once, so a
 * binding stays tied to the single view tree it was built from.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.norvinor.market.util.ui.widget.CheckOverSizeTextView;
import com.google.android.material.imageview.ShapeableImageView;
import com.ruffian.library.widget.RTextView;

public final class ItemCommentForTopicBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts the root it is given to
   * ConstraintLayout only after every child lookup succeeds, so a root of another type fails there
   * with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatarImageView;

  @NonNull
  public final CheckOverSizeTextView contentView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final RTextView dislikeCountView;

  @NonNull
  public final TextView expandView;

  @NonNull
  public final TextView floorView;

  @NonNull
  public final RecyclerView imageRecyclerView;

  @NonNull
  public final View landlordSplitView;

  @NonNull
  public final TextView landlordView;

  @NonNull
  public final RTextView likeCountView;

  @NonNull
  public final RecyclerView medalRecyclerView;

  @NonNull
  public final RTextView modelView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final RTextView replyCountView;

  @NonNull
  public final ConstraintLayout replyLayout;

  @NonNull
  public final RTextView replyListCountView;

  @NonNull
  public final RecyclerView replyRecyclerView;

  /**
   * Private, so instances are built only through bind, after each argument has been checked as
   * non-null.
   */
  private ItemCommentForTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatarImageView, @NonNull CheckOverSizeTextView contentView,
      @NonNull TextView dateView, @NonNull RTextView dislikeCountView, @NonNull TextView expandView,
      @NonNull TextView floorView, @NonNull RecyclerView imageRecyclerView,
      @NonNull View landlordSplitView, @NonNull TextView landlordView,
      @NonNull RTextView likeCountView, @NonNull RecyclerView medalRecyclerView,
      @NonNull RTextView modelView, @NonNull TextView nameView, @NonNull RTextView replyCountView,
      @NonNull ConstraintLayout replyLayout, @NonNull RTextView replyListCountView,
      @NonNull RecyclerView replyRecyclerView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.contentView = contentView;
    this.dateView = dateView;
    this.dislikeCountView = dislikeCountView;
    this.expandView = expandView;
    this.floorView = floorView;
    this.imageRecyclerView = imageRecyclerView;
    this.landlordSplitView = landlordSplitView;
    this.landlordView = landlordView;
    this.likeCountView = likeCountView;
    this.medalRecyclerView = medalRecyclerView;
    this.modelView = modelView;
    this.nameView = nameView;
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

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static ItemCommentForTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static ItemCommentForTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it. Forcing attachToRoot to false
    // makes inflate return the layout's own root rather than parent, which is the view bind must
    // receive.
    View root = inflater.inflate(R.layout.item_comment_for_topic, parent, false);
    if (attachToParent) {
      // Adding the view only after inflation keeps root as the layout's top view whether or not it
      // is attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each child in a fixed order and stops at the first one not found. For example, if both
   * dateView and nameView were absent, the exception would name dateView, because it is checked
   * earlier. ViewBindings.findChildViewById searches rootView's descendants by id.
   */
  @NonNull
  public static ItemCommentForTopicBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id still holding the failing id, so the throw
    // below runs only for a missing view. The return inside is reached only when all seventeen are
    // found.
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

      id = R.id.dislikeCountView;
      RTextView dislikeCountView = ViewBindings.findChildViewById(rootView, id);
      if (dislikeCountView == null) {
        break missingId;
      }

      id = R.id.expandView;
      TextView expandView = ViewBindings.findChildViewById(rootView, id);
      if (expandView == null) {
        break missingId;
      }

      id = R.id.floorView;
      TextView floorView = ViewBindings.findChildViewById(rootView, id);
      if (floorView == null) {
        break missingId;
      }

      id = R.id.imageRecyclerView;
      RecyclerView imageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageRecyclerView == null) {
        break missingId;
      }

      id = R.id.landlordSplitView;
      View landlordSplitView = ViewBindings.findChildViewById(rootView, id);
      if (landlordSplitView == null) {
        break missingId;
      }

      id = R.id.landlordView;
      TextView landlordView = ViewBindings.findChildViewById(rootView, id);
      if (landlordView == null) {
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

      id = R.id.modelView;
      RTextView modelView = ViewBindings.findChildViewById(rootView, id);
      if (modelView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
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

      id = R.id.replyRecyclerView;
      RecyclerView replyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (replyRecyclerView == null) {
        break missingId;
      }

      // Every constructor argument is non-null here, since each lookup above has passed its check.
      return new ItemCommentForTopicBinding((ConstraintLayout) rootView, avatarImageView,
          contentView, dateView, dislikeCountView, expandView, floorView, imageRecyclerView,
          landlordSplitView, landlordView, likeCountView, medalRecyclerView, modelView, nameView,
          replyCountView, replyLayout, replyListCountView, replyRecyclerView);
    }
    // getResourceName gives the full name in package:type/entry form, so the message shows the
    // id's resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
