/*
 * Binds one entry of the item_black_list layout, holding an image, an InterceptRelativeLayout and
 * three text views under a LinearLayout root. inflate builds the tree and passes it to bind, which
 * resolves the five children by id and fails on the first one that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.customView.InterceptRelativeLayout;

public final class ItemBlackListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView divPhoto;

  @NonNull
  public final InterceptRelativeLayout rlList;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; its only caller is bind, which supplies the five children in the order of the
   * parameters.
   */
  private ItemBlackListBinding(@NonNull LinearLayout rootView, @NonNull ImageView divPhoto,
      @NonNull InterceptRelativeLayout rlList, @NonNull TextView tvName,
      @NonNull TextView tvReason, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.divPhoto = divPhoto;
    this.rlList = rlList;
    this.tvName = tvName;
    this.tvReason = tvReason;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params during inflation. When attachToParent is true, the root is
    // then added with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_black_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlackListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The resource ids use underscores while the fields use camel case. Lookups run in this order,
    // so a missing tv_name is reported before tv_reason or tv_time are checked.
    missingId: {
      id = R.id.div_photo;
      ImageView divPhoto = ViewBindings.findChildViewById(rootView, id);
      if (divPhoto == null) {
        break missingId;
      }

      id = R.id.rl_list;
      InterceptRelativeLayout rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast, and the found children are passed in field
      // order.
      return new ItemBlackListBinding((LinearLayout) rootView, divPhoto, rlList, tvName, tvReason,
          tvTime);
    }
    // The message carries the underscored resource entry, such as tv_reason, not the camel-case
    // field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
