/*
 * Binds the main settings layout to 36 typed child views plus its LinearLayout root. inflate turns
 * the layout resource into a view tree and hands the root to bind. bind looks up every child by id
 * in a fixed sequence. Only when all lookups succeed does it call the private constructor, so an
 * instance never holds a null view. A failed lookup instead stops the sequence and throws with the
 * name of the first absent id. The fields are final and set once, so inflating the layout again
 * needs a new binding from bind or inflate.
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
 * Holds only view references, with no listeners or data, so creating an instance changes nothing
 * on screen.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as LinearLayout to match the cast in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreementView;

  @NonNull
  public final TextView betaVersionView;

  @NonNull
  public final RelativeLayout btnAbout;

  @NonNull
  public final RelativeLayout btnAdSetting;

  @NonNull
  public final RelativeLayout btnClear;

  @NonNull
  public final RelativeLayout btnDownloadSetting;

  @NonNull
  public final RelativeLayout btnFeedback;

  @NonNull
  public final RelativeLayout btnGeneralSetting;

  @NonNull
  public final RelativeLayout btnHelp;

  @NonNull
  public final RelativeLayout btnNoticeSetting;

  @NonNull
  public final RelativeLayout btnPermission;

  @NonNull
  public final RelativeLayout btnUpdate;

  @NonNull
  public final RelativeLayout btnVideoSetting;

  /**
   * SwitchView is the app's own widget class, so the layout must use it for cb_testVersion; a
   * different view class under that id throws ClassCastException in bind, not the missing-view
   * message.
   */
  @NonNull
  public final SwitchView cbTestVersion;

  @NonNull
  public final ImageView emuArrow;

  @NonNull
  public final TextView emuHintView;

  @NonNull
  public final ImageView ivAboutArrow;

  @NonNull
  public final ImageView ivAdSettingArrow;

  @NonNull
  public final ImageView ivClearArrow;

  @NonNull
  public final ImageView ivDownloadSettingArrow;

  @NonNull
  public final ImageView ivFeedbackArrow;

  @NonNull
  public final ImageView ivGeneralSettingArrow;

  @NonNull
  public final ImageView ivHelpArrow;

  @NonNull
  public final ImageView ivNoticeArrow;

  @NonNull
  public final ImageView ivPermissionArrow;

  @NonNull
  public final ImageView ivUpdateArrow;

  @NonNull
  public final ImageView ivVideoSettingArrow;

  @NonNull
  public final ImageView kidModeOpenArrow;

  @NonNull
  public final TextView kidModeOpenHintView;

  @NonNull
  public final RelativeLayout kidModeView;

  /**
   * Declared as plain View, so the layout may give this id to any view class and bind accepts it
   * without a type mismatch.
   */
  @NonNull
  public final View noticeDotView;

  @NonNull
  public final RelativeLayout rlCreateEmulatorGameListOfMineShortcut;

  /**
   * The layout must use the androidx NestedScrollView for scroll_view, since the lookup casts to
   * that class.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Unlike every other field, this id comes from com.beizi.ad.R rather than R.id.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvBeian;

  @NonNull
  public final TextView tvClearSize;

  /**
   * Parameters come in the same order bind fetches the views. Eleven RelativeLayout buttons and
   * many ImageView arrows sit next to each other, so swapping two arguments in the call from bind
   * would still compile. It would then silently hand one view to another's field.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView agreementView,
      @NonNull TextView betaVersionView, @NonNull RelativeLayout btnAbout,
      @NonNull RelativeLayout btnAdSetting, @NonNull RelativeLayout btnClear,
      @NonNull RelativeLayout btnDownloadSetting, @NonNull RelativeLayout btnFeedback,
      @NonNull RelativeLayout btnGeneralSetting, @NonNull RelativeLayout btnHelp,
      @NonNull RelativeLayout btnNoticeSetting, @NonNull RelativeLayout btnPermission,
      @NonNull RelativeLayout btnUpdate, @NonNull RelativeLayout btnVideoSetting,
      @NonNull SwitchView cbTestVersion, @NonNull ImageView emuArrow, @NonNull TextView emuHintView,
      @NonNull ImageView ivAboutArrow, @NonNull ImageView ivAdSettingArrow,
      @NonNull ImageView ivClearArrow, @NonNull ImageView ivDownloadSettingArrow,
      @NonNull ImageView ivFeedbackArrow, @NonNull ImageView ivGeneralSettingArrow,
      @NonNull ImageView ivHelpArrow, @NonNull ImageView ivNoticeArrow,
      @NonNull ImageView ivPermissionArrow, @NonNull ImageView ivUpdateArrow,
      @NonNull ImageView ivVideoSettingArrow, @NonNull ImageView kidModeOpenArrow,
      @NonNull TextView kidModeOpenHintView, @NonNull RelativeLayout kidModeView,
      @NonNull View noticeDotView,
      @NonNull RelativeLayout rlCreateEmulatorGameListOfMineShortcut,
      @NonNull NestedScrollView scrollView, @NonNull TextView title, @NonNull TextView tvBeian,
      @NonNull TextView tvClearSize) {
    // No checks are needed here because bind, the only caller, passes only views it has already
    // found to be non-null.
    this.rootView = rootView;
    this.agreementView = agreementView;
    this.betaVersionView = betaVersionView;
    this.btnAbout = btnAbout;
    this.btnAdSetting = btnAdSetting;
    this.btnClear = btnClear;
    this.btnDownloadSetting = btnDownloadSetting;
    this.btnFeedback = btnFeedback;
    this.btnGeneralSetting = btnGeneralSetting;
    this.btnHelp = btnHelp;
    this.btnNoticeSetting = btnNoticeSetting;
    this.btnPermission = btnPermission;
    this.btnUpdate = btnUpdate;
    this.btnVideoSetting = btnVideoSetting;
    this.cbTestVersion = cbTestVersion;
    this.emuArrow = emuArrow;
    this.emuHintView = emuHintView;
    this.ivAboutArrow = ivAboutArrow;
    this.ivAdSettingArrow = ivAdSettingArrow;
    this.ivClearArrow = ivClearArrow;
    this.ivDownloadSettingArrow = ivDownloadSettingArrow;
    this.ivFeedbackArrow = ivFeedbackArrow;
    this.ivGeneralSettingArrow = ivGeneralSettingArrow;
    this.ivHelpArrow = ivHelpArrow;
    this.ivNoticeArrow = ivNoticeArrow;
    this.ivPermissionArrow = ivPermissionArrow;
    this.ivUpdateArrow = ivUpdateArrow;
    this.ivVideoSettingArrow = ivVideoSettingArrow;
    this.kidModeOpenArrow = kidModeOpenArrow;
    this.kidModeOpenHintView = kidModeOpenHintView;
    this.kidModeView = kidModeView;
    this.noticeDotView = noticeDotView;
    this.rlCreateEmulatorGameListOfMineShortcut = rlCreateEmulatorGameListOfMineShortcut;
    this.scrollView = scrollView;
    this.title = title;
    this.tvBeian = tvBeian;
    this.tvClearSize = tvClearSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Every public field was found by searching under this view, so all of them are descendants of
    // it.
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container type to build layout params from, so the
    // root element's layout_ attributes are not applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the call returns the inflated layout root itself. Passing
    // parent still gives that root layout params suited to parent's type.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // parent is only dereferenced in this branch, so it may be null unless attachToParent is
      // true.
      parent.addView(root);
    }
    // bind runs after any attaching, so the binding wraps the same root whether or not it was
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree carrying these ids under a LinearLayout root, not only one produced by
   * inflate.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups follow the constructor's parameter order; reordering them changes only which id gets
    // reported when several views are missing.
    missingId: {
      id = R.id.agreementView;
      // findChildViewById is generic, so its result is cast to the variable's type. A view of a
      // different class under this id throws ClassCastException at this point instead of breaking
      // out.
      TextView agreementView = ViewBindings.findChildViewById(rootView, id);
      if (agreementView == null) {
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

      id = R.id.btn_ad_setting;
      RelativeLayout btnAdSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnAdSetting == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      RelativeLayout btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_download_setting;
      RelativeLayout btnDownloadSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadSetting == null) {
        break missingId;
      }

      id = R.id.btn_feedback;
      RelativeLayout btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btn_general_setting;
      RelativeLayout btnGeneralSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnGeneralSetting == null) {
        break missingId;
      }

      id = R.id.btn_help;
      RelativeLayout btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btn_notice_setting;
      RelativeLayout btnNoticeSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnNoticeSetting == null) {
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

      id = R.id.btn_video_setting;
      RelativeLayout btnVideoSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoSetting == null) {
        break missingId;
      }

      // This id is spelled with mixed case, cb_testVersion, and the layout must use exactly that
      // spelling.
      id = R.id.cb_testVersion;
      SwitchView cbTestVersion = ViewBindings.findChildViewById(rootView, id);
      if (cbTestVersion == null) {
        break missingId;
      }

      id = R.id.emu_arrow;
      ImageView emuArrow = ViewBindings.findChildViewById(rootView, id);
      if (emuArrow == null) {
        break missingId;
      }

      id = R.id.emu_hint_view;
      TextView emuHintView = ViewBindings.findChildViewById(rootView, id);
      if (emuHintView == null) {
        break missingId;
      }

      id = R.id.iv_about_arrow;
      ImageView ivAboutArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutArrow == null) {
        break missingId;
      }

      id = R.id.iv_ad_setting_arrow;
      ImageView ivAdSettingArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAdSettingArrow == null) {
        break missingId;
      }

      id = R.id.iv_clear_arrow;
      ImageView ivClearArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivClearArrow == null) {
        break missingId;
      }

      id = R.id.iv_download_setting_arrow;
      ImageView ivDownloadSettingArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadSettingArrow == null) {
        break missingId;
      }

      id = R.id.iv_feedback_arrow;
      ImageView ivFeedbackArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedbackArrow == null) {
        break missingId;
      }

      id = R.id.iv_general_setting_arrow;
      ImageView ivGeneralSettingArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivGeneralSettingArrow == null) {
        break missingId;
      }

      id = R.id.iv_help_arrow;
      ImageView ivHelpArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpArrow == null) {
        break missingId;
      }

      id = R.id.iv_notice_arrow;
      ImageView ivNoticeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeArrow == null) {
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

      id = R.id.iv_video_setting_arrow;
      ImageView ivVideoSettingArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoSettingArrow == null) {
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

      // Because the variable is typed View, this lookup cannot fail on class, only on absence.
      id = R.id.noticeDotView;
      View noticeDotView = ViewBindings.findChildViewById(rootView, id);
      if (noticeDotView == null) {
        break missingId;
      }

      id = R.id.rl_create_emulator_game_list_of_mine_shortcut;
      RelativeLayout rlCreateEmulatorGameListOfMineShortcut = ViewBindings.findChildViewById(rootView, id);
      if (rlCreateEmulatorGameListOfMineShortcut == null) {
        break missingId;
      }

      // The ad-settings binding looks up the same scroll_view id, but each search stays under its
      // own rootView, so the two layouts never find each other's view.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // This lookup uses an id from another package's R class, so the layout's view must carry
      // that id; if it is absent, the message below names that package's resource.
      id = com.beizi.ad.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_beian;
      TextView tvBeian = ViewBindings.findChildViewById(rootView, id);
      if (tvBeian == null) {
        break missingId;
      }

      id = R.id.tv_clear_size;
      TextView tvClearSize = ViewBindings.findChildViewById(rootView, id);
      if (tvClearSize == null) {
        break missingId;
      }

      // Reached only after all 36 lookups returned non-null, which is what lets every field be
      // @NonNull. The cast then needs a LinearLayout root, or it throws ClassCastException.
      return new ActivitySettingBinding((LinearLayout) rootView, agreementView, betaVersionView,
          btnAbout, btnAdSetting, btnClear, btnDownloadSetting, btnFeedback, btnGeneralSetting,
          btnHelp, btnNoticeSetting, btnPermission, btnUpdate, btnVideoSetting, cbTestVersion,
          emuArrow, emuHintView, ivAboutArrow, ivAdSettingArrow, ivClearArrow,
          ivDownloadSettingArrow, ivFeedbackArrow, ivGeneralSettingArrow, ivHelpArrow,
          ivNoticeArrow, ivPermissionArrow, ivUpdateArrow, ivVideoSettingArrow, kidModeOpenArrow,
          kidModeOpenHintView, kidModeView, noticeDotView, rlCreateEmulatorGameListOfMineShortcut,
          scrollView, title, tvBeian, tvClearSize);
    }
    // id still holds the first lookup that failed. Example: if btn_clear is missing, agreementView
    // through btn_ad_setting were found and the later ids were never searched. getResourceName
    // then turns the btn_clear int into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind and both inflate overloads give either a
    // complete binding or an exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
