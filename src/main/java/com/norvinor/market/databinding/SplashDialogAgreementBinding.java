/*
 * Binds the splash_dialog_agreement layout to eight required children under an RLinearLayout root:
 * six TextViews and two ProgressBar widgets from the core widget package. inflate builds the tree
 * from the resource and passes its root to bind. bind resolves each child by id in a fixed order
 * and throws, naming the first one missing. All fields are final and assigned once, so the binding
 * keeps references to the views of one inflated tree.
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

/**
 * 同意提醒
 * UI：splash_dialog_agreement.xml
 * -----------------------------------
 * titleView    TextView
 * partOneView    TextView
 * partTwoView    TextView
 * partThreeView    TextView
 * startTextView    TextView
 * cancelButton    com.norvinor.core.widget.ProgressBar
 * ensureButton    com.norvinor.core.widget.ProgressBar
 * partFourView    TextView
 *
 */
public final class SplashDialogAgreementBinding implements ViewBinding{

  /**
   * Private root; getRoot returns it typed as RLinearLayout.
   */
  @NonNull
  private final RLinearLayout rootView;

  /**
   * cancelButton and ensureButton use the ProgressBar type from the core widget package, not
   * android.widget.ProgressBar.
   */
  @NonNull
  public final ProgressBar cancelButton;

  @NonNull
  public final ProgressBar ensureButton;

  @NonNull
  public final TextView partFourView;

  @NonNull
  public final TextView partOneView;

  @NonNull
  public final TextView partThreeView;

  @NonNull
  public final TextView partTwoView;

  @NonNull
  public final TextView startTextView;

  @NonNull
  public final TextView titleView;

  /**
   * bind passes arguments in this same order. Six parameters share the TextView type, so swapping
   * two of them would still compile but bind the wrong views.
   */
  private SplashDialogAgreementBinding(@NonNull RLinearLayout rootView,
      @NonNull ProgressBar cancelButton, @NonNull ProgressBar ensureButton,
      @NonNull TextView partFourView, @NonNull TextView partOneView,
      @NonNull TextView partThreeView, @NonNull TextView partTwoView,
      @NonNull TextView startTextView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.ensureButton = ensureButton;
    this.partFourView = partFourView;
    this.partOneView = partOneView;
    this.partThreeView = partThreeView;
    this.partTwoView = partTwoView;
    this.startTextView = startTextView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashDialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashDialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the RLinearLayout root. A given parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.splash_dialog_agreement, parent, false);
    if (attachToParent) {
      // addView is called on parent, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashDialogAgreementBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run cancelButton, ensureButton, partFourView, partOneView, partThreeView,
    // partTwoView, startTextView, titleView. If both partOneView and titleView are absent, the
    // message names partOneView.
    missingId: {
      id = R.id.cancelButton;
      ProgressBar cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.ensureButton;
      ProgressBar ensureButton = ViewBindings.findChildViewById(rootView, id);
      if (ensureButton == null) {
        break missingId;
      }

      id = R.id.partFourView;
      TextView partFourView = ViewBindings.findChildViewById(rootView, id);
      if (partFourView == null) {
        break missingId;
      }

      id = R.id.partOneView;
      TextView partOneView = ViewBindings.findChildViewById(rootView, id);
      if (partOneView == null) {
        break missingId;
      }

      id = R.id.partThreeView;
      TextView partThreeView = ViewBindings.findChildViewById(rootView, id);
      if (partThreeView == null) {
        break missingId;
      }

      id = R.id.partTwoView;
      TextView partTwoView = ViewBindings.findChildViewById(rootView, id);
      if (partTwoView == null) {
        break missingId;
      }

      id = R.id.startTextView;
      TextView startTextView = ViewBindings.findChildViewById(rootView, id);
      if (startTextView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not an RLinearLayout.
      return new SplashDialogAgreementBinding((RLinearLayout) rootView, cancelButton, ensureButton,
          partFourView, partOneView, partThreeView, partTwoView, startTextView, titleView);
    }
    // Reached only by a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
