/*
 * Gives typed access to the children of the item_app_detail_archive_list layout, a
 * ConstraintLayout that holds three plain TextViews and four RTextViews. Either inflate overload
 * builds the layout and hands its root to bind. bind looks up each child by id and passes all
 * seven to the private constructor, so a binding exists only when every child is present with the
 * expected type. Callers then read the public final fields and getRoot, none of which change after
 * construction.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.ruffian.library.widget.RTextView;

public final class ItemAppDetailArchiveListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final RTextView downloadCountView;

  @NonNull
  public final RTextView downloadView;

  @NonNull
  public final RTextView replyCountView;

  @NonNull
  public final RTextView saveVersionView;

  @NonNull
  public final TextView titleView;

  /**
   * Private, so instances come only from bind after all seven lookups have succeeded.
   */
  private ItemAppDetailArchiveListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateView, @NonNull TextView descriptionView,
      @NonNull RTextView downloadCountView, @NonNull RTextView downloadView,
      @NonNull RTextView replyCountView, @NonNull RTextView saveVersionView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.dateView = dateView;
    this.descriptionView = descriptionView;
    this.downloadCountView = downloadCountView;
    this.downloadView = downloadView;
    this.replyCountView = replyCountView;
    this.saveVersionView = saveVersionView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppDetailArchiveListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppDetailArchiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the parent build LayoutParams for the
    // root, while attaching is left to the step below. parent may be null only when attachToParent
    // is false, because addView is called on it.
    View root = inflater.inflate(R.layout.item_app_detail_archive_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppDetailArchiveListBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the view that
    // failed. If dateView and titleView are both missing, dateView is reported because it is
    // checked first.
    missingId: {
      id = R.id.dateView;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.downloadCountView;
      RTextView downloadCountView = ViewBindings.findChildViewById(rootView, id);
      if (downloadCountView == null) {
        break missingId;
      }

      id = R.id.downloadView;
      RTextView downloadView = ViewBindings.findChildViewById(rootView, id);
      if (downloadView == null) {
        break missingId;
      }

      id = R.id.replyCountView;
      RTextView replyCountView = ViewBindings.findChildViewById(rootView, id);
      if (replyCountView == null) {
        break missingId;
      }

      id = R.id.saveVersionView;
      RTextView saveVersionView = ViewBindings.findChildViewById(rootView, id);
      if (saveVersionView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast assumes the given root is itself a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemAppDetailArchiveListBinding((ConstraintLayout) rootView, dateView,
          descriptionView, downloadCountView, downloadView, replyCountView, saveVersionView,
          titleView);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
