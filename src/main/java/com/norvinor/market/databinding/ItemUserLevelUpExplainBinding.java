/*
 * Binds the item_user_level_up_explain layout: a LinearLayout root with two TextViews,
 * positionView and titleView. inflate creates the layout unattached and delegates to bind, which
 * finds both children by id and refuses to build a binding if either is absent.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ItemUserLevelUpExplainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView positionView;

  @NonNull
  public final TextView titleView;

  /**
   * The constructor is private, so every instance comes from bind with both TextViews already
   * checked as non-null.
   */
  private ItemUserLevelUpExplainBinding(@NonNull LinearLayout rootView,
      @NonNull TextView positionView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.positionView = positionView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserLevelUpExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserLevelUpExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root for bind. The manual
    // addView below throws NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.item_user_level_up_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserLevelUpExplainBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that was not found.
    int id;
    // Example: when positionView is present but titleView is missing, id ends as R.id.titleView
    // and the exception names that view rather than the one that was found.
    missingId: {
      id = R.id.positionView;
      TextView positionView = ViewBindings.findChildViewById(rootView, id);
      if (positionView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout, matching the rootView field and
      // the getRoot return type.
      return new ItemUserLevelUpExplainBinding((LinearLayout) rootView, positionView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
