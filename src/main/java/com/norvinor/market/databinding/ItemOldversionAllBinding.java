/*
 * Holds typed references to the views of the item_oldversion_all layout, whose root is a
 * ConstraintLayout holding a ProgressBar and six TextViews. Callers get an instance from one of
 * the inflate methods, which build the view tree and hand its root to bind, or by calling bind
 * directly on a view that is already inflated. bind looks up every child by id before it calls the
 * private constructor, so a returned instance never holds a null field.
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

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;

public final class ItemOldversionAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar btnDownload;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextView sizeView;

  @NonNull
  public final TextView toggleView;

  @NonNull
  public final TextView versionCodeView;

  @NonNull
  public final TextView versionNameView;

  private ItemOldversionAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar btnDownload, @NonNull TextView dateView,
      @NonNull TextView descriptionView, @NonNull TextView sizeView, @NonNull TextView toggleView,
      @NonNull TextView versionCodeView, @NonNull TextView versionNameView) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.dateView = dateView;
    this.descriptionView = descriptionView;
    this.sizeView = sizeView;
    this.toggleView = toggleView;
    this.versionCodeView = versionCodeView;
    this.versionNameView = versionNameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOldversionAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOldversionAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards still lets the parent
    // supply layout parameters, while bind always receives the inflated root itself rather than
    // the parent.
    View root = inflater.inflate(R.layout.item_oldversion_all, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOldversionAllBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for every failed lookup: each null result breaks out
    // with id still holding the id that was not found, and the code after the block turns that id
    // into the error message. Lookups run in the fixed order below, so only the first missing view
    // is reported.
    missingId: {
      id = R.id.btn_download;
      ProgressBar btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.dateView;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.sizeView;
      TextView sizeView = ViewBindings.findChildViewById(rootView, id);
      if (sizeView == null) {
        break missingId;
      }

      id = R.id.toggleView;
      TextView toggleView = ViewBindings.findChildViewById(rootView, id);
      if (toggleView == null) {
        break missingId;
      }

      id = R.id.versionCodeView;
      TextView versionCodeView = ViewBindings.findChildViewById(rootView, id);
      if (versionCodeView == null) {
        break missingId;
      }

      id = R.id.versionNameView;
      TextView versionNameView = ViewBindings.findChildViewById(rootView, id);
      if (versionNameView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a
      // ConstraintLayout.
      return new ItemOldversionAllBinding((ConstraintLayout) rootView, btnDownload, dateView,
          descriptionView, sizeView, toggleView, versionCodeView, versionNameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
