/*
 * Binds the welfare gift item layout, whose root is a ConstraintLayout holding a collect button,
 * an icon and four text views. inflate builds the view tree and hands it to bind. bind finds the
 * six children in a fixed order and aborts on the first absent one with an exception naming its
 * id. Only a complete set produces a binding, so every public field can be used without null
 * checks.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ModuleItemWelfareGiftStyle35Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's own ProgressBar widget, so the view with id btn_collect must be of that
   * class or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ProgressBar btnCollect;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final ShapeableImageView iconView;

  @NonNull
  public final TextView receivedView;

  @NonNull
  public final TextView surplusView;

  @NonNull
  public final TextView titleView;

  private ModuleItemWelfareGiftStyle35Binding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar btnCollect, @NonNull TextView contentView,
      @NonNull ShapeableImageView iconView, @NonNull TextView receivedView,
      @NonNull TextView surplusView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.btnCollect = btnCollect;
    this.contentView = contentView;
    this.iconView = iconView;
    this.receivedView = receivedView;
    this.surplusView = surplusView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleItemWelfareGiftStyle35Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleItemWelfareGiftStyle35Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root keeps layout params derived from the parent, then
    // adds it only when asked. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.module_item_welfare_gift_style_35, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleItemWelfareGiftStyle35Binding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported when several views are absent. With both
    // contentView and titleView missing, contentView is tried first and is the one named.
    missingId: {
      id = R.id.btn_collect;
      ProgressBar btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.contentView;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ShapeableImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.receivedView;
      TextView receivedView = ViewBindings.findChildViewById(rootView, id);
      if (receivedView == null) {
        break missingId;
      }

      id = R.id.surplusView;
      TextView surplusView = ViewBindings.findChildViewById(rootView, id);
      if (surplusView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast only here, after all six children were found, so a wrong root type
      // surfaces as ClassCastException rather than as a missing-id error.
      return new ModuleItemWelfareGiftStyle35Binding((ConstraintLayout) rootView, btnCollect,
          contentView, iconView, receivedView, surplusView, titleView);
    }
    // Turns the int id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
