/*
 * Binds the three views of the handheld_dialog_install_permission layout, a dismiss button, a list
 * and a title text, under a constraint-layout root. The inflate overloads build the layout and
 * hand its root to bind, which looks the views up in that order and throws a NullPointerException
 * naming the first id it cannot find.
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
import com.norvinor.market.handheld.ui.widget.tvrecyclerview.TvRecyclerView;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public final class HandheldDialogInstallPermissionBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final RTextView dismissButton;

  @NonNull
  public final TvRecyclerView rv;

  @NonNull
  public final TextView titleTv;

  private HandheldDialogInstallPermissionBinding(@NonNull RConstraintLayout rootView,
      @NonNull RTextView dismissButton, @NonNull TvRecyclerView rv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.dismissButton = dismissButton;
    this.rv = rv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldDialogInstallPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root stays detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldDialogInstallPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root; attaching, if asked, is
    // done right after.
    View root = inflater.inflate(R.layout.handheld_dialog_install_permission, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldDialogInstallPermissionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dismissButton;
      RTextView dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        // Jumps past the constructor to the throw, skipping the later lookups.
        break missingId;
      }

      id = R.id.rv;
      TvRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Casts the root only after all three views were found; a root of another class throws
      // ClassCastException rather than the missing-view error.
      return new HandheldDialogInstallPermissionBinding((RConstraintLayout) rootView, dismissButton,
          rv, titleTv);
    }
    // id still holds the lookup that failed, so a missing list reports the resource name of
    // R.id.rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
