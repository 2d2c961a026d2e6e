/*
 * Binds the emulator manager row: its game count, icon, name, update tip and version views under
 * an RConstraintLayout root. It uses the same gameCountTv, iconIv and nameTv IDs as the detail
 * header binding, but each bind searches only below the root passed to it. The binding is
 * constructed only when all five views are found; otherwise a NullPointerException names the first
 * missing ID.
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

import com.norvinor.gamebox.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public final class HandheldItemEmulatorManagerBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final TextView gameCountTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RTextView updateTipTv;

  @NonNull
  public final TextView versionTv;

  private HandheldItemEmulatorManagerBinding(@NonNull RConstraintLayout rootView,
      @NonNull TextView gameCountTv, @NonNull ImageView iconIv, @NonNull TextView nameTv,
      @NonNull RTextView updateTipTv, @NonNull TextView versionTv) {
    this.rootView = rootView;
    this.gameCountTv = gameCountTv;
    this.iconIv = iconIv;
    this.nameTv = nameTv;
    this.updateTipTv = updateTipTv;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldItemEmulatorManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldItemEmulatorManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, is what reaches bind.
    View root = inflater.inflate(R.layout.handheld_item_emulator_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldItemEmulatorManagerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. id is updated before each one so that a break leaves the ID of
    // the missing view for the message.
    missingId: {
      id = R.id.gameCountTv;
      TextView gameCountTv = ViewBindings.findChildViewById(rootView, id);
      if (gameCountTv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.updateTipTv;
      RTextView updateTipTv = ViewBindings.findChildViewById(rootView, id);
      if (updateTipTv == null) {
        break missingId;
      }

      id = R.id.versionTv;
      TextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; a root of any type other than
      // RConstraintLayout throws ClassCastException here.
      return new HandheldItemEmulatorManagerBinding((RConstraintLayout) rootView, gameCountTv,
          iconIv, nameTv, updateTipTv, versionTv);
    }
    // Reached only through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
