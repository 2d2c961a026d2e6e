/*
 * Holds typed references to the views of the item_reply_list_of_mine layout, which has a
 * LinearLayout root. Its children are two CheckOverSizeTextView fields, a comment_top
 * RelativeLayout, the iconView and moreView images and a title TextView. inflate builds the tree
 * and hands it to bind, which resolves the six children in a fixed order. If a child is absent,
 * bind throws a NullPointerException naming the first missing id.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.norvinor.market.util.ui.widget.CheckOverSizeTextView;

public final class ItemReplyListOfMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names are camel-case forms of the layout ids, so comment_content becomes commentContent
   * and comment_top becomes commentTop.
   */
  @NonNull
  public final CheckOverSizeTextView commentContent;

  @NonNull
  public final RelativeLayout commentTop;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView moreView;

  @NonNull
  public final CheckOverSizeTextView replyContentView;

  @NonNull
  public final TextView titleView;

  /**
   * Private, so instances are built only by bind after all six views were found.
   */
  private ItemReplyListOfMineBinding(@NonNull LinearLayout rootView,
      @NonNull CheckOverSizeTextView commentContent, @NonNull RelativeLayout commentTop,
      @NonNull ImageView iconView, @NonNull ImageView moreView,
      @NonNull CheckOverSizeTextView replyContentView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.commentContent = commentContent;
    this.commentTop = commentTop;
    this.iconView = iconView;
    this.moreView = moreView;
    this.replyContentView = replyContentView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReplyListOfMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReplyListOfMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; when it is true, addView below attaches the
    // root, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_reply_list_of_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReplyListOfMineBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on break, it names the child that was missing.
    int id;
    // Lookups stop at the first null, so only one missing id is ever reported, even when several
    // are absent.
    missingId: {
      id = R.id.comment_content;
      CheckOverSizeTextView commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.comment_top;
      RelativeLayout commentTop = ViewBindings.findChildViewById(rootView, id);
      if (commentTop == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.moreView;
      ImageView moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.replyContentView;
      CheckOverSizeTextView replyContentView = ViewBindings.findChildViewById(rootView, id);
      if (replyContentView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ItemReplyListOfMineBinding((LinearLayout) rootView, commentContent, commentTop,
          iconView, moreView, replyContentView, titleView);
    }
    // getResourceName converts the id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
