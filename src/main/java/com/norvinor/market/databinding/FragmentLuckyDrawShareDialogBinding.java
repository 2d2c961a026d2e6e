/*
 * Gives typed access to the three views of the fragment_lucky_draw_share_dialog layout under its
 * FrameLayout root. Both inflate overloads create the tree and call bind, which resolves two
 * ImageViews and a TextView by id. bind returns the binding only if all three were found and
 * otherwise throws with the missing id's name.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class FragmentLuckyDrawShareDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView qqZoneIconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView weChatCircleIconView;

  /**
   * Private, so the only way to get an instance is through bind's checked lookups.
   */
  private FragmentLuckyDrawShareDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView qqZoneIconView, @NonNull TextView titleView,
      @NonNull ImageView weChatCircleIconView) {
    this.rootView = rootView;
    this.qqZoneIconView = qqZoneIconView;
    this.titleView = titleView;
    this.weChatCircleIconView = weChatCircleIconView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLuckyDrawShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLuckyDrawShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true, the manual addView
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_lucky_draw_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLuckyDrawShareDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    // Lookups run in field order, and the first null ends the block. So if qqZoneIconView and
    // titleView are both absent, only qqZoneIconView's id is reported.
    missingId: {
      id = R.id.qqZoneIconView;
      ImageView qqZoneIconView = ViewBindings.findChildViewById(rootView, id);
      if (qqZoneIconView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.weChatCircleIconView;
      ImageView weChatCircleIconView = ViewBindings.findChildViewById(rootView, id);
      if (weChatCircleIconView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the given root is not a FrameLayout.
      return new FragmentLuckyDrawShareDialogBinding((FrameLayout) rootView, qqZoneIconView,
          titleView, weChatCircleIconView);
    }
    // getResourceName renders id as a package:type/name string, which keeps the message readable
    // instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
