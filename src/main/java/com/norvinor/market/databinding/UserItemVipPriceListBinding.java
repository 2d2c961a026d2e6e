/*
 * Gives typed access to the six child views of one price-list item and its ConstraintLayout root.
 * inflate creates the layout from R.layout.user_item_vip_price_list and passes the root to bind,
 * which checks each child by id and builds the instance through the private constructor. A missing
 * child stops bind with a NullPointerException naming its id, so a returned binding always has
 * every field filled.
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
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.RView;

public final class UserItemVipPriceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RView backgroundView;

  @NonNull
  public final ImageView markBackgroundView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView priceUnitView;

  @NonNull
  public final TextView priceView;

  /**
   * The field is an RTextView from com.ruffian.library.widget rather than a plain TextView, so the
   * layout must use that class at R.id.tipView.
   */
  @NonNull
  public final RTextView tipView;

  private UserItemVipPriceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RView backgroundView, @NonNull ImageView markBackgroundView,
      @NonNull TextView nameView, @NonNull TextView priceUnitView, @NonNull TextView priceView,
      @NonNull RTextView tipView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.markBackgroundView = markBackgroundView;
    this.nameView = nameView;
    this.priceUnitView = priceUnitView;
    this.priceView = priceView;
    this.tipView = tipView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemVipPriceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemVipPriceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and addView does the attaching, so the returned
    // binding wraps the item root and not parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.user_item_vip_price_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemVipPriceListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Checks run from backgroundView to tipView. For example, with nameView absent, backgroundView
    // and markBackgroundView pass, id becomes R.id.nameView, and the block exits to the throw
    // without looking up priceUnitView.
    missingId: {
      id = R.id.backgroundView;
      RView backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.markBackgroundView;
      ImageView markBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (markBackgroundView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.priceUnitView;
      TextView priceUnitView = ViewBindings.findChildViewById(rootView, id);
      if (priceUnitView == null) {
        break missingId;
      }

      id = R.id.priceView;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.tipView;
      RTextView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. The three TextView fields accept any TextView
      // subclass the layout declares.
      return new UserItemVipPriceListBinding((ConstraintLayout) rootView, backgroundView,
          markBackgroundView, nameView, priceUnitView, priceView, tipView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
