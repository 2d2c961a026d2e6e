/*
 * Inflates or wraps the select-emulator dialog layout and exposes its four required child views as
 * typed final fields. Both inflate overloads end in bind, and bind can also be called directly on
 * a root that is already inflated. bind looks up each child in a fixed order and stops at the
 * first absent one, throwing a NullPointerException that names that view's resource. The root must
 * be an RLinearLayout, because bind casts it without checking.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.smooth.SmoothCircleFillCheckBox;
import com.ruffian.library.widget.RLinearLayout;

public final class DialogSelectEmulatorBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final SmoothCircleFillCheckBox checkBox;

  @NonNull
  public final TextView llHint;

  @NonNull
  public final ProgressBar pbConfirm;

  @NonNull
  public final RecyclerView rv;

  private DialogSelectEmulatorBinding(@NonNull RLinearLayout rootView,
      @NonNull SmoothCircleFillCheckBox checkBox, @NonNull TextView llHint,
      @NonNull ProgressBar pbConfirm, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.llHint = llHint;
    this.pbConfirm = pbConfirm;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectEmulatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // returned root is detached and the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectEmulatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so parent only supplies layout parameters and attaching happens
    // by hand below. This means attachToParent true with a null parent fails at addView rather
    // than inside the inflater.
    View root = inflater.inflate(R.layout.dialog_select_emulator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectEmulatorBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding that view's ID. For
    // example, if checkBox is found but ll_hint is not, id equals R.id.ll_hint when control
    // reaches the error path.
    missingId: {
      id = R.id.checkBox;
      SmoothCircleFillCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.ll_hint;
      TextView llHint = ViewBindings.findChildViewById(rootView, id);
      if (llHint == null) {
        break missingId;
      }

      id = R.id.pb_confirm;
      ProgressBar pbConfirm = ViewBindings.findChildViewById(rootView, id);
      if (pbConfirm == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new DialogSelectEmulatorBinding((RLinearLayout) rootView, checkBox, llHint, pbConfirm,
          rv);
    }
    // This point is reached only by a break, so id is always the first missing view. Its resource
    // name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
