/*
 * Inflates a small cover game item layout and binds six required child views: a LinearLayout
 * background, a cover image, a custom ProgressBar download control, two text views and an
 * EllipsizeTextView name. The overloads of inflate create the view tree and pass it to bind. bind
 * checks each required id in a fixed order and calls the private constructor only if all are
 * present. The root must be a ConstraintLayout. All references are final and point into a single
 * inflated tree.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.EllipsizeTextView;
import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ModuleItemSmallCoverGame50Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout backgroundLayout;

  @NonNull
  public final ShapeableImageView coverImageView;

  @NonNull
  public final ProgressBar downloadButton;

  @NonNull
  public final TextView languageView;

  @NonNull
  public final EllipsizeTextView nameView;

  @NonNull
  public final TextView sizeView;

  /**
   * Assigns the views bind has found. There is no validation here because bind allows no null
   * through.
   */
  private ModuleItemSmallCoverGame50Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout backgroundLayout, @NonNull ShapeableImageView coverImageView,
      @NonNull ProgressBar downloadButton, @NonNull TextView languageView,
      @NonNull EllipsizeTextView nameView, @NonNull TextView sizeView) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.coverImageView = coverImageView;
    this.downloadButton = downloadButton;
    this.languageView = languageView;
    this.nameView = nameView;
    this.sizeView = sizeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleItemSmallCoverGame50Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, nothing attached, and no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleItemSmallCoverGame50Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. With attachToParent true the root is added by addView
    // instead, so parent must be non-null in that case, while a null parent is fine otherwise.
    View root = inflater.inflate(R.layout.module_item_small_cover_game_50, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so a malformed layout fails the same way whether it was
    // inflated here or supplied by the caller.
    return bind(root);
  }

  @NonNull
  public static ModuleItemSmallCoverGame50Binding bind(@NonNull View rootView) {
    int id;
    // Lookups proceed in order, and the first missing view ends the block with id still holding
    // its value. For example, a layout lacking languageView stops after downloadButton, and
    // nameView and sizeView are not searched.
    missingId: {
      id = R.id.backgroundLayout;
      // The declared variable type fixes the expected class. A view of a different class under
      // this id throws ClassCastException rather than being treated as missing.
      LinearLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.coverImageView;
      ShapeableImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.downloadButton;
      ProgressBar downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.languageView;
      TextView languageView = ViewBindings.findChildViewById(rootView, id);
      if (languageView == null) {
        break missingId;
      }

      id = R.id.nameView;
      EllipsizeTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.sizeView;
      TextView sizeView = ViewBindings.findChildViewById(rootView, id);
      if (sizeView == null) {
        break missingId;
      }

      // Reached only with all six views non-null. The root cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ModuleItemSmallCoverGame50Binding((ConstraintLayout) rootView, backgroundLayout,
          coverImageView, downloadButton, languageView, nameView, sizeView);
    }
    // Turns the missing numeric id into its resource name, so the exception message points at the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
