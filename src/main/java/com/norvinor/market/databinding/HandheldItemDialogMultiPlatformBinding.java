/*
 * Binds the handheld_item_dialog_multi_platform layout to typed fields, so callers reach its
 * children without doing their own lookups. Both inflate overloads end in bind. bind finds six
 * required children under the root, casts the root to RConstraintLayout and passes everything to
 * the private constructor. A missing child stops construction with a NullPointerException naming
 * its resource id. The fields are final and set once, so each instance stays tied to one inflated
 * view tree.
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

import com.norvinor.gamebox.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class HandheldItemDialogMultiPlatformBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final RTextView languageTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ShapeableImageView platformIv;

  @NonNull
  public final RTextView platformTv;

  @NonNull
  public final RLinearLayout sizeAndLanguageLayout;

  @NonNull
  public final RTextView sizeTv;

  private HandheldItemDialogMultiPlatformBinding(@NonNull RConstraintLayout rootView,
      @NonNull RTextView languageTv, @NonNull TextView nameTv,
      @NonNull ShapeableImageView platformIv, @NonNull RTextView platformTv,
      @NonNull RLinearLayout sizeAndLanguageLayout, @NonNull RTextView sizeTv) {
    this.rootView = rootView;
    this.languageTv = languageTv;
    this.nameTv = nameTv;
    this.platformIv = platformIv;
    this.platformTv = platformTv;
    this.sizeAndLanguageLayout = sizeAndLanguageLayout;
    this.sizeTv = sizeTv;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    // Returns the root cast in bind, typed as RConstraintLayout rather than View, so callers need
    // no cast.
    return rootView;
  }

  @NonNull
  public static HandheldItemDialogMultiPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent layout params and is left unattached; the caller
    // adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldItemDialogMultiPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply the root's LayoutParams without
    // adding the view, so attachToParent alone decides the add below; a true flag with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.handheld_item_dialog_multi_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldItemDialogMultiPlatformBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends the block.
    int id;
    missingId: {
      id = R.id.languageTv;
      RTextView languageTv = ViewBindings.findChildViewById(rootView, id);
      if (languageTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.platformIv;
      ShapeableImageView platformIv = ViewBindings.findChildViewById(rootView, id);
      if (platformIv == null) {
        break missingId;
      }

      id = R.id.platformTv;
      RTextView platformTv = ViewBindings.findChildViewById(rootView, id);
      if (platformTv == null) {
        break missingId;
      }

      id = R.id.sizeAndLanguageLayout;
      RLinearLayout sizeAndLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (sizeAndLanguageLayout == null) {
        break missingId;
      }

      id = R.id.sizeTv;
      RTextView sizeTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is an RConstraintLayout; any other root class throws
      // ClassCastException here, after all six lookups have succeeded.
      return new HandheldItemDialogMultiPlatformBinding((RConstraintLayout) rootView, languageTv,
          nameTv, platformIv, platformTv, sizeAndLanguageLayout, sizeTv);
    }
    // id still holds the failed lookup's id. If nameTv and sizeTv are both absent, only nameTv is
    // reported, as a name of the form package:id/nameTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
