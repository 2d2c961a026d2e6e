/*
 * Wraps the handheld_item_dialog_third_platform_share layout, whose RLinearLayout root holds an
 * icon and a title. bind looks up iv_icon and then tv_title below the root and passes both to the
 * private constructor. Both inflate overloads reach the same bind once inflation is done, so the
 * lookup rules apply however the binding is obtained.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beizi.ad.R;
import com.ruffian.library.widget.RLinearLayout;

public final class HandheldItemDialogThirdPlatformShareBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  private HandheldItemDialogThirdPlatformShareBinding(@NonNull RLinearLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldItemDialogThirdPlatformShareBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back unattached and without layout params derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldItemDialogThirdPlatformShareBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name comes from com.norvinor.gamebox.R, while the child ids below come from the
    // imported com.beizi.ad.R. Both must resolve to the ids the layout declares.
    View root = inflater.inflate(com.norvinor.gamebox.R.layout.handheld_item_dialog_third_platform_share, parent, false);
    // When true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldItemDialogThirdPlatformShareBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends the block.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not an RLinearLayout throws ClassCastException here, after both lookups
      // have passed.
      return new HandheldItemDialogThirdPlatformShareBinding((RLinearLayout) rootView, ivIcon,
          tvTitle);
    }
    // getResourceName resolves the id through the view's own Resources. The message is the fixed
    // prefix followed by a name such as package:id/iv_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
