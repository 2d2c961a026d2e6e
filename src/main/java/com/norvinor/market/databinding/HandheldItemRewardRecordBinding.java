/*
 * Binds the reward record item layout, an RLinearLayout root holding a ShapeableImageView and a
 * TextView, so callers set the image and the text through two public final fields. inflate builds
 * the tree and calls bind. bind resolves avatarIv and then tv, and throws with the first absent
 * id's resource name rather than returning a partial binding.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.ruffian.library.widget.RLinearLayout;

public final class HandheldItemRewardRecordBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final ShapeableImageView avatarIv;

  /**
   * The id resource behind this field is R.id.tv, which is the id that bind looks up.
   */
  @NonNull
  public final TextView tv;

  private HandheldItemRewardRecordBinding(@NonNull RLinearLayout rootView,
      @NonNull ShapeableImageView avatarIv, @NonNull TextView tv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldItemRewardRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldItemRewardRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.handheld_item_reward_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldItemRewardRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.avatarIv;
      ShapeableImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Reached only when both lookups return non-null. The cast requires an RLinearLayout root.
      return new HandheldItemRewardRecordBinding((RLinearLayout) rootView, avatarIv, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
