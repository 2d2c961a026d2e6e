/*
 * Holds typed references for the activity_kid_mode layout: a RelativeLayout root, a ProgressBar
 * (the project's own widget class) used as openButtonView, and the openStatusView TextView. The
 * inflate overloads inflate detached, optionally add the result to the parent, and rely on bind,
 * which resolves both children in order and throws NullPointerException naming the first missing
 * id.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;

public final class ActivityKidModeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar openButtonView;

  @NonNull
  public final TextView openStatusView;

  private ActivityKidModeBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar openButtonView, @NonNull TextView openStatusView) {
    this.rootView = rootView;
    this.openButtonView = openButtonView;
    this.openStatusView = openStatusView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKidModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKidModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third inflate argument is always false, so attaching happens only through the explicit
    // addView below, and only when a non-null parent is given with attachToParent true.
    View root = inflater.inflate(R.layout.activity_kid_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKidModeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // openButtonView is checked first; if both children are missing, the exception names
      // openButtonView, not openStatusView.
      id = R.id.openButtonView;
      ProgressBar openButtonView = ViewBindings.findChildViewById(rootView, id);
      if (openButtonView == null) {
        break missingId;
      }

      id = R.id.openStatusView;
      TextView openStatusView = ViewBindings.findChildViewById(rootView, id);
      if (openStatusView == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the RelativeLayout cast fails with
      // ClassCastException if the layout's root changes type.
      return new ActivityKidModeBinding((RelativeLayout) rootView, openButtonView, openStatusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
