/*
 * Binds the dialog_rebate_apply_ensure layout: a ConstraintLayout root with three RTextViews
 * (cancel, ensure, info) and two TextViews (title, content). Both inflate overloads create the
 * view tree and hand it to bind. bind looks up the five children by id in a fixed order, returning
 * a binding only if each is found and otherwise throwing with the name of the first missing id.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.ruffian.library.widget.RTextView;

public final class DialogRebateApplyEnsureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RTextView cancelView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final RTextView ensureView;

  @NonNull
  public final RTextView infoView;

  @NonNull
  public final TextView titleView;

  /**
   * Private; reached only from bind after every argument has passed its null check.
   */
  private DialogRebateApplyEnsureBinding(@NonNull ConstraintLayout rootView,
      @NonNull RTextView cancelView, @NonNull TextView contentView, @NonNull RTextView ensureView,
      @NonNull RTextView infoView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.contentView = contentView;
    this.ensureView = ensureView;
    this.infoView = infoView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRebateApplyEnsureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRebateApplyEnsureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens below so inflate returns
    // this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_rebate_apply_ensure, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, which is dereferenced on this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRebateApplyEnsureBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which missing view is reported: if both contentView and
    // infoView were absent, id would stop at contentView and the message would name it.
    missingId: {
      id = R.id.cancelView;
      RTextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.contentView;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.ensureView;
      RTextView ensureView = ViewBindings.findChildViewById(rootView, id);
      if (ensureView == null) {
        break missingId;
      }

      id = R.id.infoView;
      RTextView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new DialogRebateApplyEnsureBinding((ConstraintLayout) rootView, cancelView,
          contentView, ensureView, infoView, titleView);
    }
    // getResourceName converts the failed int id into a readable name; the exception is thrown
    // instead of returning a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
