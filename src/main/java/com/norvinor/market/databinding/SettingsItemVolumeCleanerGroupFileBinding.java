/*
 * Binds the settings_item_volume_cleaner_group_file layout. inflate builds the ConstraintLayout
 * tree and passes it to bind, which resolves seven children in a fixed order and returns them in a
 * holder with the root. A missing child stops the lookups at that point and raises a
 * NullPointerException carrying its resource name.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.smooth.SmoothCircleFillCheckBox;
import com.google.android.material.imageview.ShapeableImageView;

public final class SettingsItemVolumeCleanerGroupFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmoothCircleFillCheckBox checkBox;

  /**
   * The view with id iconView must be a ShapeableImageView or a subclass, or the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final ShapeableImageView iconView;

  @NonNull
  public final TextView nameView;

  /**
   * Declared as plain View, so a view of any class with id splitLineView satisfies bind, and
   * callers get only View methods without a cast.
   */
  @NonNull
  public final View splitLineView;

  @NonNull
  public final TextView tagView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView volumeSizeView;

  private SettingsItemVolumeCleanerGroupFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmoothCircleFillCheckBox checkBox, @NonNull ShapeableImageView iconView,
      @NonNull TextView nameView, @NonNull View splitLineView, @NonNull TextView tagView,
      @NonNull TextView timeView, @NonNull TextView volumeSizeView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.iconView = iconView;
    this.nameView = nameView;
    this.splitLineView = splitLineView;
    this.tagView = tagView;
    this.timeView = timeView;
    this.volumeSizeView = volumeSizeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemVolumeCleanerGroupFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a root that is detached and has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsItemVolumeCleanerGroupFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the return value the inflated root rather than parent, which is what
    // bind must receive. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.settings_item_volume_cleaner_group_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemVolumeCleanerGroupFileBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // The break leaves id set to the failed lookup. Example: if checkBox, iconView and nameView
    // resolve but splitLineView does not, tagView, timeView and volumeSizeView are never searched
    // and the message names splitLineView.
    missingId: {
      id = R.id.checkBox;
      SmoothCircleFillCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.iconView;
      ShapeableImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.splitLineView;
      View splitLineView = ViewBindings.findChildViewById(rootView, id);
      if (splitLineView == null) {
        break missingId;
      }

      id = R.id.tagView;
      TextView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.timeView;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.volumeSizeView;
      TextView volumeSizeView = ViewBindings.findChildViewById(rootView, id);
      if (volumeSizeView == null) {
        break missingId;
      }

      // Runs only after all seven lookups have found a view; a root other than a ConstraintLayout
      // throws ClassCastException at this cast.
      return new SettingsItemVolumeCleanerGroupFileBinding((ConstraintLayout) rootView, checkBox,
          iconView, nameView, splitLineView, tagView, timeView, volumeSizeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
