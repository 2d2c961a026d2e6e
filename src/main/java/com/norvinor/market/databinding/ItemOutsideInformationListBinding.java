/*
 * Binds the item_outside_information_list layout, whose ConstraintLayout root contains a cover
 * ImageView, three TextViews and a plain divider View. bind finds these five children by id in a
 * fixed order and builds the instance only when all are present. Otherwise it throws a
 * NullPointerException naming the first id not found.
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

public final class ItemOutsideInformationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView coverImageView;

  @NonNull
  public final TextView dateView;

  /**
   * Typed as a plain View, so any widget carrying that id is accepted.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView sourceView;

  @NonNull
  public final TextView titleView;

  private ItemOutsideInformationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView coverImageView, @NonNull TextView dateView, @NonNull View dividerView,
      @NonNull TextView sourceView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.coverImageView = coverImageView;
    this.dateView = dateView;
    this.dividerView = dividerView;
    this.sourceView = sourceView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root is inflated without container layout
   * parameters and returned detached.
   */
  @NonNull
  public static ItemOutsideInformationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutsideInformationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attaching is requested, the root is added to parent
    // below, and parent then must not be null.
    View root = inflater.inflate(R.layout.item_outside_information_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutsideInformationListBinding bind(@NonNull View rootView) {
    int id;
    // With all five ids present, control falls through to the constructor call. A missing
    // dividerView, for instance, exits with id equal to R.id.dividerView and skips sourceView and
    // titleView.
    missingId: {
      id = R.id.coverImageView;
      ImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.dateView;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.sourceView;
      TextView sourceView = ViewBindings.findChildViewById(rootView, id);
      if (sourceView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemOutsideInformationListBinding((ConstraintLayout) rootView, coverImageView,
          dateView, dividerView, sourceView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
