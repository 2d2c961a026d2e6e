/*
 * Binds the settings_activity_volume_cleaner layout to seven typed child fields plus its
 * ConstraintLayout root. Both inflate overloads end in bind, which looks up each child in a fixed
 * order inside one labeled block. The first lookup that returns null breaks out, and the code
 * after the block turns the last assigned id into a resource name for the thrown exception. A
 * successful bind yields a holder of final fields that callers read directly.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;

public final class SettingsActivityVolumeCleanerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * Typed as the project's own ProgressBar class rather than the android.widget one. The view with
   * id progressBar must be of that class or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView systemVolumeView;

  @NonNull
  public final TextView totalCacheSizeUnitView;

  @NonNull
  public final TextView totalCacheSizeView;

  private SettingsActivityVolumeCleanerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomLayout, @NonNull ConstraintLayout headerLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView systemVolumeView, @NonNull TextView totalCacheSizeUnitView,
      @NonNull TextView totalCacheSizeView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.headerLayout = headerLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.systemVolumeView = systemVolumeView;
    this.totalCacheSizeUnitView = totalCacheSizeUnitView;
    this.totalCacheSizeView = totalCacheSizeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsActivityVolumeCleanerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsActivityVolumeCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Because attachToRoot is false, bind
    // gets the inflated root instead of parent, and attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.settings_activity_volume_cleaner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsActivityVolumeCleanerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming exactly the missing
    // view. Example: if bottomLayout and headerLayout are found but progressBar is null, the break
    // skips the remaining four lookups and the message names progressBar.
    missingId: {
      id = R.id.bottomLayout;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.systemVolumeView;
      TextView systemVolumeView = ViewBindings.findChildViewById(rootView, id);
      if (systemVolumeView == null) {
        break missingId;
      }

      id = R.id.totalCacheSizeUnitView;
      TextView totalCacheSizeUnitView = ViewBindings.findChildViewById(rootView, id);
      if (totalCacheSizeUnitView == null) {
        break missingId;
      }

      id = R.id.totalCacheSizeView;
      TextView totalCacheSizeView = ViewBindings.findChildViewById(rootView, id);
      if (totalCacheSizeView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new SettingsActivityVolumeCleanerBinding((ConstraintLayout) rootView, bottomLayout,
          headerLayout, progressBar, recyclerView, systemVolumeView, totalCacheSizeUnitView,
          totalCacheSizeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
