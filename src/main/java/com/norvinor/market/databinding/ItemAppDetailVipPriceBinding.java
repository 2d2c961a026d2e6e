/*
 * Binds a price row with a plain View used as background and two TextView columns under a
 * ConstraintLayout root. bind must find all three children before anything is constructed, so a
 * caller gets either a binding with every field non-null or an exception.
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

public final class ItemAppDetailVipPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final TextView columnView1;

  @NonNull
  public final TextView columnView2;

  private ItemAppDetailVipPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull TextView columnView1, @NonNull TextView columnView2) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.columnView1 = columnView1;
    this.columnView2 = columnView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppDetailVipPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppDetailVipPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_app_detail_vip_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppDetailVipPriceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.backgroundView;
      // backgroundView is typed as plain View, so any widget with this id satisfies the lookup;
      // the two columns must be TextViews, and another widget type there surfaces as a
      // ClassCastException at the assignment, not as the missing-view error.
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.columnView1;
      TextView columnView1 = ViewBindings.findChildViewById(rootView, id);
      if (columnView1 == null) {
        break missingId;
      }

      id = R.id.columnView2;
      TextView columnView2 = ViewBindings.findChildViewById(rootView, id);
      if (columnView2 == null) {
        break missingId;
      }

      return new ItemAppDetailVipPriceBinding((ConstraintLayout) rootView, backgroundView,
          columnView1, columnView2);
    }
    // id holds whichever lookup ran last before the break, for example columnView2 when the first
    // two children were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
