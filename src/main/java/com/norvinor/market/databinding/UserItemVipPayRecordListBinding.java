/*
 * Holds typed references to the views of one payment-record row layout, so callers read fields
 * instead of looking views up by id. inflate builds the row from
 * R.layout.user_item_vip_pay_record_list and passes the root to bind, which finds each of the
 * thirteen child views and hands them, with the root, to the private constructor. bind is the only
 * way to create an instance, so every public field is set once and is non-null. A missing child
 * aborts with a NullPointerException naming it rather than returning a partial binding.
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

import com.norvinor.core.widget.MarqueeTextView;
import com.norvinor.gamebox.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.ruffian.library.widget.RConstraintLayout;

public final class UserItemVipPayRecordListBinding implements ViewBinding {
  /**
   * Root of the inflated row, handed out only through getRoot.
   */
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final LinearLayout iconParentView;

  @NonNull
  public final ShapeableImageView iconView;

  @NonNull
  public final TextView moneyUnitView;

  @NonNull
  public final TextView moneyView;

  @NonNull
  public final TextView orderIdTagView;

  @NonNull
  public final TextView orderIdView;

  @NonNull
  public final TextView payOrderIdTagView;

  @NonNull
  public final TextView payOrderIdView;

  @NonNull
  public final TextView payTimeTagView;

  @NonNull
  public final TextView payTimeView;

  @NonNull
  public final TextView payTypeTagView;

  @NonNull
  public final TextView payTypeView;

  /**
   * The field is a MarqueeTextView from com.norvinor.core.widget, so the view at R.id.titleView
   * must be that class or bind fails with a ClassCastException.
   */
  @NonNull
  public final MarqueeTextView titleView;

  /**
   * Reached only from bind, which has already null-checked every argument, so this just stores the
   * references.
   */
  private UserItemVipPayRecordListBinding(@NonNull RConstraintLayout rootView,
      @NonNull LinearLayout iconParentView, @NonNull ShapeableImageView iconView,
      @NonNull TextView moneyUnitView, @NonNull TextView moneyView,
      @NonNull TextView orderIdTagView, @NonNull TextView orderIdView,
      @NonNull TextView payOrderIdTagView, @NonNull TextView payOrderIdView,
      @NonNull TextView payTimeTagView, @NonNull TextView payTimeView,
      @NonNull TextView payTypeTagView, @NonNull TextView payTypeView,
      @NonNull MarqueeTextView titleView) {
    this.rootView = rootView;
    this.iconParentView = iconParentView;
    this.iconView = iconView;
    this.moneyUnitView = moneyUnitView;
    this.moneyView = moneyView;
    this.orderIdTagView = orderIdTagView;
    this.orderIdView = orderIdView;
    this.payOrderIdTagView = payOrderIdTagView;
    this.payOrderIdView = payOrderIdView;
    this.payTimeTagView = payTimeTagView;
    this.payTimeView = payTimeView;
    this.payTypeTagView = payTypeTagView;
    this.payTypeView = payTypeView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemVipPayRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemVipPayRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so LayoutInflater can build layout params that suit it, while
    // attachToRoot stays false. Attaching inside inflate would return parent instead of the row
    // root that bind needs, so attachment is done separately below.
    View root = inflater.inflate(R.layout.user_item_vip_pay_record_list, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in declaration order, so when several are missing only the first is
   * reported. Example: a layout without moneyView passes the first three checks, breaks with id =
   * R.id.moneyView, and the message ends with the resource name in package:id/moneyView form. A
   * view of the wrong class at an id throws a ClassCastException at its assignment instead of
   * breaking.
   */
  @NonNull
  public static UserItemVipPayRecordListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iconParentView;
      LinearLayout iconParentView = ViewBindings.findChildViewById(rootView, id);
      if (iconParentView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ShapeableImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.moneyUnitView;
      TextView moneyUnitView = ViewBindings.findChildViewById(rootView, id);
      if (moneyUnitView == null) {
        break missingId;
      }

      id = R.id.moneyView;
      TextView moneyView = ViewBindings.findChildViewById(rootView, id);
      if (moneyView == null) {
        break missingId;
      }

      id = R.id.orderIdTagView;
      TextView orderIdTagView = ViewBindings.findChildViewById(rootView, id);
      if (orderIdTagView == null) {
        break missingId;
      }

      id = R.id.orderIdView;
      TextView orderIdView = ViewBindings.findChildViewById(rootView, id);
      if (orderIdView == null) {
        break missingId;
      }

      id = R.id.payOrderIdTagView;
      TextView payOrderIdTagView = ViewBindings.findChildViewById(rootView, id);
      if (payOrderIdTagView == null) {
        break missingId;
      }

      id = R.id.payOrderIdView;
      TextView payOrderIdView = ViewBindings.findChildViewById(rootView, id);
      if (payOrderIdView == null) {
        break missingId;
      }

      id = R.id.payTimeTagView;
      TextView payTimeTagView = ViewBindings.findChildViewById(rootView, id);
      if (payTimeTagView == null) {
        break missingId;
      }

      id = R.id.payTimeView;
      TextView payTimeView = ViewBindings.findChildViewById(rootView, id);
      if (payTimeView == null) {
        break missingId;
      }

      id = R.id.payTypeTagView;
      TextView payTypeTagView = ViewBindings.findChildViewById(rootView, id);
      if (payTypeTagView == null) {
        break missingId;
      }

      id = R.id.payTypeView;
      TextView payTypeView = ViewBindings.findChildViewById(rootView, id);
      if (payTypeView == null) {
        break missingId;
      }

      id = R.id.titleView;
      MarqueeTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires an RConstraintLayout root, so any other root type fails here, after
      // every child was found.
      return new UserItemVipPayRecordListBinding((RConstraintLayout) rootView, iconParentView,
          iconView, moneyUnitView, moneyView, orderIdTagView, orderIdView, payOrderIdTagView,
          payOrderIdView, payTimeTagView, payTimeView, payTypeTagView, payTypeView, titleView);
    }
    // Reached only through a break, so id holds the missing child's id, which getResourceName
    // turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
