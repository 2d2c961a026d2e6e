/*
 * Binds the five views of the dialog_synthesis_game_recovery layout (close, confirm, icon,
 * recover-count and title) to typed fields. Either inflate overload builds the view tree and
 * passes its root to bind. bind checks each id in turn and either builds a binding over the
 * RelativeLayout root or throws on the first view it cannot find. Callers reach the views only
 * through these fields after a successful bind, so none of them is ever null.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class DialogSynthesisGameRecoveryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView closeView;

  @NonNull
  public final TextView confirmView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView recoverCountView;

  @NonNull
  public final TextView titleView;

  private DialogSynthesisGameRecoveryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView closeView, @NonNull TextView confirmView, @NonNull ImageView iconView,
      @NonNull TextView recoverCountView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.confirmView = confirmView;
    this.iconView = iconView;
    this.recoverCountView = recoverCountView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSynthesisGameRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root carries no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSynthesisGameRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the explicit addView below does the attaching, which requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_synthesis_game_recovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSynthesisGameRecoveryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the fixed order close, confirm, icon, recover-count, title. For example, if
    // both confirmView and titleView are absent, the error names confirmView, because the block is
    // left at the first null and the later lookups never run.
    missingId: {
      id = R.id.closeView;
      TextView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.confirmView;
      TextView confirmView = ViewBindings.findChildViewById(rootView, id);
      if (confirmView == null) {
        break missingId;
      }

      id = R.id.iconView;
      // The generic lookup is cast to the declared type on assignment, so a view of another class
      // under this id fails with ClassCastException rather than the missing-view error.
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.recoverCountView;
      TextView recoverCountView = ViewBindings.findChildViewById(rootView, id);
      if (recoverCountView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; any other root type fails at this cast.
      return new DialogSynthesisGameRecoveryBinding((RelativeLayout) rootView, closeView,
          confirmView, iconView, recoverCountView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
