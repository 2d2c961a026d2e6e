/*
 * Binds the item_reply_preview_list layout, whose ConstraintLayout root carries a single required
 * CheckOverSizeTextView. With only one child to find, bind checks it directly instead of using a
 * labeled block. If the child is absent, bind throws before the binding is built.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.norvinor.market.util.ui.widget.CheckOverSizeTextView;

public final class ItemReplyPreviewListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckOverSizeTextView replyContentView;

  private ItemReplyPreviewListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckOverSizeTextView replyContentView) {
    this.rootView = rootView;
    this.replyContentView = replyContentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReplyPreviewListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReplyPreviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_reply_preview_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReplyPreviewListBinding bind(@NonNull View rootView) {
    int id;
    // Only one id is looked up, so there is no need to track which lookup failed.
    id = R.id.replyContentView;
    CheckOverSizeTextView replyContentView = ViewBindings.findChildViewById(rootView, id);
    if (replyContentView == null) {
        // Absence of the single child fails fast, reporting its resource name instead of returning
        // a binding with a null field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
    return new ItemReplyPreviewListBinding((ConstraintLayout) rootView, replyContentView);
  }
}
