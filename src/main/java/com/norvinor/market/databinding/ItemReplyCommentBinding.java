/*
 * Holds typed references to the views of the item_reply_comment layout, whose root is a
 * ConstraintLayout, so callers can reach the avatar, content, date, expand, image list, line,
 * medal list, mobile info and name views without repeated lookups. Both inflate overloads end in
 * bind, and bind can also wrap a root that was inflated elsewhere. bind resolves all nine child
 * views by id and builds the instance through the private constructor. Every field is final and
 * set once, so a binding stays tied to the single view tree it was built from.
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

public final class ItemReplyCommentBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows ViewBinding's return type to
   * ConstraintLayout.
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
  public final TextView expandView;

  @NonNull
  public final RecyclerView imageRecyclerView;

  @NonNull
  public final View lineView;

  @NonNull
  public final RecyclerView medalRecyclerView;

  @NonNull
  public final RTextView mobileInfoView;

  @NonNull
  public final TextView nameView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemReplyCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatarImageView, @NonNull CheckOverSizeTextView contentView,
      @NonNull TextView dateView, @NonNull TextView expandView,
      @NonNull RecyclerView imageRecyclerView, @NonNull View lineView,
      @NonNull RecyclerView medalRecyclerView, @NonNull RTextView mobileInfoView,
      @NonNull TextView nameView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.contentView = contentView;
    this.dateView = dateView;
    this.expandView = expandView;
    this.imageRecyclerView = imageRecyclerView;
    this.lineView = lineView;
    this.medalRecyclerView = medalRecyclerView;
    this.mobileInfoView = mobileInfoView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReplyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is never attached and gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReplyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent only lets it build layout params that
    // suit that parent. Attaching is done below, so a null parent combined with attachToParent
    // true fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_reply_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws while the root may already sit inside
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ItemReplyCommentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here before searching, so after a break it still holds the id of
    // the view that was not found.
    int id;
    // The checks run in this fixed order and stop at the first null; for example, if both dateView
    // and nameView are absent, the error names dateView.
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

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.medalRecyclerView;
      RecyclerView medalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (medalRecyclerView == null) {
        break missingId;
      }

      id = R.id.mobileInfoView;
      RTextView mobileInfoView = ViewBindings.findChildViewById(rootView, id);
      if (mobileInfoView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast requires the root to be a
      // ConstraintLayout; any other root type throws ClassCastException here.
      return new ItemReplyCommentBinding((ConstraintLayout) rootView, avatarImageView, contentView,
          dateView, expandView, imageRecyclerView, lineView, medalRecyclerView, mobileInfoView,
          nameView);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
