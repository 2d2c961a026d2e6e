/*
 * Gives typed access to the fourteen child views of the dialog_fragment_install_permisson layout,
 * whose root is a ConstraintLayout. Apart from a title and a button, the views come in three
 * matching groups named data, install and storage. Each group has a container of the
 * RConstraintLayout type with an icon, text and description TextView. Both inflate overloads end
 * in bind, which resolves every view in a fixed order and either returns a complete binding or
 * throws, naming the first view it could not find.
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
import com.ruffian.library.widget.RConstraintLayout;

/**
 * All fields are final and filled only by the private constructor, which bind calls after every
 * lookup has returned a non-null view.
 */
public final class DialogFragmentInstallPermissonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The button here is a plain TextView, unlike the ProgressBar-typed buttons in the other dialog
   * bindings, so click handling attaches to an ordinary view.
   */
  @NonNull
  public final TextView buttonView;

  @NonNull
  public final TextView dataDescriptionView;

  @NonNull
  public final TextView dataIconView;

  /**
   * The container of the data group; dataIconView, dataTextView and dataDescriptionView are its
   * matching parts.
   */
  @NonNull
  public final RConstraintLayout dataLayout;

  @NonNull
  public final TextView dataTextView;

  @NonNull
  public final TextView installDescriptionView;

  @NonNull
  public final TextView installIconView;

  /**
   * The install group's container, which follows the same icon, text and description pattern as
   * the data group.
   */
  @NonNull
  public final RConstraintLayout installLayout;

  @NonNull
  public final TextView installTextView;

  @NonNull
  public final TextView storageDescriptionView;

  @NonNull
  public final TextView storageIconView;

  /**
   * The storage group's container, built the same way as the other two groups.
   */
  @NonNull
  public final RConstraintLayout storageLayout;

  @NonNull
  public final TextView storageTextView;

  @NonNull
  public final TextView titleView;

  private DialogFragmentInstallPermissonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonView, @NonNull TextView dataDescriptionView,
      @NonNull TextView dataIconView, @NonNull RConstraintLayout dataLayout,
      @NonNull TextView dataTextView, @NonNull TextView installDescriptionView,
      @NonNull TextView installIconView, @NonNull RConstraintLayout installLayout,
      @NonNull TextView installTextView, @NonNull TextView storageDescriptionView,
      @NonNull TextView storageIconView, @NonNull RConstraintLayout storageLayout,
      @NonNull TextView storageTextView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.buttonView = buttonView;
    this.dataDescriptionView = dataDescriptionView;
    this.dataIconView = dataIconView;
    this.dataLayout = dataLayout;
    this.dataTextView = dataTextView;
    this.installDescriptionView = installDescriptionView;
    this.installIconView = installIconView;
    this.installLayout = installLayout;
    this.installTextView = installTextView;
    this.storageDescriptionView = storageDescriptionView;
    this.storageIconView = storageIconView;
    this.storageLayout = storageLayout;
    this.storageTextView = storageTextView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root cannot pick up layout params from its own layout_ attributes, so the
   * caller's container decides its size when it adds it.
   */
  @NonNull
  public static DialogFragmentInstallPermissonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentInstallPermissonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached in every case, and attaching is left to the branch below.
    View root = inflater.inflate(R.layout.dialog_fragment_install_permisson, parent, false);
    // When attaching, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentInstallPermissonBinding bind(@NonNull View rootView) {
    // Breaks out with id holding the first view that is missing.
    int id;
    // The lookups run in field-name order, so the data views are checked before the install views,
    // the install views before the storage views, and titleView last, whatever their place in the
    // layout.
    missingId: {
      id = R.id.buttonView;
      TextView buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.dataDescriptionView;
      TextView dataDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (dataDescriptionView == null) {
        break missingId;
      }

      id = R.id.dataIconView;
      TextView dataIconView = ViewBindings.findChildViewById(rootView, id);
      if (dataIconView == null) {
        break missingId;
      }

      id = R.id.dataLayout;
      // The generic lookup returns whatever view has this id; the container groups must be of the
      // RConstraintLayout type, or this assignment throws a ClassCastException.
      RConstraintLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.dataTextView;
      TextView dataTextView = ViewBindings.findChildViewById(rootView, id);
      if (dataTextView == null) {
        break missingId;
      }

      id = R.id.installDescriptionView;
      TextView installDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (installDescriptionView == null) {
        break missingId;
      }

      id = R.id.installIconView;
      TextView installIconView = ViewBindings.findChildViewById(rootView, id);
      if (installIconView == null) {
        break missingId;
      }

      id = R.id.installLayout;
      RConstraintLayout installLayout = ViewBindings.findChildViewById(rootView, id);
      if (installLayout == null) {
        break missingId;
      }

      id = R.id.installTextView;
      TextView installTextView = ViewBindings.findChildViewById(rootView, id);
      if (installTextView == null) {
        break missingId;
      }

      id = R.id.storageDescriptionView;
      TextView storageDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (storageDescriptionView == null) {
        break missingId;
      }

      id = R.id.storageIconView;
      TextView storageIconView = ViewBindings.findChildViewById(rootView, id);
      if (storageIconView == null) {
        break missingId;
      }

      id = R.id.storageLayout;
      RConstraintLayout storageLayout = ViewBindings.findChildViewById(rootView, id);
      if (storageLayout == null) {
        break missingId;
      }

      id = R.id.storageTextView;
      TextView storageTextView = ViewBindings.findChildViewById(rootView, id);
      if (storageTextView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // This is reached only after all fourteen lookups succeed, and it needs the root element to
      // be a ConstraintLayout.
      return new DialogFragmentInstallPermissonBinding((ConstraintLayout) rootView, buttonView,
          dataDescriptionView, dataIconView, dataLayout, dataTextView, installDescriptionView,
          installIconView, installLayout, installTextView, storageDescriptionView, storageIconView,
          storageLayout, storageTextView, titleView);
    }
    // For example, if installIconView and storageLayout are both missing, the search stops at
    // installIconView, so that is the only id that getResourceName turns into the reported name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
