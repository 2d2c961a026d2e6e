/*
 * Turns a layout whose root is an RConstraintLayout into one object holding two text views and a
 * ShapeableImageView. Both inflate overloads inflate the layout and pass the root to bind. bind
 * finds the children by id in turn and throws on the first one missing. Otherwise it returns an
 * object whose fields never change.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.ruffian.library.widget.RConstraintLayout;

public final class UserItemVipDefaultEquityListBinding implements ViewBinding {
  /**
   * getRoot returns this field with its RConstraintLayout type, so callers can use that class's
   * methods without casting.
   */
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final ShapeableImageView iconView;

  @NonNull
  public final TextView nameView;

  private UserItemVipDefaultEquityListBinding(@NonNull RConstraintLayout rootView,
      @NonNull TextView hintView, @NonNull ShapeableImageView iconView,
      @NonNull TextView nameView) {
    this.rootView = rootView;
    this.hintView = hintView;
    this.iconView = iconView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserItemVipDefaultEquityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserItemVipDefaultEquityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent for its layout params but not attached by the
    // inflater. addView attaches it afterwards, only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.user_item_vip_default_equity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserItemVipDefaultEquityListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // hintView, iconView and nameView are looked up in that order. If any is missing, id names
    // that view when the block is left.
    missingId: {
      id = R.id.hintView;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ShapeableImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // The root is cast to RConstraintLayout only after all three children are found. Any other
      // root type throws ClassCastException here.
      return new UserItemVipDefaultEquityListBinding((RConstraintLayout) rootView, hintView,
          iconView, nameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
