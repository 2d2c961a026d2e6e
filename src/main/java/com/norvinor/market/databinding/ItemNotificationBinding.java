/*
 * Binds a notification row built from the item_notification layout: an icon, a progress bar, and
 * two text views, tvNotification and tvProcess. inflate builds the tree and passes it to bind,
 * which resolves the four children by ID in field order. bind throws a NullPointerException naming
 * the first child it cannot find. The private constructor runs only after all four lookups
 * succeed, so each public field is non-null.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final ProgressBar pbNotification;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvProcess;

  private ItemNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNotification, @NonNull ProgressBar pbNotification,
      @NonNull TextView tvNotification, @NonNull TextView tvProcess) {
    this.rootView = rootView;
    this.ivNotification = ivNotification;
    this.pbNotification = pbNotification;
    this.tvNotification = tvNotification;
    this.tvProcess = tvProcess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This form inflates without a parent, so the root gets no layout params from one. Pass the
   * parent through the three-argument form when it is known.
   */
  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, a non-null parent still supplies layout params. The manual addView
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.iv_notification;
      ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      // If a view with this ID exists but is not a ProgressBar, the assignment throws
      // ClassCastException instead of reporting a missing ID.
      id = R.id.pb_notification;
      ProgressBar pbNotification = ViewBindings.findChildViewById(rootView, id);
      if (pbNotification == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tv_process;
      TextView tvProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvProcess == null) {
        break missingId;
      }

      return new ItemNotificationBinding((RelativeLayout) rootView, ivNotification, pbNotification,
          tvNotification, tvProcess);
    }
    // id holds the ID whose lookup failed, since each step assigns it before searching. For
    // example, a missing tv_process is reported only after the other three were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
