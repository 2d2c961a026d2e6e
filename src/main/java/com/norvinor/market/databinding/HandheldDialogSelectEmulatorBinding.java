/*
 * Gives typed, non-null access to the handheld_dialog_select_emulator layout's SmoothCheckBox,
 * TvRecyclerView and title TextView, under an RLinearLayout root. inflate inflates the layout and
 * passes the root to bind, and bind alone serves views inflated elsewhere. The three lookups run
 * in order and the binding is built only if all of them succeed; otherwise a NullPointerException
 * names the first missing id.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.norvinor.market.handheld.ui.widget.tvrecyclerview.TvRecyclerView;
import com.norvinor.market.ui.widget.customView.SmoothCheckBox;
import com.ruffian.library.widget.RLinearLayout;

public final class HandheldDialogSelectEmulatorBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final SmoothCheckBox gameDefaultLaunchCb;

  @NonNull
  public final TvRecyclerView rv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so instances come only from bind.
   */
  private HandheldDialogSelectEmulatorBinding(@NonNull RLinearLayout rootView,
      @NonNull SmoothCheckBox gameDefaultLaunchCb, @NonNull TvRecyclerView rv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.gameDefaultLaunchCb = gameDefaultLaunchCb;
    this.rv = rv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldDialogSelectEmulatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldDialogSelectEmulatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own root view, which bind casts
    // below. The view is attached to the parent afterward only on request.
    View root = inflater.inflate(R.layout.handheld_dialog_select_emulator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldDialogSelectEmulatorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.gameDefaultLaunchCb;
      SmoothCheckBox gameDefaultLaunchCb = ViewBindings.findChildViewById(rootView, id);
      if (gameDefaultLaunchCb == null) {
        break missingId;
      }

      id = R.id.rv;
      TvRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be an RLinearLayout, or this cast throws ClassCastException.
      return new HandheldDialogSelectEmulatorBinding((RLinearLayout) rootView,
          gameDefaultLaunchCb, rv, titleTv);
    }
    // For example, a layout lacking gameDefaultLaunchCb fails on the first lookup, so the message
    // names that id even if rv and titleTv are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
