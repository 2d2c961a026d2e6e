/*
 * Binds the item_app_profile layout, whose root is a ConstraintLayout, to five typed fields.
 * Callers either inflate the layout, which then calls bind, or hand an inflated view to bind
 * directly. bind checks the five children in a fixed order and fails on the first one that is
 * absent. The fields are final and are set only by the private constructor after every check has
 * passed, so none of them is null.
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

public final class ItemAppProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView infoAgeArrow;

  /**
   * Typed as a plain View, so bind accepts a view of any class for this id.
   */
  @NonNull
  public final View infoVersionIconPlaceholderView;

  @NonNull
  public final ImageView infoVersionIconView;

  @NonNull
  public final TextView keyView;

  @NonNull
  public final TextView valueView;

  private ItemAppProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView infoAgeArrow, @NonNull View infoVersionIconPlaceholderView,
      @NonNull ImageView infoVersionIconView, @NonNull TextView keyView,
      @NonNull TextView valueView) {
    this.rootView = rootView;
    this.infoAgeArrow = infoAgeArrow;
    this.infoVersionIconPlaceholderView = infoVersionIconPlaceholderView;
    this.infoVersionIconView = infoVersionIconView;
    this.keyView = keyView;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppProfileBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Each step sets id before it searches, so a failed search leaves id naming that exact view.
    // For example, if keyView is absent, the three lookups before it succeed, id becomes
    // R.id.keyView, the message names keyView, and valueView is never searched.
    missingId: {
      id = R.id.infoAgeArrow;
      ImageView infoAgeArrow = ViewBindings.findChildViewById(rootView, id);
      if (infoAgeArrow == null) {
        break missingId;
      }

      id = R.id.infoVersionIconPlaceholderView;
      View infoVersionIconPlaceholderView = ViewBindings.findChildViewById(rootView, id);
      if (infoVersionIconPlaceholderView == null) {
        break missingId;
      }

      id = R.id.infoVersionIconView;
      ImageView infoVersionIconView = ViewBindings.findChildViewById(rootView, id);
      if (infoVersionIconView == null) {
        break missingId;
      }

      id = R.id.keyView;
      TextView keyView = ViewBindings.findChildViewById(rootView, id);
      if (keyView == null) {
        break missingId;
      }

      id = R.id.valueView;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemAppProfileBinding((ConstraintLayout) rootView, infoAgeArrow,
          infoVersionIconPlaceholderView, infoVersionIconView, keyView, valueView);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemAppProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a parent and is not attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_app_profile, parent, false);
    // Attached by hand after inflation, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
