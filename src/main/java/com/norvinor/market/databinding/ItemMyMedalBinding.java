/*
 * Wraps one inflated medal row and hands out typed references to its image, its selection-status
 * container and its name text. Both inflate methods build the view tree from the item_my_medal
 * layout and pass it to bind. bind resolves each child by ID in a fixed order and throws on the
 * first one absent, so the private constructor runs only when all three are found and every public
 * field is non-null.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ItemMyMedalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final LinearLayout rlSelectStatus;

  @NonNull
  public final TextView tvMedalName;

  private ItemMyMedalBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMedal,
      @NonNull LinearLayout rlSelectStatus, @NonNull TextView tvMedalName) {
    this.rootView = rootView;
    this.ivMedal = ivMedal;
    this.rlSelectStatus = rlSelectStatus;
    this.tvMedalName = tvMedalName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params for the
    // new root. Adding the root by hand afterward means a non-null parent is required whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyMedalBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.iv_medal;
      ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.rl_select_status;
      LinearLayout rlSelectStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectStatus == null) {
        break missingId;
      }

      id = R.id.tv_medal_name;
      TextView tvMedalName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view's root is not a RelativeLayout, even
      // when all three children were found.
      return new ItemMyMedalBinding((RelativeLayout) rootView, ivMedal, rlSelectStatus,
          tvMedalName);
    }
    // This line is reached only through a break, so id holds the first ID that was not found. For
    // example, it holds rl_select_status when iv_medal exists but the status container does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
