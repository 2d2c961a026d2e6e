/*
 * Gives typed, non-null access to the seven child views of the handheld_dialog_user_info layout,
 * under an RLinearLayout root. They are five TextViews and two RTextView buttons. inflate inflates
 * the layout and hands the root to bind, and bind can also wrap a view inflated elsewhere. bind
 * looks the children up in a fixed order and builds the binding only after all seven are found, so
 * callers need no null checks on the public fields.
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
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class HandheldDialogUserInfoBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final TextView accountTv;

  @NonNull
  public final TextView idTv;

  @NonNull
  public final RTextView logoutBtn;

  @NonNull
  public final TextView nickNameTv;

  @NonNull
  public final RTextView renewBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView vipTv;

  private HandheldDialogUserInfoBinding(@NonNull RLinearLayout rootView,
      @NonNull TextView accountTv, @NonNull TextView idTv, @NonNull RTextView logoutBtn,
      @NonNull TextView nickNameTv, @NonNull RTextView renewBtn, @NonNull TextView titleTv,
      @NonNull TextView vipTv) {
    this.rootView = rootView;
    this.accountTv = accountTv;
    this.idTv = idTv;
    this.logoutBtn = logoutBtn;
    this.nickNameTv = nickNameTv;
    this.renewBtn = renewBtn;
    this.titleTv = titleTv;
    this.vipTv = vipTv;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldDialogUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldDialogUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's root, which bind expects.
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.handheld_dialog_user_info, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldDialogUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.accountTv;
      TextView accountTv = ViewBindings.findChildViewById(rootView, id);
      if (accountTv == null) {
        break missingId;
      }

      id = R.id.idTv;
      TextView idTv = ViewBindings.findChildViewById(rootView, id);
      if (idTv == null) {
        break missingId;
      }

      id = R.id.logoutBtn;
      RTextView logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.nickNameTv;
      TextView nickNameTv = ViewBindings.findChildViewById(rootView, id);
      if (nickNameTv == null) {
        break missingId;
      }

      id = R.id.renewBtn;
      RTextView renewBtn = ViewBindings.findChildViewById(rootView, id);
      if (renewBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.vipTv;
      TextView vipTv = ViewBindings.findChildViewById(rootView, id);
      if (vipTv == null) {
        break missingId;
      }

      // Casting the root to RLinearLayout throws ClassCastException if the layout's root is
      // another type.
      return new HandheldDialogUserInfoBinding((RLinearLayout) rootView, accountTv, idTv, logoutBtn,
          nickNameTv, renewBtn, titleTv, vipTv);
    }
    // Only breaks reach here, with id set to the lookup that failed. For example, a layout missing
    // renewBtn passes the first four lookups and stops at renewBtn, and the NullPointerException
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
