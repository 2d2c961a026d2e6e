/*
 * Binds the video settings screen. The inflate overloads inflate R.layout.activity_setting_video
 * and pass the root to bind. bind looks up eight child views by id and stores them in the final
 * fields of a new instance. Callers reach those views through the public fields and the root
 * through getRoot. bind can also be used alone on a layout inflated elsewhere, and it fails with a
 * NullPointerException naming the first required id it cannot find.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivitySettingVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout allCanPlayView;

  @NonNull
  public final SwitchView cbDefaultNoVolume;

  @NonNull
  public final RelativeLayout closeAutoPlayView;

  @NonNull
  public final TextView iconAllPlayView;

  @NonNull
  public final TextView iconNoPlayView;

  @NonNull
  public final TextView iconOnlyWifiView;

  @NonNull
  public final RelativeLayout playOnWifiView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivitySettingVideoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout allCanPlayView, @NonNull SwitchView cbDefaultNoVolume,
      @NonNull RelativeLayout closeAutoPlayView, @NonNull TextView iconAllPlayView,
      @NonNull TextView iconNoPlayView, @NonNull TextView iconOnlyWifiView,
      @NonNull RelativeLayout playOnWifiView, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.allCanPlayView = allCanPlayView;
    this.cbDefaultNoVolume = cbDefaultNoVolume;
    this.closeAutoPlayView = closeAutoPlayView;
    this.iconAllPlayView = iconAllPlayView;
    this.iconNoPlayView = iconNoPlayView;
    this.iconOnlyWifiView = iconOnlyWifiView;
    this.playOnWifiView = playOnWifiView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent without
    // adding the view; attaching is done by hand just below. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_setting_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // Labeled block: a failed lookup breaks out to the throw below, with id still holding the
    // failing id; getting through all eight lookups reaches the return inside the block.
    missingId: {
      id = R.id.allCanPlayView;
      RelativeLayout allCanPlayView = ViewBindings.findChildViewById(rootView, id);
      if (allCanPlayView == null) {
        break missingId;
      }

      id = R.id.cb_default_no_volume;
      SwitchView cbDefaultNoVolume = ViewBindings.findChildViewById(rootView, id);
      if (cbDefaultNoVolume == null) {
        break missingId;
      }

      id = R.id.closeAutoPlayView;
      RelativeLayout closeAutoPlayView = ViewBindings.findChildViewById(rootView, id);
      if (closeAutoPlayView == null) {
        break missingId;
      }

      id = R.id.icon_all_play_view;
      TextView iconAllPlayView = ViewBindings.findChildViewById(rootView, id);
      if (iconAllPlayView == null) {
        break missingId;
      }

      id = R.id.icon_no_play_view;
      TextView iconNoPlayView = ViewBindings.findChildViewById(rootView, id);
      if (iconNoPlayView == null) {
        break missingId;
      }

      id = R.id.icon_only_wifi_view;
      TextView iconOnlyWifiView = ViewBindings.findChildViewById(rootView, id);
      if (iconOnlyWifiView == null) {
        break missingId;
      }

      id = R.id.playOnWifiView;
      RelativeLayout playOnWifiView = ViewBindings.findChildViewById(rootView, id);
      if (playOnWifiView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySettingVideoBinding((LinearLayout) rootView, allCanPlayView,
          cbDefaultNoVolume, closeAutoPlayView, iconAllPlayView, iconNoPlayView, iconOnlyWifiView,
          playOnWifiView, scrollView);
    }
    // Example: if cb_default_no_volume is absent, the first lookup succeeds and the second breaks
    // out with id set to R.id.cb_default_no_volume; getResourceName then turns that into the full
    // package:type/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
