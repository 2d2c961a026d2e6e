/*
 * Binds the VIP receive-address form layout to typed fields. The form holds a RelativeLayout root,
 * a scroll container, a goods summary with an icon, title and time, three text inputs, and a
 * submit button. inflate builds the tree detached, optionally adds it to a parent, and then calls
 * bind. bind looks up the ten children in a fixed order and stops at the first missing one.
 * Instances come only from bind, so every field is non-null, and each field refers to the same
 * view object as the layout.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.norvinor.market.handheld.ui.widget.TvNestedScrollView;
import com.google.android.material.imageview.ShapeableImageView;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public final class HandheldActivityVipReceiveAddressBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the inflated root to RelativeLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ShapeableImageView goodsIconView;

  @NonNull
  public final RConstraintLayout goodsInfoLayout;

  @NonNull
  public final TextView goodsTimeTv;

  @NonNull
  public final TextView goodsTitleTv;

  /**
   * receiveAddressEt, receiveNameEt and receivePhoneEt are the form's three editable inputs. This
   * class only holds references to them; it neither reads nor checks their text.
   */
  @NonNull
  public final EditText receiveAddressEt;

  @NonNull
  public final EditText receiveNameEt;

  @NonNull
  public final EditText receivePhoneEt;

  @NonNull
  public final TvNestedScrollView scrollView;

  @NonNull
  public final RTextView submitBtn;

  /**
   * Private, so instances are made only in bind after every lookup has succeeded.
   */
  private HandheldActivityVipReceiveAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ShapeableImageView goodsIconView,
      @NonNull RConstraintLayout goodsInfoLayout, @NonNull TextView goodsTimeTv,
      @NonNull TextView goodsTitleTv, @NonNull EditText receiveAddressEt,
      @NonNull EditText receiveNameEt, @NonNull EditText receivePhoneEt,
      @NonNull TvNestedScrollView scrollView, @NonNull RTextView submitBtn) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.goodsIconView = goodsIconView;
    this.goodsInfoLayout = goodsInfoLayout;
    this.goodsTimeTv = goodsTimeTv;
    this.goodsTitleTv = goodsTitleTv;
    this.receiveAddressEt = receiveAddressEt;
    this.receiveNameEt = receiveNameEt;
    this.receivePhoneEt = receivePhoneEt;
    this.scrollView = scrollView;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldActivityVipReceiveAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes wait until the caller adds the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldActivityVipReceiveAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root even when a parent is given. The
    // parent only shapes the root's layout params, and attaching is done on the next lines.
    View root = inflater.inflate(R.layout.handheld_activity_vip_receive_address, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldActivityVipReceiveAddressBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this order, and the first miss ends the block. For example, if
      // receiveNameEt and submitBtn are both absent, the exception names receiveNameEt, the
      // seventh check, and submitBtn, the tenth, is never examined.
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.goodsIconView;
      ShapeableImageView goodsIconView = ViewBindings.findChildViewById(rootView, id);
      if (goodsIconView == null) {
        break missingId;
      }

      id = R.id.goodsInfoLayout;
      RConstraintLayout goodsInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsInfoLayout == null) {
        break missingId;
      }

      id = R.id.goodsTimeTv;
      TextView goodsTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsTimeTv == null) {
        break missingId;
      }

      id = R.id.goodsTitleTv;
      TextView goodsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsTitleTv == null) {
        break missingId;
      }

      id = R.id.receiveAddressEt;
      EditText receiveAddressEt = ViewBindings.findChildViewById(rootView, id);
      if (receiveAddressEt == null) {
        break missingId;
      }

      id = R.id.receiveNameEt;
      EditText receiveNameEt = ViewBindings.findChildViewById(rootView, id);
      if (receiveNameEt == null) {
        break missingId;
      }

      id = R.id.receivePhoneEt;
      EditText receivePhoneEt = ViewBindings.findChildViewById(rootView, id);
      if (receivePhoneEt == null) {
        break missingId;
      }

      id = com.beizi.ad.R.id.scrollView;
      TvNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      RTextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // Runs only when all ten views were found. The cast fails with a ClassCastException if the
      // root is not a RelativeLayout.
      return new HandheldActivityVipReceiveAddressBinding((RelativeLayout) rootView, contentLayout,
          goodsIconView, goodsInfoLayout, goodsTimeTv, goodsTitleTv, receiveAddressEt,
          receiveNameEt, receivePhoneEt, scrollView, submitBtn);
    }
    // Converts the failing id to its package:id/entry name so the message identifies the view. The
    // resulting NullPointerException propagates out of inflate as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
