/*
 * Wraps the notice settings layout and exposes nine views as final fields: a settings row, five
 * switches, an arrow image, a hint text and the scroll view. Both inflate overloads pass the
 * layout root to bind, which looks up each child by id in a fixed order. The binding is built only
 * when all of them are present; otherwise a NullPointerException names the first id that was not
 * found. The root is cast to LinearLayout and returned unchanged by getRoot.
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

public final class ActivitySettingNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnNoticeSetting;

  @NonNull
  public final SwitchView cbDownload;

  @NonNull
  public final SwitchView cbMessage;

  @NonNull
  public final SwitchView cbNewgame;

  @NonNull
  public final SwitchView cbUnzip;

  @NonNull
  public final SwitchView cbUpdate;

  @NonNull
  public final ImageView noticeModeOpenArrow;

  @NonNull
  public final TextView noticeOpenHintView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Private so that only bind creates instances, and only after every lookup has returned a
   * non-null view.
   */
  private ActivitySettingNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnNoticeSetting, @NonNull SwitchView cbDownload,
      @NonNull SwitchView cbMessage, @NonNull SwitchView cbNewgame, @NonNull SwitchView cbUnzip,
      @NonNull SwitchView cbUpdate, @NonNull ImageView noticeModeOpenArrow,
      @NonNull TextView noticeOpenHintView, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.btnNoticeSetting = btnNoticeSetting;
    this.cbDownload = cbDownload;
    this.cbMessage = cbMessage;
    this.cbNewgame = cbNewgame;
    this.cbUnzip = cbUnzip;
    this.cbUpdate = cbUpdate;
    this.noticeModeOpenArrow = noticeModeOpenArrow;
    this.noticeOpenHintView = noticeOpenHintView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params.
   */
  @NonNull
  public static ActivitySettingNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that inflate returns the layout root rather than the
    // parent; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_setting_notice, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingNoticeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Any null lookup breaks out here, so construction below runs only when every view was found;
    // id always holds the id most recently tried.
    missingId: {
      id = R.id.btn_notice_setting;
      RelativeLayout btnNoticeSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnNoticeSetting == null) {
        break missingId;
      }

      id = R.id.cb_download;
      SwitchView cbDownload = ViewBindings.findChildViewById(rootView, id);
      if (cbDownload == null) {
        break missingId;
      }

      id = R.id.cb_message;
      SwitchView cbMessage = ViewBindings.findChildViewById(rootView, id);
      if (cbMessage == null) {
        break missingId;
      }

      id = R.id.cb_newgame;
      SwitchView cbNewgame = ViewBindings.findChildViewById(rootView, id);
      if (cbNewgame == null) {
        break missingId;
      }

      id = R.id.cb_unzip;
      SwitchView cbUnzip = ViewBindings.findChildViewById(rootView, id);
      if (cbUnzip == null) {
        break missingId;
      }

      id = R.id.cb_update;
      SwitchView cbUpdate = ViewBindings.findChildViewById(rootView, id);
      if (cbUpdate == null) {
        break missingId;
      }

      // The lookup order decides which id is reported when several views are missing; for example,
      // with both noticeModeOpenArrow and scroll_view absent, only noticeModeOpenArrow is named.
      id = R.id.noticeModeOpenArrow;
      ImageView noticeModeOpenArrow = ViewBindings.findChildViewById(rootView, id);
      if (noticeModeOpenArrow == null) {
        break missingId;
      }

      id = R.id.noticeOpenHintView;
      TextView noticeOpenHintView = ViewBindings.findChildViewById(rootView, id);
      if (noticeOpenHintView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a LinearLayout.
      return new ActivitySettingNoticeBinding((LinearLayout) rootView, btnNoticeSetting, cbDownload,
          cbMessage, cbNewgame, cbUnzip, cbUpdate, noticeModeOpenArrow, noticeOpenHintView,
          scrollView);
    }
    // Turns the numeric id left by the break into its full resource name. For example, if cb_unzip
    // is the first view missing, the four lookups before it succeed and the message names
    // cb_unzip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
