/*
 * Wraps the general settings layout and exposes its three switches and its scroll view as final
 * fields. inflate hands the layout root to bind, which looks up each child by id in order. The
 * binding is built only when all four views are found; otherwise a NullPointerException names the
 * first missing id.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.customView.SwitchView;

public final class ActivitySettingGeneralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchView cbDark;

  @NonNull
  public final SwitchView cbHideCustomer;

  @NonNull
  public final SwitchView cbNotifyAppUpdate;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Called only from bind, after all four views have been found.
   */
  private ActivitySettingGeneralBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchView cbDark, @NonNull SwitchView cbHideCustomer,
      @NonNull SwitchView cbNotifyAppUpdate, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.cbDark = cbDark;
    this.cbHideCustomer = cbHideCustomer;
    this.cbNotifyAppUpdate = cbNotifyAppUpdate;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps the returned View as the
    // layout root that bind expects; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_setting_general, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingGeneralBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The first null lookup breaks out of this block and skips construction, leaving id set to the
    // missing view.
    missingId: {
      id = R.id.cb_dark;
      SwitchView cbDark = ViewBindings.findChildViewById(rootView, id);
      if (cbDark == null) {
        break missingId;
      }

      id = R.id.cb_hide_customer;
      SwitchView cbHideCustomer = ViewBindings.findChildViewById(rootView, id);
      if (cbHideCustomer == null) {
        break missingId;
      }

      id = R.id.cb_notify_app_update;
      SwitchView cbNotifyAppUpdate = ViewBindings.findChildViewById(rootView, id);
      if (cbNotifyAppUpdate == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of activity_setting_general is not a LinearLayout.
      return new ActivitySettingGeneralBinding((LinearLayout) rootView, cbDark, cbHideCustomer,
          cbNotifyAppUpdate, scrollView);
    }
    // Example: if cb_dark and cb_hide_customer are found but cb_notify_app_update is not, id still
    // holds that third id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
