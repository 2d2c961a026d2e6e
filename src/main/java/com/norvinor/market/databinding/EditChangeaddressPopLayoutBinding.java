/*
 * Binds the edit_changeaddress_pop_layout view tree to typed fields. The tree holds two text
 * buttons, three title texts, two nested LinearLayouts and three WheelView pickers. inflate
 * creates the tree and forwards it to bind. bind looks up ten children in a fixed order and stops
 * at the first absent one, throwing with its resource name. The root is not looked up but reused
 * as lyMyinfoChangeaddress, so that field and getRoot() hold the same LinearLayout.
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

import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.wheelview.WheelView;

public final class EditChangeaddressPopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnMyinfoCancel;

  @NonNull
  public final TextView btnMyinfoSure;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final LinearLayout listTitle;

  /**
   * Same object as rootView. It is set from the root itself rather than from a child lookup.
   */
  @NonNull
  public final LinearLayout lyMyinfoChangeaddress;

  @NonNull
  public final LinearLayout lyMyinfoChangeaddressChild;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final WheelView wvAddressArea;

  @NonNull
  public final WheelView wvAddressCity;

  @NonNull
  public final WheelView wvAddressProvince;

  private EditChangeaddressPopLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnMyinfoCancel, @NonNull TextView btnMyinfoSure,
      @NonNull TextView firstText, @NonNull LinearLayout listTitle,
      @NonNull LinearLayout lyMyinfoChangeaddress, @NonNull LinearLayout lyMyinfoChangeaddressChild,
      @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull WheelView wvAddressArea,
      @NonNull WheelView wvAddressCity, @NonNull WheelView wvAddressProvince) {
    this.rootView = rootView;
    this.btnMyinfoCancel = btnMyinfoCancel;
    this.btnMyinfoSure = btnMyinfoSure;
    this.firstText = firstText;
    this.listTitle = listTitle;
    this.lyMyinfoChangeaddress = lyMyinfoChangeaddress;
    this.lyMyinfoChangeaddressChild = lyMyinfoChangeaddressChild;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.wvAddressArea = wvAddressArea;
    this.wvAddressCity = wvAddressCity;
    this.wvAddressProvince = wvAddressProvince;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditChangeaddressPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditChangeaddressPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the addView below controls attachment. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.edit_changeaddress_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditChangeaddressPopLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_myinfo_cancel;
      TextView btnMyinfoCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnMyinfoCancel == null) {
        break missingId;
      }

      id = R.id.btn_myinfo_sure;
      TextView btnMyinfoSure = ViewBindings.findChildViewById(rootView, id);
      if (btnMyinfoSure == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.list_title;
      LinearLayout listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's children and their subtrees, not
      // the root itself, so the root's own view is taken by casting. This step has no null check
      // and can fail only with a ClassCastException.
      LinearLayout lyMyinfoChangeaddress = (LinearLayout) rootView;

      // lyMyinfoChangeaddressChild is looked up after the root assignment. When it is missing, id
      // holds R.id.ly_myinfo_changeaddress_child, never an id for the root.
      id = R.id.ly_myinfo_changeaddress_child;
      LinearLayout lyMyinfoChangeaddressChild = ViewBindings.findChildViewById(rootView, id);
      if (lyMyinfoChangeaddressChild == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // The three wheels are looked up in the order area, city, province. If both area and
      // province are absent, the exception names only wv_address_area, because the block exits at
      // the first miss.
      id = R.id.wv_address_area;
      WheelView wvAddressArea = ViewBindings.findChildViewById(rootView, id);
      if (wvAddressArea == null) {
        break missingId;
      }

      id = R.id.wv_address_city;
      WheelView wvAddressCity = ViewBindings.findChildViewById(rootView, id);
      if (wvAddressCity == null) {
        break missingId;
      }

      id = R.id.wv_address_province;
      WheelView wvAddressProvince = ViewBindings.findChildViewById(rootView, id);
      if (wvAddressProvince == null) {
        break missingId;
      }

      // The root is cast to LinearLayout again here, giving the same reference as
      // lyMyinfoChangeaddress.
      return new EditChangeaddressPopLayoutBinding((LinearLayout) rootView, btnMyinfoCancel,
          btnMyinfoSure, firstText, listTitle, lyMyinfoChangeaddress, lyMyinfoChangeaddressChild,
          secondText, thirdText, wvAddressArea, wvAddressCity, wvAddressProvince);
    }
    // getResourceName turns the stored int id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
