/*
 * Holds typed references to the views of the splash_dialog_permission layout, whose root is an
 * RLinearLayout. Both inflate overloads inflate that layout and pass its root to bind. bind finds
 * fourteen child views by id in a fixed order and hands them to the private constructor, which is
 * called only from bind. As a result, an instance exists only when every field has been found, and
 * a layout that lacks any of the ids makes bind throw instead of returning a partial binding.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.ruffian.library.widget.RLinearLayout;

public final class SplashDialogPermissionBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final ImageView clipIconView;

  @NonNull
  public final TextView clipMessageView;

  @NonNull
  public final TextView clipTitleView;

  /**
   * Typed as the core widget ProgressBar rather than a Button; if the view under this id is of
   * another class, bind fails with a ClassCastException where it assigns the lookup result.
   */
  @NonNull
  public final ProgressBar ensureButton;

  @NonNull
  public final TextView messageEndView;

  @NonNull
  public final TextView messageStartView;

  @NonNull
  public final ImageView phoneIconView;

  @NonNull
  public final TextView phoneMessageView;

  @NonNull
  public final TextView phoneTitleView;

  @NonNull
  public final ImageView storageIconView;

  @NonNull
  public final TextView storageMessageView;

  @NonNull
  public final TextView storageTitleView;

  @NonNull
  public final TextView titleView;

  private SplashDialogPermissionBinding(@NonNull RLinearLayout rootView,
      @NonNull TextView cancelView, @NonNull ImageView clipIconView,
      @NonNull TextView clipMessageView, @NonNull TextView clipTitleView,
      @NonNull ProgressBar ensureButton, @NonNull TextView messageEndView,
      @NonNull TextView messageStartView, @NonNull ImageView phoneIconView,
      @NonNull TextView phoneMessageView, @NonNull TextView phoneTitleView,
      @NonNull ImageView storageIconView, @NonNull TextView storageMessageView,
      @NonNull TextView storageTitleView, @NonNull TextView titleView) {
    // Stores the references without checks; bind passes only views it has already found to be
    // non-null.
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.clipIconView = clipIconView;
    this.clipMessageView = clipMessageView;
    this.clipTitleView = clipTitleView;
    this.ensureButton = ensureButton;
    this.messageEndView = messageEndView;
    this.messageStartView = messageStartView;
    this.phoneIconView = phoneIconView;
    this.phoneMessageView = phoneMessageView;
    this.phoneTitleView = phoneTitleView;
    this.storageIconView = storageIconView;
    this.storageMessageView = storageMessageView;
    this.storageTitleView = storageTitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashDialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no LayoutParams from a parent and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashDialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a given parent only supplies LayoutParams, so the
    // inflater returns the layout's own root for bind rather than the parent.
    View root = inflater.inflate(R.layout.splash_dialog_permission, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashDialogPermissionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first view not
    // found; e.g. if cancelView is found but clipIconView is not, id is R.id.clipIconView and the
    // later lookups never run.
    missingId: {
      id = R.id.cancelView;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing has the id.
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.clipIconView;
      ImageView clipIconView = ViewBindings.findChildViewById(rootView, id);
      if (clipIconView == null) {
        break missingId;
      }

      id = R.id.clipMessageView;
      TextView clipMessageView = ViewBindings.findChildViewById(rootView, id);
      if (clipMessageView == null) {
        break missingId;
      }

      id = R.id.clipTitleView;
      TextView clipTitleView = ViewBindings.findChildViewById(rootView, id);
      if (clipTitleView == null) {
        break missingId;
      }

      id = R.id.ensureButton;
      ProgressBar ensureButton = ViewBindings.findChildViewById(rootView, id);
      if (ensureButton == null) {
        break missingId;
      }

      id = R.id.messageEndView;
      TextView messageEndView = ViewBindings.findChildViewById(rootView, id);
      if (messageEndView == null) {
        break missingId;
      }

      id = R.id.messageStartView;
      TextView messageStartView = ViewBindings.findChildViewById(rootView, id);
      if (messageStartView == null) {
        break missingId;
      }

      id = R.id.phoneIconView;
      ImageView phoneIconView = ViewBindings.findChildViewById(rootView, id);
      if (phoneIconView == null) {
        break missingId;
      }

      id = R.id.phoneMessageView;
      TextView phoneMessageView = ViewBindings.findChildViewById(rootView, id);
      if (phoneMessageView == null) {
        break missingId;
      }

      id = R.id.phoneTitleView;
      TextView phoneTitleView = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitleView == null) {
        break missingId;
      }

      id = R.id.storageIconView;
      ImageView storageIconView = ViewBindings.findChildViewById(rootView, id);
      if (storageIconView == null) {
        break missingId;
      }

      id = R.id.storageMessageView;
      TextView storageMessageView = ViewBindings.findChildViewById(rootView, id);
      if (storageMessageView == null) {
        break missingId;
      }

      id = R.id.storageTitleView;
      TextView storageTitleView = ViewBindings.findChildViewById(rootView, id);
      if (storageTitleView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast then requires the layout's root
      // to be an RLinearLayout, or it throws ClassCastException.
      return new SplashDialogPermissionBinding((RLinearLayout) rootView, cancelView, clipIconView,
          clipMessageView, clipTitleView, ensureButton, messageEndView, messageStartView,
          phoneIconView, phoneMessageView, phoneTitleView, storageIconView, storageMessageView,
          storageTitleView, titleView);
    }
    // getResourceName turns the numeric id into its full name in the form package:id/entry, so the
    // message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here, at bind time, rather than later when a field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
