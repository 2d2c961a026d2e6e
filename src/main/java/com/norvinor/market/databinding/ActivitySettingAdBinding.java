/*
 * Binds the ad-settings layout to typed views. inflate turns the layout resource into a view tree
 * and hands its root to bind. bind fetches seven children by id: three custom SwitchView toggles,
 * a RelativeLayout, an ImageView, a LinearLayout and a NestedScrollView. It returns them with the
 * root in one holder only when all are present, so no field is ever null.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.customView.SwitchView;

/**
 * Holds view references only; every field is final and set once, so a fresh inflation needs a
 * fresh binding.
 */
public final class ActivitySettingAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnBusinessAdvert;

  /**
   * SwitchView is the app's own widget, so the layout must declare that class for the three cb_
   * ids; any other view class under the id throws ClassCastException in bind.
   */
  @NonNull
  public final SwitchView cbDefaultNoVolume;

  @NonNull
  public final SwitchView cbNoticeDialog;

  @NonNull
  public final SwitchView cbPersonalizationAd;

  @NonNull
  public final ImageView ivBusinessAdvertArrow;

  @NonNull
  public final LinearLayout llAd;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Argument order mirrors the lookups in bind, and the three SwitchView parameters sit side by
   * side, so swapping two of them in that call still compiles but wires a toggle to the wrong
   * field.
   */
  private ActivitySettingAdBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnBusinessAdvert, @NonNull SwitchView cbDefaultNoVolume,
      @NonNull SwitchView cbNoticeDialog, @NonNull SwitchView cbPersonalizationAd,
      @NonNull ImageView ivBusinessAdvertArrow, @NonNull LinearLayout llAd,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.btnBusinessAdvert = btnBusinessAdvert;
    this.cbDefaultNoVolume = cbDefaultNoVolume;
    this.cbNoticeDialog = cbNoticeDialog;
    this.cbPersonalizationAd = cbPersonalizationAd;
    this.ivBusinessAdvertArrow = ivBusinessAdvertArrow;
    this.llAd = llAd;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout params from, so the root
    // element's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the layout's own root, which
    // bind requires; parent still shapes its layout params.
    View root = inflater.inflate(R.layout.activity_setting_ad, parent, false);
    if (attachToParent) {
      // Only here is parent dereferenced, so it must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingAdBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_business_advert;
      RelativeLayout btnBusinessAdvert = ViewBindings.findChildViewById(rootView, id);
      if (btnBusinessAdvert == null) {
        break missingId;
      }

      // Example: if cb_default_no_volume is absent, id keeps that value at the break,
      // cb_notice_dialog and the later ids are never searched, and the exception names
      // cb_default_no_volume.
      id = R.id.cb_default_no_volume;
      SwitchView cbDefaultNoVolume = ViewBindings.findChildViewById(rootView, id);
      if (cbDefaultNoVolume == null) {
        break missingId;
      }

      id = R.id.cb_notice_dialog;
      SwitchView cbNoticeDialog = ViewBindings.findChildViewById(rootView, id);
      if (cbNoticeDialog == null) {
        break missingId;
      }

      id = R.id.cb_personalization_ad;
      SwitchView cbPersonalizationAd = ViewBindings.findChildViewById(rootView, id);
      if (cbPersonalizationAd == null) {
        break missingId;
      }

      id = R.id.iv_business_advert_arrow;
      ImageView ivBusinessAdvertArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBusinessAdvertArrow == null) {
        break missingId;
      }

      id = R.id.ll_ad;
      LinearLayout llAd = ViewBindings.findChildViewById(rootView, id);
      if (llAd == null) {
        break missingId;
      }

      // The settings binding uses the same scroll_view id, but each lookup searches only under its
      // own rootView, so the two never pick up each other's view.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type throws
      // ClassCastException here rather than the missing-view error.
      return new ActivitySettingAdBinding((LinearLayout) rootView, btnBusinessAdvert,
          cbDefaultNoVolume, cbNoticeDialog, cbPersonalizationAd, ivBusinessAdvertArrow, llAd,
          scrollView);
    }
    // id still holds the first lookup that failed, and getResourceName turns that int back into
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
