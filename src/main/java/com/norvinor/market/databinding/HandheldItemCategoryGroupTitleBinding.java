/*
 * Binds the handheld_item_category_group_title layout: an RLinearLayout root with two required
 * TextView children, typeCountView and typeNameView. Both inflate overloads produce a detached or
 * attached root view and delegate to bind. bind finds typeCountView first, then typeNameView, and
 * constructs the binding only when both exist; otherwise it throws naming the first id not found.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.ruffian.library.widget.RLinearLayout;

public final class HandheldItemCategoryGroupTitleBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final TextView typeCountView;

  @NonNull
  public final TextView typeNameView;

  private HandheldItemCategoryGroupTitleBinding(@NonNull RLinearLayout rootView,
      @NonNull TextView typeCountView, @NonNull TextView typeNameView) {
    this.rootView = rootView;
    this.typeCountView = typeCountView;
    this.typeNameView = typeNameView;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldItemCategoryGroupTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldItemCategoryGroupTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. Attaching is done explicitly below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.handheld_item_category_group_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldItemCategoryGroupTitleBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a null result from either lookup breaks out to the throw. Only when both
    // views are found does control reach the return.
    missingId: {
      id = R.id.typeCountView;
      TextView typeCountView = ViewBindings.findChildViewById(rootView, id);
      if (typeCountView == null) {
        break missingId;
      }

      id = R.id.typeNameView;
      TextView typeNameView = ViewBindings.findChildViewById(rootView, id);
      if (typeNameView == null) {
        break missingId;
      }

      // The cast requires the root to be an RLinearLayout, or it throws ClassCastException.
      return new HandheldItemCategoryGroupTitleBinding((RLinearLayout) rootView, typeCountView,
          typeNameView);
    }
    // id still holds the last searched id, so the message names the missing view, for example
    // typeNameView when only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
