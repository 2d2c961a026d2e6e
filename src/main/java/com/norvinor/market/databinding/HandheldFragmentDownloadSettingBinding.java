/*
 * Binds the handheld_fragment_download_setting layout as typed fields. The root is a
 * TvRFrameLayout holding a TvNestedScrollView, a TextView, one plain LinearLayout, four
 * RLinearLayout rows and four SwitchButton controls. The inflate overloads create the tree and
 * pass its root to bind. bind resolves all eleven children in a fixed order, fails on the first
 * one absent, and otherwise returns an instance whose fields never change.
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
import com.norvinor.market.handheld.ui.widget.TvNestedScrollView;
import com.norvinor.market.handheld.ui.widget.TvRFrameLayout;
import com.kyleduo.switchbutton.SwitchButton;
import com.ruffian.library.widget.RLinearLayout;

public final class HandheldFragmentDownloadSettingBinding implements ViewBinding {
  @NonNull
  private final TvRFrameLayout rootView;

  @NonNull
  public final RLinearLayout autoDeleteZipLayout;

  @NonNull
  public final SwitchButton autoDeleteZipSwitchBtn;

  @NonNull
  public final RLinearLayout autoInstallLayout;

  @NonNull
  public final SwitchButton autoInstallSwitchBtn;

  @NonNull
  public final RLinearLayout batteryLayout;

  @NonNull
  public final LinearLayout batteryParentLayout;

  @NonNull
  public final SwitchButton cbBattery;

  @NonNull
  public final SwitchButton cbWifiRemind;

  @NonNull
  public final TvNestedScrollView scrollView;

  @NonNull
  public final TextView tvAppsPath;

  @NonNull
  public final RLinearLayout wifiRemindLayout;

  private HandheldFragmentDownloadSettingBinding(@NonNull TvRFrameLayout rootView,
      @NonNull RLinearLayout autoDeleteZipLayout, @NonNull SwitchButton autoDeleteZipSwitchBtn,
      @NonNull RLinearLayout autoInstallLayout, @NonNull SwitchButton autoInstallSwitchBtn,
      @NonNull RLinearLayout batteryLayout, @NonNull LinearLayout batteryParentLayout,
      @NonNull SwitchButton cbBattery, @NonNull SwitchButton cbWifiRemind,
      @NonNull TvNestedScrollView scrollView, @NonNull TextView tvAppsPath,
      @NonNull RLinearLayout wifiRemindLayout) {
    this.rootView = rootView;
    this.autoDeleteZipLayout = autoDeleteZipLayout;
    this.autoDeleteZipSwitchBtn = autoDeleteZipSwitchBtn;
    this.autoInstallLayout = autoInstallLayout;
    this.autoInstallSwitchBtn = autoInstallSwitchBtn;
    this.batteryLayout = batteryLayout;
    this.batteryParentLayout = batteryParentLayout;
    this.cbBattery = cbBattery;
    this.cbWifiRemind = cbWifiRemind;
    this.scrollView = scrollView;
    this.tvAppsPath = tvAppsPath;
    this.wifiRemindLayout = wifiRemindLayout;
  }

  @Override
  @NonNull
  public TvRFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldFragmentDownloadSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout parameters, and the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldFragmentDownloadSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false and attaching happens afterwards through addView, so the
    // returned root is the layout's own view. A true attachToParent with a null parent fails at
    // that addView call.
    View root = inflater.inflate(R.layout.handheld_fragment_download_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldFragmentDownloadSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared. The first null skips every later lookup,
      // so each call reports at most one missing id.
      id = R.id.autoDeleteZipLayout;
      RLinearLayout autoDeleteZipLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoDeleteZipLayout == null) {
        break missingId;
      }

      id = R.id.autoDeleteZipSwitchBtn;
      // Each typed lookup casts the found view to the variable's type, so a view with the right id
      // but a different class throws ClassCastException instead of reaching the break.
      SwitchButton autoDeleteZipSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (autoDeleteZipSwitchBtn == null) {
        break missingId;
      }

      id = R.id.autoInstallLayout;
      RLinearLayout autoInstallLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoInstallLayout == null) {
        break missingId;
      }

      id = R.id.autoInstallSwitchBtn;
      SwitchButton autoInstallSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (autoInstallSwitchBtn == null) {
        break missingId;
      }

      id = R.id.batteryLayout;
      RLinearLayout batteryLayout = ViewBindings.findChildViewById(rootView, id);
      if (batteryLayout == null) {
        break missingId;
      }

      id = R.id.batteryParentLayout;
      LinearLayout batteryParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (batteryParentLayout == null) {
        break missingId;
      }

      id = R.id.cb_battery;
      SwitchButton cbBattery = ViewBindings.findChildViewById(rootView, id);
      if (cbBattery == null) {
        break missingId;
      }

      id = R.id.cb_wifi_remind;
      SwitchButton cbWifiRemind = ViewBindings.findChildViewById(rootView, id);
      if (cbWifiRemind == null) {
        break missingId;
      }

      // This id is read from com.beizi.ad.R.id rather than R.id. The lookup matches only if the
      // layout's view carries that same integer id.
      id = com.beizi.ad.R.id.scrollView;
      // If this view is absent, the thrown message names whatever resource this id resolves to, as
      // looked up through the root's Resources by getResourceName.
      TvNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_apps_path;
      TextView tvAppsPath = ViewBindings.findChildViewById(rootView, id);
      if (tvAppsPath == null) {
        break missingId;
      }

      id = R.id.wifiRemindLayout;
      RLinearLayout wifiRemindLayout = ViewBindings.findChildViewById(rootView, id);
      if (wifiRemindLayout == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root other than TvRFrameLayout throws ClassCastException,
      // but only after all eleven lookups succeed.
      return new HandheldFragmentDownloadSettingBinding((TvRFrameLayout) rootView,
          autoDeleteZipLayout, autoDeleteZipSwitchBtn, autoInstallLayout, autoInstallSwitchBtn,
          batteryLayout, batteryParentLayout, cbBattery, cbWifiRemind, scrollView, tvAppsPath,
          wifiRemindLayout);
    }
    // For example, if cb_wifi_remind is missing, id was last set to R.id.cb_wifi_remind, so that
    // name appears in the message and nothing from scrollView onward is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
