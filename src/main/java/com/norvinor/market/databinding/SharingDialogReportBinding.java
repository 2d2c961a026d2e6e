/*
 * Binds the report dialog layout to three typed views. Both inflate overloads inflate
 * sharing_dialog_report and pass the root to bind, which looks up cancelView, ensureView and
 * explainEditView in that order before calling the private constructor.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;

/**
 * Binds the sharing_dialog_report layout, whose root is a CardView. cancelView and ensureView are
 * typed as the com.norvinor.core.widget ProgressBar, so a view of any other class under those ids
 * makes bind throw a ClassCastException.
 */
public final class SharingDialogReportBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ProgressBar cancelView;

  @NonNull
  public final ProgressBar ensureView;

  @NonNull
  public final EditText explainEditView;

  /**
   * Stores the three views that bind has already found; only bind calls it.
   */
  private SharingDialogReportBinding(@NonNull CardView rootView, @NonNull ProgressBar cancelView,
      @NonNull ProgressBar ensureView, @NonNull EditText explainEditView) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.ensureView = ensureView;
    this.explainEditView = explainEditView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SharingDialogReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharingDialogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done afterwards with addView.
    // parent must therefore be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sharing_dialog_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharingDialogReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // If cancelView is absent, the first break runs with id equal to R.id.cancelView, and the
    // later lookups never happen.
    missingId: {
      id = R.id.cancelView;
      ProgressBar cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.ensureView;
      ProgressBar ensureView = ViewBindings.findChildViewById(rootView, id);
      if (ensureView == null) {
        break missingId;
      }

      id = R.id.explainEditView;
      EditText explainEditView = ViewBindings.findChildViewById(rootView, id);
      if (explainEditView == null) {
        break missingId;
      }

      // The CardView cast comes last, after all three children are found, so a missing child is
      // reported before a wrong root type.
      return new SharingDialogReportBinding((CardView) rootView, cancelView, ensureView,
          explainEditView);
    }
    // The message names the failing id, for example the ensureView entry when only that view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
