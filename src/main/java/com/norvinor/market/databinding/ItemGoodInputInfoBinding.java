/*
 * Wraps one inflated item_good_input_info layout, whose root is a RelativeLayout, holding a text
 * input and two ProgressBar-typed controls. Both inflate overloads funnel into bind, which
 * resolves each child by id in a fixed order. The private constructor runs only once all three
 * views are found, so every public field is non-null for the life of the binding.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;

public final class ItemGoodInputInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etInfo;

  @NonNull
  public final ProgressBar tvCancel;

  @NonNull
  public final ProgressBar tvConfirm;

  private ItemGoodInputInfoBinding(@NonNull RelativeLayout rootView, @NonNull EditText etInfo,
      @NonNull ProgressBar tvCancel, @NonNull ProgressBar tvConfirm) {
    this.rootView = rootView;
    this.etInfo = etInfo;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodInputInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodInputInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root itself; attaching is done
    // afterwards, and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_good_input_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodInputInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_info;
      EditText etInfo = ViewBindings.findChildViewById(rootView, R.id.et_info);
      if (etInfo == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ProgressBar tvCancel = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      ProgressBar tvConfirm = ViewBindings.findChildViewById(rootView, R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      // Casting to RelativeLayout requires the inflated root to be one; any other root type throws
      // ClassCastException here.
      return new ItemGoodInputInfoBinding((RelativeLayout) rootView, etInfo, tvCancel, tvConfirm);
    }
    // id holds whichever lookup failed first, in the order et_info, tv_cancel, tv_confirm; for
    // example, a layout lacking only tv_confirm yields a message naming tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
