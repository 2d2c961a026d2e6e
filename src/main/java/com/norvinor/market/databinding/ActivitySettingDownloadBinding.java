/*
 * Wraps the download settings layout and exposes its views as final fields, so callers reach each
 * view without looking it up again. Both inflate overloads end in bind, which looks up all ten
 * child views by id in a fixed order. The binding is built only when every view is present;
 * otherwise bind throws, naming the first id that was not found. The root must be a LinearLayout
 * because bind casts it, and getRoot returns that same root.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.customView.SwitchView;

public final class ActivitySettingDownloadBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView batteryLineView;

  @NonNull
  public final RelativeLayout batteryView;

  @NonNull
  public final SwitchView cbAutoAiwuinstall;

  @NonNull
  public final SwitchView cbAutoInstall;

  @NonNull
  public final SwitchView cbBattery;

  @NonNull
  public final SwitchView cbDeleteApk;

  @NonNull
  public final SwitchView cbWifiRemind;

  @NonNull
  public final RelativeLayout rlAppsAccessbility;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAppsPath;

  /**
   * Private so that instances come only from bind, which has already checked that every view
   * argument is non-null.
   */
  private ActivitySettingDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView batteryLineView, @NonNull RelativeLayout batteryView,
      @NonNull SwitchView cbAutoAiwuinstall, @NonNull SwitchView cbAutoInstall,
      @NonNull SwitchView cbBattery, @NonNull SwitchView cbDeleteApk,
      @NonNull SwitchView cbWifiRemind, @NonNull RelativeLayout rlAppsAccessbility,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvAppsPath) {
    this.rootView = rootView;
    this.batteryLineView = batteryLineView;
    this.batteryView = batteryView;
    this.cbAutoAiwuinstall = cbAutoAiwuinstall;
    this.cbAutoInstall = cbAutoInstall;
    this.cbBattery = cbBattery;
    this.cbDeleteApk = cbDeleteApk;
    this.cbWifiRemind = cbWifiRemind;
    this.rlAppsAccessbility = rlAppsAccessbility;
    this.scrollView = scrollView;
    this.tvAppsPath = tvAppsPath;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater creates no layout params for the root from a
   * parent.
   */
  @NonNull
  public static ActivitySettingDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the parent only supplies layout params.
    // Attaching is done by hand below, because inflate with attach true returns the parent and
    // bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_setting_download, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingDownloadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Labeled block: a failed lookup breaks out past the return, and id still holds the id of the
    // view that was not found.
    missingId: {
      id = R.id.batteryLineView;
      // findChildViewById searches the views beneath rootView, so null means the inflated layout
      // has no view with this id.
      ImageView batteryLineView = ViewBindings.findChildViewById(rootView, id);
      if (batteryLineView == null) {
        break missingId;
      }

      id = R.id.batteryView;
      RelativeLayout batteryView = ViewBindings.findChildViewById(rootView, id);
      if (batteryView == null) {
        break missingId;
      }

      id = R.id.cb_auto_aiwuinstall;
      SwitchView cbAutoAiwuinstall = ViewBindings.findChildViewById(rootView, id);
      if (cbAutoAiwuinstall == null) {
        break missingId;
      }

      id = R.id.cb_auto_install;
      SwitchView cbAutoInstall = ViewBindings.findChildViewById(rootView, id);
      if (cbAutoInstall == null) {
        break missingId;
      }

      id = R.id.cb_battery;
      SwitchView cbBattery = ViewBindings.findChildViewById(rootView, id);
      if (cbBattery == null) {
        break missingId;
      }

      id = R.id.cb_delete_apk;
      SwitchView cbDeleteApk = ViewBindings.findChildViewById(rootView, id);
      if (cbDeleteApk == null) {
        break missingId;
      }

      id = R.id.cb_wifi_remind;
      SwitchView cbWifiRemind = ViewBindings.findChildViewById(rootView, id);
      if (cbWifiRemind == null) {
        break missingId;
      }

      id = R.id.rl_apps_accessbility;
      RelativeLayout rlAppsAccessbility = ViewBindings.findChildViewById(rootView, id);
      if (rlAppsAccessbility == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_apps_path;
      TextView tvAppsPath = ViewBindings.findChildViewById(rootView, id);
      if (tvAppsPath == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ActivitySettingDownloadBinding((LinearLayout) rootView, batteryLineView,
          batteryView, cbAutoAiwuinstall, cbAutoInstall, cbBattery, cbDeleteApk, cbWifiRemind,
          rlAppsAccessbility, scrollView, tvAppsPath);
    }
    // Reached only after a break. For example, if cb_battery is absent, the first four lookups
    // succeed and id still holds R.id.cb_battery, so the message gives that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
