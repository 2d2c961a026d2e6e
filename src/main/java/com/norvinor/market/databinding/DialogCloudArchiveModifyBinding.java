/*
 * Gives typed access to the five child views of the dialog_cloud_archive_modify layout, whose root
 * is a RelativeLayout. The inflate overloads build the tree and hand it to bind, which returns a
 * fully populated binding or throws on the first view it cannot find.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;

/**
 * The fields hold two EditTexts, two TextViews and a ProgressBar, all found once in bind and never
 * reassigned.
 */
public final class DialogCloudArchiveModifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvCancel;

  /**
   * Unlike the cancel view, this view is declared as the project's ProgressBar widget, so the
   * layout's tv_confirm must be of that class.
   */
  @NonNull
  public final ProgressBar tvConfirm;

  @NonNull
  public final TextView tvHint;

  private DialogCloudArchiveModifyBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etDesc, @NonNull EditText etName, @NonNull TextView tvCancel,
      @NonNull ProgressBar tvConfirm, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.etDesc = etDesc;
    this.etName = etName;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCloudArchiveModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCloudArchiveModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent, if any, only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.dialog_cloud_archive_modify, parent, false);
    // Passing true together with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCloudArchiveModifyBinding bind(@NonNull View rootView) {
    // Breaks out with id holding the first view that is missing.
    int id;
    // The views are checked in the order et_desc, et_name, tv_cancel, tv_confirm, tv_hint, which
    // follows the field names alphabetically rather than their position in the layout.
    missingId: {
      id = R.id.et_desc;
      EditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      ProgressBar tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose root element is of another type
      // fails here.
      return new DialogCloudArchiveModifyBinding((RelativeLayout) rootView, etDesc, etName,
          tvCancel, tvConfirm, tvHint);
    }
    // For example, if both et_desc and et_name are missing, id still holds et_desc, because that
    // lookup came first, and that is the only name in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
