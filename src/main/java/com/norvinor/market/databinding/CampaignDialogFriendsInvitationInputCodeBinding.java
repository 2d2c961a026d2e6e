/*
 * Binds an invitation-code input dialog: a title, an editable code field and two action views
 * under an RConstraintLayout root. The inflate methods inflate the layout and hand the root to
 * bind, which resolves the four children once. The instance then only holds those references.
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

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.REditText;

/**
 * Binding for the invitation-code input dialog. cancelView and ensureView use
 * com.norvinor.core.widget.ProgressBar, not the platform class. Views of another class in the layout
 * fail binding with ClassCastException.
 */
public final class CampaignDialogFriendsInvitationInputCodeBinding implements ViewBinding {
  /**
   * Typed as RConstraintLayout so getRoot returns that type with no cast needed by callers.
   */
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final ProgressBar cancelView;

  /**
   * The editable field; this class only holds the reference and never reads or sets its text.
   */
  @NonNull
  public final REditText codeEditView;

  @NonNull
  public final ProgressBar ensureView;

  @NonNull
  public final TextView titleView;

  private CampaignDialogFriendsInvitationInputCodeBinding(@NonNull RConstraintLayout rootView,
      @NonNull ProgressBar cancelView, @NonNull REditText codeEditView,
      @NonNull ProgressBar ensureView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.codeEditView = codeEditView;
    this.ensureView = ensureView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignDialogFriendsInvitationInputCodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the dialog root is created without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignDialogFriendsInvitationInputCodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; the addView below attaches the root when asked, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.campaign_dialog_friends_invitation_input_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignDialogFriendsInvitationInputCodeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run cancelView, codeEditView, ensureView, titleView in that order, so when several
    // are missing, the earliest one in this order is named in the exception.
    missingId: {
      id = R.id.cancelView;
      ProgressBar cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.codeEditView;
      REditText codeEditView = ViewBindings.findChildViewById(rootView, id);
      if (codeEditView == null) {
        break missingId;
      }

      id = R.id.ensureView;
      ProgressBar ensureView = ViewBindings.findChildViewById(rootView, id);
      if (ensureView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast only here, after all four children were found. A root of another class
      // therefore passes every lookup first and then fails with ClassCastException.
      return new CampaignDialogFriendsInvitationInputCodeBinding((RConstraintLayout) rootView,
          cancelView, codeEditView, ensureView, titleView);
    }
    // Turns the failed numeric ID into its "package:id/name" form, for example one ending in
    // "id/codeEditView", for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
