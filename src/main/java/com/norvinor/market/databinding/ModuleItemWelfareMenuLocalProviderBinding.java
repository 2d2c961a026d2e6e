/*
 * Binds the welfare menu item layout, whose root is an RConstraintLayout holding a shadowed icon,
 * a bottom name and a right-hand title block. inflate builds the view tree and passes it to bind.
 * bind checks the six children in a fixed order, stops at the first missing one and throws with
 * its resource name. When all six are found, it wraps them with the cast root in one immutable
 * binding.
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

import com.norvinor.gamebox.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RRelativeLayout;

public final class ModuleItemWelfareMenuLocalProviderBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final TextView bottomNameView;

  /**
   * Container around the icon, found by id like any other child; iconView is looked up separately
   * and is not read from this layout.
   */
  @NonNull
  public final RRelativeLayout iconShadowLayout;

  @NonNull
  public final ShapeableImageView iconView;

  @NonNull
  public final TextView rightHintView;

  @NonNull
  public final TextView rightNameView;

  /**
   * Holds rightNameView and rightHintView in the layout, but bind finds each of them directly from
   * the root rather than through this view.
   */
  @NonNull
  public final LinearLayout rightTitleLayout;

  private ModuleItemWelfareMenuLocalProviderBinding(@NonNull RConstraintLayout rootView,
      @NonNull TextView bottomNameView, @NonNull RRelativeLayout iconShadowLayout,
      @NonNull ShapeableImageView iconView, @NonNull TextView rightHintView,
      @NonNull TextView rightNameView, @NonNull LinearLayout rightTitleLayout) {
    this.rootView = rootView;
    this.bottomNameView = bottomNameView;
    this.iconShadowLayout = iconShadowLayout;
    this.iconView = iconView;
    this.rightHintView = rightHintView;
    this.rightNameView = rightNameView;
    this.rightTitleLayout = rightTitleLayout;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleItemWelfareMenuLocalProviderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment, so the view is
    // returned unattached and without parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleItemWelfareMenuLocalProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing no attachment lets the inflater pick layout params for that
    // parent. A request to attach with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.module_item_welfare_menu_local_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleItemWelfareMenuLocalProviderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from bottomNameView to rightTitleLayout. On any break, id keeps the id that just
    // failed, and the exception below names the first missing view in that order.
    missingId: {
      id = R.id.bottomNameView;
      TextView bottomNameView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNameView == null) {
        break missingId;
      }

      id = R.id.iconShadowLayout;
      RRelativeLayout iconShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconShadowLayout == null) {
        break missingId;
      }

      id = R.id.iconView;
      ShapeableImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.rightHintView;
      TextView rightHintView = ViewBindings.findChildViewById(rootView, id);
      if (rightHintView == null) {
        break missingId;
      }

      id = R.id.rightNameView;
      TextView rightNameView = ViewBindings.findChildViewById(rootView, id);
      if (rightNameView == null) {
        break missingId;
      }

      id = R.id.rightTitleLayout;
      LinearLayout rightTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightTitleLayout == null) {
        break missingId;
      }

      // The root cast comes last, so a root of the wrong type throws ClassCastException only after
      // every child was found.
      return new ModuleItemWelfareMenuLocalProviderBinding((RConstraintLayout) rootView,
          bottomNameView, iconShadowLayout, iconView, rightHintView, rightNameView,
          rightTitleLayout);
    }
    // Produces the full resource name of the failed id; an id with no resource entry throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
