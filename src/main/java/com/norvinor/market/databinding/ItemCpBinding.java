/*
 * Caches the six child views of the item_cp layout, whose root is a LinearLayout. inflate builds
 * the layout and delegates to bind. bind resolves each ID in turn and throws a
 * NullPointerException naming the first ID it cannot find. Each successful lookup is assigned to a
 * variable of the field's declared type. The binding is constructed only after all six succeed.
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
import com.norvinor.market.ui.widget.customView.InterceptRelativeLayout;

public final class ItemCpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView divPhoto;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final RelativeLayout rlApp;

  /**
   * Declared as InterceptRelativeLayout, so the view under rl_list must be of that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final InterceptRelativeLayout rlList;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTitle;

  private ItemCpBinding(@NonNull LinearLayout rootView, @NonNull ImageView divPhoto,
      @NonNull ImageView ivTag, @NonNull RelativeLayout rlApp,
      @NonNull InterceptRelativeLayout rlList, @NonNull TextView tvSpeed,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divPhoto = divPhoto;
    this.ivTag = ivTag;
    this.rlApp = rlApp;
    this.rlList = rlList;
    this.tvSpeed = tvSpeed;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds the returned root to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cp, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it, and
    // the root is attached before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.div_photo;
      ImageView divPhoto = ViewBindings.findChildViewById(rootView, id);
      if (divPhoto == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.rl_app;
      RelativeLayout rlApp = ViewBindings.findChildViewById(rootView, id);
      if (rlApp == null) {
        break missingId;
      }

      id = R.id.rl_list;
      InterceptRelativeLayout rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      // This ID is taken from a library's R class rather than this app's R; the lookup succeeds
      // only if that value is the ID the title view carries in item_cp.
      id = com.beizi.ad.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; all six lookups have succeeded by this point.
      return new ItemCpBinding((LinearLayout) rootView, divPhoto, ivTag, rlApp, rlList, tvSpeed,
          tvTitle);
    }
    // id still holds the last ID tried, which is the one whose view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
