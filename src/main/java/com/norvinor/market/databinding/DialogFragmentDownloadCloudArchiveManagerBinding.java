/*
 * Gives typed access to the six child views of the dialog_fragment_download_cloud_archive_manager
 * layout: a title, content, size and tip text plus two views of the project's ProgressBar type.
 * Either inflate overload inflates the layout without attaching it, attaches it by hand if asked,
 * and passes the root to bind. bind checks every view and either builds the binding or throws,
 * naming the first missing id.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;

/**
 * The instance only holds references to views; all of them are resolved by bind, and the binding
 * adds no behaviour of its own.
 */
public final class DialogFragmentDownloadCloudArchiveManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The buttonView and progressBar fields share the same widget type, so the layout must declare
   * both views with that class for the assignments in bind to succeed.
   */
  @NonNull
  public final ProgressBar buttonView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView sizeView;

  @NonNull
  public final TextView tipView;

  @NonNull
  public final TextView titleView;

  private DialogFragmentDownloadCloudArchiveManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar buttonView, @NonNull TextView contentView,
      @NonNull ProgressBar progressBar, @NonNull TextView sizeView, @NonNull TextView tipView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.buttonView = buttonView;
    this.contentView = contentView;
    this.progressBar = progressBar;
    this.sizeView = sizeView;
    this.tipView = tipView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root gets no parent, so the layout_ attributes on its root element are not applied until a
   * container adds the view.
   */
  @NonNull
  public static DialogFragmentDownloadCloudArchiveManagerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentDownloadCloudArchiveManagerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; attaching happens in the next step, so the
    // view is added at most once.
    View root = inflater.inflate(R.layout.dialog_fragment_download_cloud_archive_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentDownloadCloudArchiveManagerBinding bind(@NonNull View rootView) {
    // Breaks out with id holding the first view that is missing.
    int id;
    // The ids are checked in field-name order: buttonView, contentView, progressBar, sizeView,
    // tipView, titleView.
    missingId: {
      id = R.id.buttonView;
      ProgressBar buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.contentView;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sizeView;
      TextView sizeView = ViewBindings.findChildViewById(rootView, id);
      if (sizeView == null) {
        break missingId;
      }

      id = R.id.tipView;
      TextView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // This point is reached only when all six lookups are non-null, and it needs the root
      // element to be a LinearLayout.
      return new DialogFragmentDownloadCloudArchiveManagerBinding((LinearLayout) rootView,
          buttonView, contentView, progressBar, sizeView, tipView, titleView);
    }
    // For example, if only sizeView is absent, the first three lookups pass, id holds the sizeView
    // constant, and its resource name is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
