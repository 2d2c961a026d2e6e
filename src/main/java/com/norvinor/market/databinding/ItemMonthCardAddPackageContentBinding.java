/*
 * Holds the month card add package content row: a RelativeLayout root with count, hint and money
 * text views. inflate builds the layout and passes the root to bind. bind looks the three views up
 * in a fixed order and builds the binding only when all exist. The first view missing ends the
 * lookup with a NullPointerException that names its resource.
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

public final class ItemMonthCardAddPackageContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView moneyView;

  /**
   * The constructor is private, so bind is the only way in, and all three text fields are
   * non-null.
   */
  private ItemMonthCardAddPackageContentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView countView, @NonNull TextView hintView, @NonNull TextView moneyView) {
    this.rootView = rootView;
    this.countView = countView;
    this.hintView = hintView;
    this.moneyView = moneyView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonthCardAddPackageContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthCardAddPackageContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, and the root is attached afterwards if
    // requested. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_month_card_add_package_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthCardAddPackageContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.countView;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      // This lookup runs only if countView was found. The order decides which id is reported when
      // several views are missing.
      id = R.id.hintView;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.moneyView;
      TextView moneyView = ViewBindings.findChildViewById(rootView, id);
      if (moneyView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemMonthCardAddPackageContentBinding((RelativeLayout) rootView, countView,
          hintView, moneyView);
    }
    // The id is the one from the failed lookup, for example R.id.moneyView when only that view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
