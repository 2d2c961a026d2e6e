/*
 * Gives typed, non-null access to the views of the activity_setting_old layout. inflate turns that
 * layout into a view tree and hands it to bind. bind looks up every required child by id, and the
 * private constructor stores the results in public final fields. Every instance is created through
 * bind, so a binding exists only when all forty-three children were found and the root is a
 * LinearLayout. A missing child stops bind at the first absent id and throws a
 * NullPointerException naming it, so the layout and this class must be changed together.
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

/**
 * Holds one reference per required view plus the root. The views belong to the inflated tree; the
 * binding only keeps them reachable for as long as the binding itself is referenced.
 */
public final class ActivitySettingOldBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, already cast to LinearLayout, and exposed only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field from here down is filled in bind from the view with the matching id. None
   * can be null after construction, because bind never reaches the constructor when any lookup
   * returned null.
   */
  @NonNull
  public final ImageView batteryLineView;

  @NonNull
  public final RelativeLayout batteryView;

  @NonNull
  public final TextView betaVersionView;

  @NonNull
  public final RelativeLayout btnAbout;

  @NonNull
  public final RelativeLayout btnBusinessAdvert;

  @NonNull
  public final RelativeLayout btnClear;

  @NonNull
  public final RelativeLayout btnFeedback;

  @NonNull
  public final RelativeLayout btnHelp;

  @NonNull
  public final RelativeLayout btnPermission;

  @NonNull
  public final RelativeLayout btnUpdate;

  @NonNull
  public final SwitchView cbAutoAiwuinstall;

  @NonNull
  public final SwitchView cbAutoInstall;

  @NonNull
  public final SwitchView cbBattery;

  @NonNull
  public final SwitchView cbCreateEmulatorGameListOfMineShortcut;

  @NonNull
  public final SwitchView cbDark;

  @NonNull
  public final SwitchView cbDefaultNoVolume;

  @NonNull
  public final SwitchView cbDeleteApk;

  @NonNull
  public final SwitchView cbHideLuckDraw;

  @NonNull
  public final SwitchView cbNewGame;

  @NonNull
  public final SwitchView cbNoticeDialog;

  @NonNull
  public final SwitchView cbNotifyAppUpdate;

  @NonNull
  public final SwitchView cbPersonalizationAd;

  @NonNull
  public final SwitchView cbTestVersion;

  @NonNull
  public final SwitchView cbWifiPlayVideo;

  @NonNull
  public final SwitchView cbWifiRemind;

  @NonNull
  public final ImageView ivAboutArrow;

  @NonNull
  public final ImageView ivBusinessAdvertArrow;

  @NonNull
  public final ImageView ivClearArrow;

  @NonNull
  public final ImageView ivFeedbackArrow;

  @NonNull
  public final ImageView ivHelpArrow;

  @NonNull
  public final ImageView ivPermissionArrow;

  @NonNull
  public final ImageView ivUpdateArrow;

  @NonNull
  public final ImageView kidModeOpenArrow;

  @NonNull
  public final TextView kidModeOpenHintView;

  @NonNull
  public final RelativeLayout kidModeView;

  @NonNull
  public final LinearLayout llAd;

  /**
   * Typed as plain View, so the layout may use any View subclass for this id, and callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View noticeDotView;

  @NonNull
  public final RelativeLayout rlAppsAccessbility;

  @NonNull
  public final RelativeLayout rlCreateEmulatorGameListOfMineShortcut;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Filled from an id read from com.beizi.ad.R rather than the app's R class; see the lookup in
   * bind.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAppsPath;

  @NonNull
  public final TextView tvClearSize;

  /**
   * Private, so bind is the only caller. The arguments are positional and many share a type;
   * fifteen SwitchView parameters run in a row. The order in bind's call must match this list
   * exactly, or views are swapped silently with no error at runtime.
   */
  private ActivitySettingOldBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView batteryLineView, @NonNull RelativeLayout batteryView,
      @NonNull TextView betaVersionView, @NonNull RelativeLayout btnAbout,
      @NonNull RelativeLayout btnBusinessAdvert, @NonNull RelativeLayout btnClear,
      @NonNull RelativeLayout btnFeedback, @NonNull RelativeLayout btnHelp,
      @NonNull RelativeLayout btnPermission, @NonNull RelativeLayout btnUpdate,
      @NonNull SwitchView cbAutoAiwuinstall, @NonNull SwitchView cbAutoInstall,
      @NonNull SwitchView cbBattery, @NonNull SwitchView cbCreateEmulatorGameListOfMineShortcut,
      @NonNull SwitchView cbDark, @NonNull SwitchView cbDefaultNoVolume,
      @NonNull SwitchView cbDeleteApk, @NonNull SwitchView cbHideLuckDraw,
      @NonNull SwitchView cbNewGame, @NonNull SwitchView cbNoticeDialog,
      @NonNull SwitchView cbNotifyAppUpdate, @NonNull SwitchView cbPersonalizationAd,
      @NonNull SwitchView cbTestVersion, @NonNull SwitchView cbWifiPlayVideo,
      @NonNull SwitchView cbWifiRemind, @NonNull ImageView ivAboutArrow,
      @NonNull ImageView ivBusinessAdvertArrow, @NonNull ImageView ivClearArrow,
      @NonNull ImageView ivFeedbackArrow, @NonNull ImageView ivHelpArrow,
      @NonNull ImageView ivPermissionArrow, @NonNull ImageView ivUpdateArrow,
      @NonNull ImageView kidModeOpenArrow, @NonNull TextView kidModeOpenHintView,
      @NonNull RelativeLayout kidModeView, @NonNull LinearLayout llAd, @NonNull View noticeDotView,
      @NonNull RelativeLayout rlAppsAccessbility,
      @NonNull RelativeLayout rlCreateEmulatorGameListOfMineShortcut,
      @NonNull NestedScrollView scrollView, @NonNull TextView title, @NonNull TextView tvAppsPath,
      @NonNull TextView tvClearSize) {
    this.rootView = rootView;
    this.batteryLineView = batteryLineView;
    this.batteryView = batteryView;
    this.betaVersionView = betaVersionView;
    this.btnAbout = btnAbout;
    this.btnBusinessAdvert = btnBusinessAdvert;
    this.btnClear = btnClear;
    this.btnFeedback = btnFeedback;
    this.btnHelp = btnHelp;
    this.btnPermission = btnPermission;
    this.btnUpdate = btnUpdate;
    this.cbAutoAiwuinstall = cbAutoAiwuinstall;
    this.cbAutoInstall = cbAutoInstall;
    this.cbBattery = cbBattery;
    this.cbCreateEmulatorGameListOfMineShortcut = cbCreateEmulatorGameListOfMineShortcut;
    this.cbDark = cbDark;
    this.cbDefaultNoVolume = cbDefaultNoVolume;
    this.cbDeleteApk = cbDeleteApk;
    this.cbHideLuckDraw = cbHideLuckDraw;
    this.cbNewGame = cbNewGame;
    this.cbNoticeDialog = cbNoticeDialog;
    this.cbNotifyAppUpdate = cbNotifyAppUpdate;
    this.cbPersonalizationAd = cbPersonalizationAd;
    this.cbTestVersion = cbTestVersion;
    this.cbWifiPlayVideo = cbWifiPlayVideo;
    this.cbWifiRemind = cbWifiRemind;
    this.ivAboutArrow = ivAboutArrow;
    this.ivBusinessAdvertArrow = ivBusinessAdvertArrow;
    this.ivClearArrow = ivClearArrow;
    this.ivFeedbackArrow = ivFeedbackArrow;
    this.ivHelpArrow = ivHelpArrow;
    this.ivPermissionArrow = ivPermissionArrow;
    this.ivUpdateArrow = ivUpdateArrow;
    this.kidModeOpenArrow = kidModeOpenArrow;
    this.kidModeOpenHintView = kidModeOpenHintView;
    this.kidModeView = kidModeView;
    this.llAd = llAd;
    this.noticeDotView = noticeDotView;
    this.rlAppsAccessbility = rlAppsAccessbility;
    this.rlCreateEmulatorGameListOfMineShortcut = rlCreateEmulatorGameListOfMineShortcut;
    this.scrollView = scrollView;
    this.title = title;
    this.tvAppsPath = tvAppsPath;
    this.tvClearSize = tvClearSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given. The parent then only supplies layout
    // parameters for the root. With attach true, LayoutInflater would return the parent instead of
    // the layout's own root, and bind would search the wrong tree. Attaching is therefore done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_setting_old, parent, false);
    // Requires a non-null parent when attachToParent is true. With a null parent and true,
    // parent.addView throws NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to the parent before its children are looked up. Order does not matter to
    // bind, because the lookups search only below root.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all required ids. All lookups run before the
   * LinearLayout cast, so a missing id is reported ahead of a wrong root type. A root that passes
   * every lookup but is not a LinearLayout throws ClassCastException at the constructor call.
   */
  @NonNull
  public static ActivitySettingOldBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error below can name it.
    int id;
    // The successful path returns from inside this labeled block. Each break skips that return and
    // falls through to the error path after the block.
    missingId: {
      // id is reassigned before each lookup, so at any break it holds exactly the id that failed.
      // Lookups run in this order and stop at the first miss. For example, if btn_about and
      // btn_clear were both absent, the break happens at btn_about, the fourth lookup, and only
      // that name is reported.
      id = R.id.batteryLineView;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when nothing matches. A root that is not a ViewGroup makes every lookup null.
      // If the found view has a different class than the declared type, the assignment throws
      // ClassCastException rather than breaking.
      ImageView batteryLineView = ViewBindings.findChildViewById(rootView, id);
      if (batteryLineView == null) {
        break missingId;
      }

      id = R.id.batteryView;
      RelativeLayout batteryView = ViewBindings.findChildViewById(rootView, id);
      if (batteryView == null) {
        break missingId;
      }

      id = R.id.betaVersionView;
      TextView betaVersionView = ViewBindings.findChildViewById(rootView, id);
      if (betaVersionView == null) {
        break missingId;
      }

      id = R.id.btn_about;
      RelativeLayout btnAbout = ViewBindings.findChildViewById(rootView, id);
      if (btnAbout == null) {
        break missingId;
      }

      id = R.id.btn_business_advert;
      RelativeLayout btnBusinessAdvert = ViewBindings.findChildViewById(rootView, id);
      if (btnBusinessAdvert == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      RelativeLayout btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_feedback;
      RelativeLayout btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btn_help;
      RelativeLayout btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btn_permission;
      RelativeLayout btnPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnPermission == null) {
        break missingId;
      }

      id = R.id.btn_update;
      RelativeLayout btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      // The SwitchView lookups succeed only if the view with each id is a SwitchView or a
      // subclass; a different view class there fails with ClassCastException, not with the
      // missing-id message.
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

      id = R.id.cb_create_emulator_game_list_of_mine_shortcut;
      SwitchView cbCreateEmulatorGameListOfMineShortcut = ViewBindings.findChildViewById(rootView, id);
      if (cbCreateEmulatorGameListOfMineShortcut == null) {
        break missingId;
      }

      id = R.id.cb_dark;
      SwitchView cbDark = ViewBindings.findChildViewById(rootView, id);
      if (cbDark == null) {
        break missingId;
      }

      id = R.id.cb_default_no_volume;
      SwitchView cbDefaultNoVolume = ViewBindings.findChildViewById(rootView, id);
      if (cbDefaultNoVolume == null) {
        break missingId;
      }

      id = R.id.cb_delete_apk;
      SwitchView cbDeleteApk = ViewBindings.findChildViewById(rootView, id);
      if (cbDeleteApk == null) {
        break missingId;
      }

      id = R.id.cb_hide_luck_draw;
      SwitchView cbHideLuckDraw = ViewBindings.findChildViewById(rootView, id);
      if (cbHideLuckDraw == null) {
        break missingId;
      }

      id = R.id.cb_new_game;
      SwitchView cbNewGame = ViewBindings.findChildViewById(rootView, id);
      if (cbNewGame == null) {
        break missingId;
      }

      id = R.id.cb_notice_dialog;
      SwitchView cbNoticeDialog = ViewBindings.findChildViewById(rootView, id);
      if (cbNoticeDialog == null) {
        break missingId;
      }

      id = R.id.cb_notify_app_update;
      SwitchView cbNotifyAppUpdate = ViewBindings.findChildViewById(rootView, id);
      if (cbNotifyAppUpdate == null) {
        break missingId;
      }

      id = R.id.cb_personalization_ad;
      SwitchView cbPersonalizationAd = ViewBindings.findChildViewById(rootView, id);
      if (cbPersonalizationAd == null) {
        break missingId;
      }

      // The resource names here must match the layout's ids character for character. This one
      // mixes underscore and camel case, and the field name is derived from it.
      id = R.id.cb_testVersion;
      SwitchView cbTestVersion = ViewBindings.findChildViewById(rootView, id);
      if (cbTestVersion == null) {
        break missingId;
      }

      id = R.id.cb_wifi_play_video;
      SwitchView cbWifiPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (cbWifiPlayVideo == null) {
        break missingId;
      }

      id = R.id.cb_wifi_remind;
      SwitchView cbWifiRemind = ViewBindings.findChildViewById(rootView, id);
      if (cbWifiRemind == null) {
        break missingId;
      }

      id = R.id.iv_about_arrow;
      ImageView ivAboutArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutArrow == null) {
        break missingId;
      }

      id = R.id.iv_business_advert_arrow;
      ImageView ivBusinessAdvertArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBusinessAdvertArrow == null) {
        break missingId;
      }

      id = R.id.iv_clear_arrow;
      ImageView ivClearArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivClearArrow == null) {
        break missingId;
      }

      id = R.id.iv_feedback_arrow;
      ImageView ivFeedbackArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedbackArrow == null) {
        break missingId;
      }

      id = R.id.iv_help_arrow;
      ImageView ivHelpArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpArrow == null) {
        break missingId;
      }

      id = R.id.iv_permission_arrow;
      ImageView ivPermissionArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPermissionArrow == null) {
        break missingId;
      }

      id = R.id.iv_update_arrow;
      ImageView ivUpdateArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateArrow == null) {
        break missingId;
      }

      id = R.id.kidModeOpenArrow;
      ImageView kidModeOpenArrow = ViewBindings.findChildViewById(rootView, id);
      if (kidModeOpenArrow == null) {
        break missingId;
      }

      id = R.id.kidModeOpenHintView;
      TextView kidModeOpenHintView = ViewBindings.findChildViewById(rootView, id);
      if (kidModeOpenHintView == null) {
        break missingId;
      }

      id = R.id.kidModeView;
      RelativeLayout kidModeView = ViewBindings.findChildViewById(rootView, id);
      if (kidModeView == null) {
        break missingId;
      }

      id = R.id.ll_ad;
      LinearLayout llAd = ViewBindings.findChildViewById(rootView, id);
      if (llAd == null) {
        break missingId;
      }

      // Any view type carrying this id is accepted, matching the plain View field.
      id = R.id.noticeDotView;
      View noticeDotView = ViewBindings.findChildViewById(rootView, id);
      if (noticeDotView == null) {
        break missingId;
      }

      id = R.id.rl_apps_accessbility;
      RelativeLayout rlAppsAccessbility = ViewBindings.findChildViewById(rootView, id);
      if (rlAppsAccessbility == null) {
        break missingId;
      }

      id = R.id.rl_create_emulator_game_list_of_mine_shortcut;
      RelativeLayout rlCreateEmulatorGameListOfMineShortcut = ViewBindings.findChildViewById(rootView, id);
      if (rlCreateEmulatorGameListOfMineShortcut == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // This id comes from com.beizi.ad.R, not the app's R. The lookup succeeds only if the
      // layout's title view carries that same integer id.
      id = com.beizi.ad.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_apps_path;
      TextView tvAppsPath = ViewBindings.findChildViewById(rootView, id);
      if (tvAppsPath == null) {
        break missingId;
      }

      id = R.id.tv_clear_size;
      TextView tvClearSize = ViewBindings.findChildViewById(rootView, id);
      if (tvClearSize == null) {
        break missingId;
      }

      // Reached only when all forty-three lookups returned non-null. The LinearLayout cast is the
      // last check, and the argument order must mirror the constructor's parameter list.
      return new ActivitySettingOldBinding((LinearLayout) rootView, batteryLineView, batteryView,
          betaVersionView, btnAbout, btnBusinessAdvert, btnClear, btnFeedback, btnHelp,
          btnPermission, btnUpdate, cbAutoAiwuinstall, cbAutoInstall, cbBattery,
          cbCreateEmulatorGameListOfMineShortcut, cbDark, cbDefaultNoVolume, cbDeleteApk,
          cbHideLuckDraw, cbNewGame, cbNoticeDialog, cbNotifyAppUpdate, cbPersonalizationAd,
          cbTestVersion, cbWifiPlayVideo, cbWifiRemind, ivAboutArrow, ivBusinessAdvertArrow,
          ivClearArrow, ivFeedbackArrow, ivHelpArrow, ivPermissionArrow, ivUpdateArrow,
          kidModeOpenArrow, kidModeOpenHintView, kidModeView, llAd, noticeDotView,
          rlAppsAccessbility, rlCreateEmulatorGameListOfMineShortcut, scrollView, title,
          tvAppsPath, tvClearSize);
    }
    // getResourceName returns the full package:type/entry form. An absent btn_clear, for example,
    // is reported with a name ending in id/btn_clear, which identifies the layout id to restore.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a missing view with NullPointerException, so callers that guard bind or inflate must
    // catch that type. No partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
