/*
 * Holds references to the month card add package parent layout: a LinearLayout root with nine
 * required children. These are two linear containers, a relative layout for buying, an RvPagerView
 * for content, and five text views for hint, price, original price, saving and title. inflate
 * builds the layout and passes the root to bind. bind looks up the children one by one in a fixed
 * order. It constructs the binding only when every child is found, and otherwise throws a
 * NullPointerException naming the first missing id. Instances never change after they are built,
 * so callers can keep the view references for as long as the row lives.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.RvPagerView;

public final class ItemMonthCardAddPackageParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buyRecordView;

  @NonNull
  public final RelativeLayout buyView;

  @NonNull
  public final LinearLayout contentParentView;

  @NonNull
  public final RvPagerView contentView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView moneyView;

  @NonNull
  public final TextView originMoneyView;

  @NonNull
  public final TextView saveMoneyView;

  @NonNull
  public final TextView titleView;

  /**
   * The constructor is private, so only bind creates instances, after all nine lookups have
   * succeeded. Each field is therefore non-null.
   */
  private ItemMonthCardAddPackageParentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buyRecordView, @NonNull RelativeLayout buyView,
      @NonNull LinearLayout contentParentView, @NonNull RvPagerView contentView,
      @NonNull TextView hintView, @NonNull TextView moneyView, @NonNull TextView originMoneyView,
      @NonNull TextView saveMoneyView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.buyRecordView = buyRecordView;
    this.buyView = buyView;
    this.contentParentView = contentParentView;
    this.contentView = contentView;
    this.hintView = hintView;
    this.moneyView = moneyView;
    this.originMoneyView = originMoneyView;
    this.saveMoneyView = saveMoneyView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonthCardAddPackageParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthCardAddPackageParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout parameters, but it does not
    // attach the root. When attachToParent is true, the root is added by hand, and parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_month_card_add_package_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthCardAddPackageParentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups run in the order the fields are declared. The first null breaks out of this
    // block, so later views are never searched for.
    missingId: {
      id = R.id.buyRecordView;
      LinearLayout buyRecordView = ViewBindings.findChildViewById(rootView, id);
      if (buyRecordView == null) {
        break missingId;
      }

      id = R.id.buyView;
      RelativeLayout buyView = ViewBindings.findChildViewById(rootView, id);
      if (buyView == null) {
        break missingId;
      }

      id = R.id.contentParentView;
      LinearLayout contentParentView = ViewBindings.findChildViewById(rootView, id);
      if (contentParentView == null) {
        break missingId;
      }

      // contentView must resolve to an RvPagerView. If it does not, the generic lookup fails with
      // ClassCastException at this assignment rather than with the missing-view error.
      id = R.id.contentView;
      RvPagerView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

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

      id = R.id.originMoneyView;
      TextView originMoneyView = ViewBindings.findChildViewById(rootView, id);
      if (originMoneyView == null) {
        break missingId;
      }

      id = R.id.saveMoneyView;
      TextView saveMoneyView = ViewBindings.findChildViewById(rootView, id);
      if (saveMoneyView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException. This call is
      // reached only after all nine lookups succeed.
      return new ItemMonthCardAddPackageParentBinding((LinearLayout) rootView, buyRecordView, buyView,
          contentParentView, contentView, hintView, moneyView, originMoneyView, saveMoneyView,
          titleView);
    }
    // The id is the one from the lookup that failed. For example, if buyView is present but
    // contentParentView is absent, the message names R.id.contentParentView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
