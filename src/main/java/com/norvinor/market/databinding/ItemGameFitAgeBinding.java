/*
 * Wraps the item_game_fit_age layout, a RelativeLayout root holding three text views and a view
 * named line1. Both inflate overloads build the layout and pass its root to bind. bind finds each
 * child by id and stops at the first one that is absent, reporting it by resource name. Otherwise
 * it returns a holder of final references that callers use to fill the row.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ItemGameFitAgeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ageNameView;

  @NonNull
  public final TextView ageView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final View line1;

  private ItemGameFitAgeBinding(@NonNull RelativeLayout rootView, @NonNull TextView ageNameView,
      @NonNull TextView ageView, @NonNull TextView descriptionView, @NonNull View line1) {
    this.rootView = rootView;
    this.ageNameView = ageNameView;
    this.ageView = ageView;
    this.descriptionView = descriptionView;
    this.line1 = line1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameFitAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false so the parent only supplies layout parameters, and this method
   * attaches the root itself. When attachToParent is true the parent must not be null, or addView
   * throws.
   */
  @NonNull
  public static ItemGameFitAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_fit_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameFitAgeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // The lookups run in field order: ageNameView, ageView, descriptionView, line1. The first null
    // jumps past the return with id still set to that view's constant.
    missingId: {
      id = R.id.ageNameView;
      TextView ageNameView = ViewBindings.findChildViewById(rootView, id);
      if (ageNameView == null) {
        break missingId;
      }

      id = R.id.ageView;
      TextView ageView = ViewBindings.findChildViewById(rootView, id);
      if (ageView == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      // Unlike the three lookups above, this id constant comes from a different R class. The
      // lookup only succeeds if that constant equals the id line1 has in this layout.
      id = com.beizi.ad.R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout and throws ClassCastException otherwise,
      // even when all four children were found.
      return new ItemGameFitAgeBinding((RelativeLayout) rootView, ageNameView, ageView,
          descriptionView, line1);
    }
    // For example, if descriptionView is absent, id equals R.id.descriptionView here, the message
    // ends with that id's package:id/name string, and line1 is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
