/*
 * Keeps typed references to the views of the user_fragment_vip_equity_address layout, a
 * FrameLayout root with ten required child views. Three of those children are REditText inputs,
 * and the rest include text views, a goods image, a ProgressBar and containers. Both inflate
 * overloads inflate the layout and pass the root to bind. bind looks up each view by ID in
 * declaration order and either builds the binding or throws a NullPointerException naming the
 * first ID it cannot find.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.ruffian.library.widget.REditText;

/**
 * A binding can be created only through bind, so every field refers to a view in one inflated
 * tree. The fields are final and are never reassigned.
 */
public final class UserFragmentVipEquityAddressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final REditText addressEditView;

  @NonNull
  public final ShapeableImageView goodsIconView;

  @NonNull
  public final ConstraintLayout goodsLayout;

  @NonNull
  public final TextView goodsNameView;

  @NonNull
  public final REditText mobileEditView;

  @NonNull
  public final REditText nameEditView;

  @NonNull
  public final TextView orderTimeView;

  @NonNull
  public final FrameLayout postLayout;

  @NonNull
  public final ProgressBar postView;

  /**
   * shadowView is declared as a plain View, so its lookup accepts any view class carrying that ID.
   */
  @NonNull
  public final View shadowView;

  /**
   * The constructor is private and is called only from bind once all ten lookups have returned
   * non-null views.
   */
  private UserFragmentVipEquityAddressBinding(@NonNull FrameLayout rootView,
      @NonNull REditText addressEditView, @NonNull ShapeableImageView goodsIconView,
      @NonNull ConstraintLayout goodsLayout, @NonNull TextView goodsNameView,
      @NonNull REditText mobileEditView, @NonNull REditText nameEditView,
      @NonNull TextView orderTimeView, @NonNull FrameLayout postLayout,
      @NonNull ProgressBar postView, @NonNull View shadowView) {
    this.rootView = rootView;
    this.addressEditView = addressEditView;
    this.goodsIconView = goodsIconView;
    this.goodsLayout = goodsLayout;
    this.goodsNameView = goodsNameView;
    this.mobileEditView = mobileEditView;
    this.nameEditView = nameEditView;
    this.orderTimeView = orderTimeView;
    this.postLayout = postLayout;
    this.postView = postView;
    this.shadowView = shadowView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFragmentVipEquityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Since no parent is given, the layout_ attributes on the layout's root element are not turned
    // into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentVipEquityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the LayoutParams type, while attaching is left to the following check.
    View root = inflater.inflate(R.layout.user_fragment_vip_equity_address, parent, false);
    // If attachToParent is true with a null parent, addView throws a NullPointerException. The
    // binding is then never created.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentVipEquityAddressBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // The labeled block sends any failed lookup to the shared throw while id still holds the
    // failing ID. The check order decides which ID is reported. For example, if both nameEditView
    // and postView are missing, nameEditView is named.
    missingId: {
      id = R.id.addressEditView;
      // If a view has this ID but is not an REditText, the assignment fails with a
      // ClassCastException rather than being treated as missing.
      REditText addressEditView = ViewBindings.findChildViewById(rootView, id);
      if (addressEditView == null) {
        break missingId;
      }

      id = R.id.goodsIconView;
      ShapeableImageView goodsIconView = ViewBindings.findChildViewById(rootView, id);
      if (goodsIconView == null) {
        break missingId;
      }

      id = R.id.goodsLayout;
      ConstraintLayout goodsLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsLayout == null) {
        break missingId;
      }

      id = R.id.goodsNameView;
      TextView goodsNameView = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameView == null) {
        break missingId;
      }

      id = R.id.mobileEditView;
      REditText mobileEditView = ViewBindings.findChildViewById(rootView, id);
      if (mobileEditView == null) {
        break missingId;
      }

      id = R.id.nameEditView;
      REditText nameEditView = ViewBindings.findChildViewById(rootView, id);
      if (nameEditView == null) {
        break missingId;
      }

      id = R.id.orderTimeView;
      TextView orderTimeView = ViewBindings.findChildViewById(rootView, id);
      if (orderTimeView == null) {
        break missingId;
      }

      id = R.id.postLayout;
      FrameLayout postLayout = ViewBindings.findChildViewById(rootView, id);
      if (postLayout == null) {
        break missingId;
      }

      id = R.id.postView;
      ProgressBar postView = ViewBindings.findChildViewById(rootView, id);
      if (postView == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      // This line is reached only when all ten views are present. The cast throws a
      // ClassCastException if the root is not a FrameLayout.
      return new UserFragmentVipEquityAddressBinding((FrameLayout) rootView, addressEditView,
          goodsIconView, goodsLayout, goodsNameView, mobileEditView, nameEditView, orderTimeView,
          postLayout, postView, shadowView);
    }
    // The message uses the full resource name of the failing ID, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
