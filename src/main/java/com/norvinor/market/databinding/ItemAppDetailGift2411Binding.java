/*
 * Gives typed access to the item_app_detail_gift_2411 layout: a ConstraintLayout root holding a
 * gift icon, title and content text, two RelativeLayouts, a surplus label and two ProgressBar
 * views. The inflate overloads create the layout and hand the root to bind. bind fetches all eight
 * children by id, stops at the first missing one, and otherwise calls the private constructor. Ids
 * written in snake_case, such as btn_collect and rl_surplus, become camelCase fields.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;

/**
 * Typed references for item_app_detail_gift_2411. btnCollect and surplusView both use the
 * ProgressBar class from com.norvinor.core.widget, and the import decides which class the lookups
 * expect.
 */
public final class ItemAppDetailGift2411Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view under btn_collect must be an instance of this field's type, or the lookup's cast
   * throws ClassCastException.
   */
  @NonNull
  public final ProgressBar btnCollect;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final ImageView icGift;

  @NonNull
  public final RelativeLayout rlSurplus;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView surplusTextView;

  @NonNull
  public final ProgressBar surplusView;

  @NonNull
  public final TextView titleView;

  /**
   * Private, so every instance comes from bind with all eight views already found.
   */
  private ItemAppDetailGift2411Binding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar btnCollect, @NonNull TextView contentView, @NonNull ImageView icGift,
      @NonNull RelativeLayout rlSurplus, @NonNull RelativeLayout rlTitle,
      @NonNull TextView surplusTextView, @NonNull ProgressBar surplusView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.btnCollect = btnCollect;
    this.contentView = contentView;
    this.icGift = icGift;
    this.rlSurplus = rlSurplus;
    this.rlTitle = rlTitle;
    this.surplusTextView = surplusTextView;
    this.surplusView = surplusView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppDetailGift2411Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppDetailGift2411Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it build LayoutParams without attaching. A true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_app_detail_gift_2411, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppDetailGift2411Binding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the first id that was
    // not found, e.g. ic_gift when btn_collect and contentView exist but ic_gift does not.
    missingId: {
      id = R.id.btn_collect;
      ProgressBar btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.contentView;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.ic_gift;
      ImageView icGift = ViewBindings.findChildViewById(rootView, id);
      if (icGift == null) {
        break missingId;
      }

      id = R.id.rl_surplus;
      RelativeLayout rlSurplus = ViewBindings.findChildViewById(rootView, id);
      if (rlSurplus == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.surplusTextView;
      TextView surplusTextView = ViewBindings.findChildViewById(rootView, id);
      if (surplusTextView == null) {
        break missingId;
      }

      id = R.id.surplusView;
      ProgressBar surplusView = ViewBindings.findChildViewById(rootView, id);
      if (surplusView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout.
      return new ItemAppDetailGift2411Binding((ConstraintLayout) rootView, btnCollect, contentView,
          icGift, rlSurplus, rlTitle, surplusTextView, surplusView, titleView);
    }
    // The resource name of the failing id goes into the message instead of its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
