/*
 * Binds the about screen's layout into 20 typed view fields under a LinearLayout root. inflate
 * builds the tree and hands it to bind, which looks up every child by id in a fixed order. It
 * builds the binding only when all 20 are present. The first missing view stops the search and
 * raises a NullPointerException naming that id, so a partly filled binding is never returned.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView VersionName;

  @NonNull
  public final TextView btnOfficalWX;

  @NonNull
  public final TextView btnOfficialAddress;

  @NonNull
  public final RelativeLayout complaintLayout;

  @NonNull
  public final TextView complaintView;

  @NonNull
  public final RelativeLayout customServiceLayout;

  @NonNull
  public final TextView customServiceView;

  @NonNull
  public final TextView gongzhonghao;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView ivDownloadSettingArrow;

  @NonNull
  public final RelativeLayout kidPrivacyPolicyView;

  @NonNull
  public final RelativeLayout layoutUnregister;

  @NonNull
  public final ListView listView;

  @NonNull
  public final RelativeLayout privacyPolicyView;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final RelativeLayout rlWx;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvCopyRight;

  @NonNull
  public final TextView url;

  @NonNull
  public final RelativeLayout userAgreementView;

  /**
   * Takes 21 views: the root plus one per public field, in the same order bind looks them up.
   * Adding a view to the layout means adding a field, a parameter, an assignment here and a lookup
   * in bind.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView VersionName,
      @NonNull TextView btnOfficalWX, @NonNull TextView btnOfficialAddress,
      @NonNull RelativeLayout complaintLayout, @NonNull TextView complaintView,
      @NonNull RelativeLayout customServiceLayout, @NonNull TextView customServiceView,
      @NonNull TextView gongzhonghao, @NonNull LinearLayout headerLayout,
      @NonNull ImageView ivDownloadSettingArrow, @NonNull RelativeLayout kidPrivacyPolicyView,
      @NonNull RelativeLayout layoutUnregister, @NonNull ListView listView,
      @NonNull RelativeLayout privacyPolicyView, @NonNull RelativeLayout rlAddress,
      @NonNull RelativeLayout rlWx, @NonNull TextView textView1, @NonNull TextView tvCopyRight,
      @NonNull TextView url, @NonNull RelativeLayout userAgreementView) {
    this.rootView = rootView;
    this.VersionName = VersionName;
    this.btnOfficalWX = btnOfficalWX;
    this.btnOfficialAddress = btnOfficialAddress;
    this.complaintLayout = complaintLayout;
    this.complaintView = complaintView;
    this.customServiceLayout = customServiceLayout;
    this.customServiceView = customServiceView;
    this.gongzhonghao = gongzhonghao;
    this.headerLayout = headerLayout;
    this.ivDownloadSettingArrow = ivDownloadSettingArrow;
    this.kidPrivacyPolicyView = kidPrivacyPolicyView;
    this.layoutUnregister = layoutUnregister;
    this.listView = listView;
    this.privacyPolicyView = privacyPolicyView;
    this.rlAddress = rlAddress;
    this.rlWx = rlWx;
    this.textView1 = textView1;
    this.tvCopyRight = tvCopyRight;
    this.url = url;
    this.userAgreementView = userAgreementView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached root, such as a view later passed to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, because attaching is done by hand below.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // Uses the same labeled-block pattern as the other bindings. id always holds the view
    // currently being looked up, so the message names the exact view that failed.
    missingId: {
      // Lookups run in a fixed order. If both VersionName and url are absent, only VersionName is
      // reported, because the first break ends the search.
      id = R.id.VersionName;
      // ViewBindings.findChildViewById searches below the root, so a view with this id on the root
      // itself would not be found.
      TextView VersionName = ViewBindings.findChildViewById(rootView, id);
      if (VersionName == null) {
        break missingId;
      }

      // Field names follow the ids with underscores dropped and the next letter capitalised. For
      // example, btn_OfficalWX becomes btnOfficalWX and iv_download_setting_arrow becomes
      // ivDownloadSettingArrow.
      id = R.id.btn_OfficalWX;
      TextView btnOfficalWX = ViewBindings.findChildViewById(rootView, id);
      if (btnOfficalWX == null) {
        break missingId;
      }

      id = R.id.btn_OfficialAddress;
      TextView btnOfficialAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnOfficialAddress == null) {
        break missingId;
      }

      id = R.id.complaintLayout;
      RelativeLayout complaintLayout = ViewBindings.findChildViewById(rootView, id);
      if (complaintLayout == null) {
        break missingId;
      }

      id = R.id.complaintView;
      TextView complaintView = ViewBindings.findChildViewById(rootView, id);
      if (complaintView == null) {
        break missingId;
      }

      id = R.id.customServiceLayout;
      RelativeLayout customServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (customServiceLayout == null) {
        break missingId;
      }

      id = R.id.customServiceView;
      TextView customServiceView = ViewBindings.findChildViewById(rootView, id);
      if (customServiceView == null) {
        break missingId;
      }

      id = R.id.gongzhonghao;
      TextView gongzhonghao = ViewBindings.findChildViewById(rootView, id);
      if (gongzhonghao == null) {
        break missingId;
      }

      // A second LinearLayout nested inside the root, held separately from rootView.
      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.iv_download_setting_arrow;
      ImageView ivDownloadSettingArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadSettingArrow == null) {
        break missingId;
      }

      id = R.id.kidPrivacyPolicyView;
      RelativeLayout kidPrivacyPolicyView = ViewBindings.findChildViewById(rootView, id);
      if (kidPrivacyPolicyView == null) {
        break missingId;
      }

      id = R.id.layout_unregister;
      RelativeLayout layoutUnregister = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnregister == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.privacyPolicyView;
      RelativeLayout privacyPolicyView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyView == null) {
        break missingId;
      }

      id = R.id.rl_address;
      RelativeLayout rlAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlAddress == null) {
        break missingId;
      }

      id = R.id.rl_wx;
      RelativeLayout rlWx = ViewBindings.findChildViewById(rootView, id);
      if (rlWx == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_copy_right;
      TextView tvCopyRight = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyRight == null) {
        break missingId;
      }

      id = R.id.url;
      TextView url = ViewBindings.findChildViewById(rootView, id);
      if (url == null) {
        break missingId;
      }

      id = R.id.userAgreementView;
      RelativeLayout userAgreementView = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many share a type (TextView,
      // RelativeLayout), so swapping two would still compile but put the wrong view in a field.
      return new ActivityAboutBinding((LinearLayout) rootView, VersionName, btnOfficalWX,
          btnOfficialAddress, complaintLayout, complaintView, customServiceLayout,
          customServiceView, gongzhonghao, headerLayout, ivDownloadSettingArrow,
          kidPrivacyPolicyView, layoutUnregister, listView, privacyPolicyView, rlAddress, rlWx,
          textView1, tvCopyRight, url, userAgreementView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
