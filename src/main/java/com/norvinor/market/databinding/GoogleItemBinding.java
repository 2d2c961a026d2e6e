/*
 * Binds the google_item layout, whose root must be the custom GoogleItem view, to one ImageView
 * and two TextView fields. inflate creates the tree and calls bind. bind resolves iv_app_status,
 * tv_app_name and tv_app_status in that order and throws NullPointerException naming the first id
 * it cannot find. Because the root is typed as GoogleItem, getRoot gives callers that class
 * directly, with no cast.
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
import com.norvinor.market.ui.GoogleItem;

public final class GoogleItemBinding implements ViewBinding {
  @NonNull
  private final GoogleItem rootView;

  @NonNull
  public final ImageView ivAppStatus;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppStatus;

  private GoogleItemBinding(@NonNull GoogleItem rootView, @NonNull ImageView ivAppStatus,
      @NonNull TextView tvAppName, @NonNull TextView tvAppStatus) {
    this.rootView = rootView;
    this.ivAppStatus = ivAppStatus;
    this.tvAppName = tvAppName;
    this.tvAppStatus = tvAppStatus;
  }

  @Override
  @NonNull
  public GoogleItem getRoot() {
    return rootView;
  }

  @NonNull
  public static GoogleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoogleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.google_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoogleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource ids use underscores while the fields use camel case; each lookup is keyed on
      // the id, not on the field name.
      id = R.id.iv_app_status;
      ImageView ivAppStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivAppStatus == null) {
        break missingId;
      }

      // This id comes from the ad library's resources
      id = com.beizi.ad.R.id.tv_app_name;
      // This lookup sits between two that use this app's own R, yet it shares the single id
      // variable and the same failure path.
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_app_status;
      TextView tvAppStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAppStatus == null) {
        break missingId;
      }

      // The GoogleItem cast is the final check; a layout whose root is another class throws
      // ClassCastException here, after all three children were found.
      return new GoogleItemBinding((GoogleItem) rootView, ivAppStatus, tvAppName, tvAppStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
