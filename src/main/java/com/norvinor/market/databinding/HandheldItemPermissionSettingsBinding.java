/*
 * Exposes the children of the permission settings row layout: a title TextView, a subtitle
 * TextView, a SwitchButton and an inner LinearLayout, all under a LinearLayout root. inflate
 * builds the tree and defers to bind, which resolves each child by id and throws if any one is
 * absent, so an instance never holds a null field. Callers reach the switch and the texts through
 * the public final fields.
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
import com.kyleduo.switchbutton.SwitchButton;

public final class HandheldItemPermissionSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * linearLayout is a child found by id and is a separate view from rootView, although both are
   * LinearLayout instances. getRoot returns rootView, not this field.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView titleTv;

  private HandheldItemPermissionSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull TextView subtitleTv,
      @NonNull SwitchButton switchButton, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.subtitleTv = subtitleTv;
    this.switchButton = switchButton;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldItemPermissionSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created without parent layout
    // params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldItemPermissionSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.handheld_item_permission_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldItemPermissionSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.subtitleTv;
      TextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.switchButton;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new HandheldItemPermissionSettingsBinding((LinearLayout) rootView, linearLayout,
          subtitleTv, switchButton, titleTv);
    }
    // Reached only through a break. For example, if the switch is absent, id equals
    // R.id.switchButton and titleTv is never looked up, so the exception names the switch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
