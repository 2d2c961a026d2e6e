/*
 * Binds handheld_item_install_permission, collecting five required children of an
 * RConstraintLayout root into final fields. One of them is a constraint Barrier, a layout helper
 * that is still a View, so bind finds it by id the same way as the text and image views. inflate
 * builds the tree unattached, and bind either returns the holder or throws, naming the first id it
 * could not find.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public final class HandheldItemInstallPermissionBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final ImageView authorizedView;

  @NonNull
  public final TextView descTv;

  /**
   * Bound like the other views, so a layout without this barrier fails to bind even though a
   * Barrier is not drawn.
   */
  @NonNull
  public final Barrier storageBarrier;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RTextView unauthorizedView;

  /**
   * Private; bind supplies every argument after checking it for null.
   */
  private HandheldItemInstallPermissionBinding(@NonNull RConstraintLayout rootView,
      @NonNull ImageView authorizedView, @NonNull TextView descTv,
      @NonNull Barrier storageBarrier, @NonNull TextView titleTv,
      @NonNull RTextView unauthorizedView) {
    this.rootView = rootView;
    this.authorizedView = authorizedView;
    this.descTv = descTv;
    this.storageBarrier = storageBarrier;
    this.titleTv = titleTv;
    this.unauthorizedView = unauthorizedView;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldItemInstallPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldItemInstallPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; the parent, if any, only supplies
    // layout params at this step.
    View root = inflater.inflate(R.layout.handheld_item_install_permission, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldItemInstallPermissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view; with
    // storageBarrier absent, the message names storageBarrier, and titleTv and unauthorizedView
    // are not searched.
    missingId: {
      id = R.id.authorizedView;
      ImageView authorizedView = ViewBindings.findChildViewById(rootView, id);
      if (authorizedView == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.storageBarrier;
      Barrier storageBarrier = ViewBindings.findChildViewById(rootView, id);
      if (storageBarrier == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.unauthorizedView;
      RTextView unauthorizedView = ViewBindings.findChildViewById(rootView, id);
      if (unauthorizedView == null) {
        break missingId;
      }

      return new HandheldItemInstallPermissionBinding((RConstraintLayout) rootView, authorizedView,
          descTv, storageBarrier, titleTv, unauthorizedView);
    }
    // getResourceName maps the id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
