/*
 * Binds the handheld_item_category_tag_button layout: an RLinearLayout root with an ImageView,
 * arrowView, and an RTextView, buttonView, both required. Either inflate overload inflates the
 * layout and passes the root to bind. bind searches for arrowView and then buttonView, returns a
 * binding only when both are found, and otherwise throws with the resource name of the first
 * missing one.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class HandheldItemCategoryTagButtonBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final RTextView buttonView;

  private HandheldItemCategoryTagButtonBinding(@NonNull RLinearLayout rootView,
      @NonNull ImageView arrowView, @NonNull RTextView buttonView) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.buttonView = buttonView;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldItemCategoryTagButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldItemCategoryTagButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only provides layout params. A true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.handheld_item_category_tag_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldItemCategoryTagButtonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. A missing arrowView means buttonView is never searched and
    // the error names arrowView.
    missingId: {
      id = R.id.arrowView;
      ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.buttonView;
      RTextView buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      // The cast requires the layout root to be an RLinearLayout.
      return new HandheldItemCategoryTagButtonBinding((RLinearLayout) rootView, arrowView,
          buttonView);
    }
    // Reached only by a break; id holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
