/*
 * Binds the emulator detail content layout. inflate loads handheld_item_emulator_detail_content
 * and passes its root to bind, which resolves four children: a download progress frame, a progress
 * bar and two text views. The binding is built only when all four are present. The root must be an
 * RFrameLayout because bind casts it, and a missing child ends in a NullPointerException that
 * names its resource.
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

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.handheld.ui.widget.DownProgressBarFrameLayout;
import com.ruffian.library.widget.RFrameLayout;

public final class HandheldItemEmulatorDetailContentBinding implements ViewBinding {
  @NonNull
  private final RFrameLayout rootView;

  /**
   * Declared as DownProgressBarFrameLayout, so the child with this ID must be that class or a
   * subclass, or the assignment after lookup throws ClassCastException.
   */
  @NonNull
  public final DownProgressBarFrameLayout statusLayout;

  @NonNull
  public final ProgressBar statusView;

  @NonNull
  public final TextView updateInfoTv;

  @NonNull
  public final TextView versionTv;

  private HandheldItemEmulatorDetailContentBinding(@NonNull RFrameLayout rootView,
      @NonNull DownProgressBarFrameLayout statusLayout, @NonNull ProgressBar statusView,
      @NonNull TextView updateInfoTv, @NonNull TextView versionTv) {
    this.rootView = rootView;
    this.statusLayout = statusLayout;
    this.statusView = statusView;
    this.updateInfoTv = updateInfoTv;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public RFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldItemEmulatorDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldItemEmulatorDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to generate layout params; attachToRoot stays false so that the
    // inflated root, not the parent, is returned.
    View root = inflater.inflate(R.layout.handheld_item_emulator_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldItemEmulatorDetailContentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first missing view, leaving id set to that view's
    // ID for the message below.
    missingId: {
      id = R.id.statusLayout;
      DownProgressBarFrameLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.statusView;
      ProgressBar statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.updateInfoTv;
      TextView updateInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (updateInfoTv == null) {
        break missingId;
      }

      id = R.id.versionTv;
      TextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      // The RFrameLayout cast requires the layout's top element to be that type.
      return new HandheldItemEmulatorDetailContentBinding((RFrameLayout) rootView, statusLayout,
          statusView, updateInfoTv, versionTv);
    }
    // Reached only through a break, with id naming the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
