/*
 * Typed access to the fragment_dialog_signer layout, whose RLinearLayout root is also exposed as
 * contentLayout. The root holds a look TextView, a ProgressBar, a storage TextView, a tip
 * RTextView and a title TextView. inflate always hands the tree to bind, which looks up five
 * children by id and throws on the first one that is missing.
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
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class FragmentDialogSignerBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  /**
   * Same instance as rootView; bind takes it by casting the root.
   */
  @NonNull
  public final RLinearLayout contentLayout;

  @NonNull
  public final TextView lookButton;

  /**
   * ProgressBar is the com.norvinor.core.widget class, not the platform one.
   */
  @NonNull
  public final ProgressBar progressButton;

  @NonNull
  public final TextView storageView;

  @NonNull
  public final RTextView tipView;

  @NonNull
  public final TextView titleView;

  private FragmentDialogSignerBinding(@NonNull RLinearLayout rootView,
      @NonNull RLinearLayout contentLayout, @NonNull TextView lookButton,
      @NonNull ProgressBar progressButton, @NonNull TextView storageView,
      @NonNull RTextView tipView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.lookButton = lookButton;
    this.progressButton = progressButton;
    this.storageView = storageView;
    this.tipView = tipView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogSignerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogSignerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, and attaching happens below only when asked, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_signer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogSignerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not an RLinearLayout throws
      // ClassCastException before any missing-id check.
      RLinearLayout contentLayout = (RLinearLayout) rootView;

      // Lookup order is lookButton, progressButton, storageView, tipView, titleView; the thrown
      // message names the first absent one in that order.
      id = R.id.lookButton;
      TextView lookButton = ViewBindings.findChildViewById(rootView, id);
      if (lookButton == null) {
        break missingId;
      }

      id = R.id.progressButton;
      ProgressBar progressButton = ViewBindings.findChildViewById(rootView, id);
      if (progressButton == null) {
        break missingId;
      }

      id = R.id.storageView;
      TextView storageView = ViewBindings.findChildViewById(rootView, id);
      if (storageView == null) {
        break missingId;
      }

      id = R.id.tipView;
      RTextView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new FragmentDialogSignerBinding((RLinearLayout) rootView, contentLayout, lookButton,
          progressButton, storageView, tipView, titleView);
    }
    // getResourceName turns the id left in id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
