/*
 * Binds the settings_item_volume_cleaner_group layout, whose RLinearLayout root must contain eight
 * id-tagged children, among them a check box, a radio button and a nested RecyclerView. inflate
 * creates the tree and delegates to bind. bind checks each child in declaration order and either
 * returns a holder of all of them or throws, naming the first one that is absent. The holder keeps
 * no other state and has no behavior beyond exposing the views.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.smooth.SmoothBorderRadioButton;
import com.norvinor.market.ui.widget.smooth.SmoothCircleFillCheckBox;
import com.ruffian.library.widget.RLinearLayout;

public final class SettingsItemVolumeCleanerGroupBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  /**
   * checkBox and radioButton must both exist in the layout; bind throws if either is absent,
   * whichever of them a caller actually uses.
   */
  @NonNull
  public final SmoothCircleFillCheckBox checkBox;

  @NonNull
  public final LinearLayout checkBoxLayout;

  @NonNull
  public final ImageView groupArrowView;

  @NonNull
  public final TextView groupNameView;

  /**
   * This binding sets no adapter or layout manager on the nested list, so that setup falls to the
   * caller.
   */
  @NonNull
  public final RecyclerView groupRecyclerView;

  @NonNull
  public final TextView groupVolumeSizeView;

  @NonNull
  public final SmoothBorderRadioButton radioButton;

  @NonNull
  public final ConstraintLayout titleLayout;

  private SettingsItemVolumeCleanerGroupBinding(@NonNull RLinearLayout rootView,
      @NonNull SmoothCircleFillCheckBox checkBox, @NonNull LinearLayout checkBoxLayout,
      @NonNull ImageView groupArrowView, @NonNull TextView groupNameView,
      @NonNull RecyclerView groupRecyclerView, @NonNull TextView groupVolumeSizeView,
      @NonNull SmoothBorderRadioButton radioButton, @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.checkBoxLayout = checkBoxLayout;
    this.groupArrowView = groupArrowView;
    this.groupNameView = groupNameView;
    this.groupRecyclerView = groupRecyclerView;
    this.groupVolumeSizeView = groupVolumeSizeView;
    this.radioButton = radioButton;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemVolumeCleanerGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater drops the root's layout_ attributes, since there is no
    // container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsItemVolumeCleanerGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the new root for bind, and addView attaches it
    // afterwards if asked. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.settings_item_volume_cleaner_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemVolumeCleanerGroupBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // Lookups run in field order. The first null breaks to the throw with id still set to that
    // view, and later views are not looked up. Example: if checkBox, checkBoxLayout and
    // groupArrowView are found but groupNameView is missing, the exception names groupNameView.
    missingId: {
      id = R.id.checkBox;
      SmoothCircleFillCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkBoxLayout;
      LinearLayout checkBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxLayout == null) {
        break missingId;
      }

      id = R.id.groupArrowView;
      ImageView groupArrowView = ViewBindings.findChildViewById(rootView, id);
      if (groupArrowView == null) {
        break missingId;
      }

      id = R.id.groupNameView;
      TextView groupNameView = ViewBindings.findChildViewById(rootView, id);
      if (groupNameView == null) {
        break missingId;
      }

      id = R.id.groupRecyclerView;
      RecyclerView groupRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (groupRecyclerView == null) {
        break missingId;
      }

      id = R.id.groupVolumeSizeView;
      TextView groupVolumeSizeView = ViewBindings.findChildViewById(rootView, id);
      if (groupVolumeSizeView == null) {
        break missingId;
      }

      id = R.id.radioButton;
      SmoothBorderRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The unchecked cast needs an RLinearLayout root; any other root type throws
      // ClassCastException here.
      return new SettingsItemVolumeCleanerGroupBinding((RLinearLayout) rootView, checkBox,
          checkBoxLayout, groupArrowView, groupNameView, groupRecyclerView, groupVolumeSizeView,
          radioButton, titleLayout);
    }
    // getResourceName throws Resources.NotFoundException instead if the id is unknown to the
    // root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
