/*
 * Collects the fourteen required child views of the dialog_gift_detail layout, whose root is a
 * ConstraintLayout, into public final fields that callers use directly. Both inflate overloads
 * produce the view tree and pass its root to bind. bind finds each child by ID in a fixed order
 * and throws at the first one missing; otherwise it hands all the references to the private
 * constructor. The fields and getRoot refer to views inside the one inflated tree, so changes made
 * through them act on the displayed views.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class DialogGiftDetailBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot; its declared type follows the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar btnCollect;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ProgressBar downloadView;

  @NonNull
  public final ConstraintLayout gameLayout;

  @NonNull
  public final TextView giftvaliddate;

  @NonNull
  public final ShapeableImageView iconView;

  @NonNull
  public final TextView manualContentView;

  @NonNull
  public final TextView manualTitleView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView surplusView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tvApptip;

  @NonNull
  public final TextView tvGiftcontent;

  /**
   * Private, so instances come only from bind, which has already proved each argument non-null.
   */
  private DialogGiftDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar btnCollect, @NonNull ImageView closeView,
      @NonNull LinearLayout contentLayout, @NonNull ProgressBar downloadView,
      @NonNull ConstraintLayout gameLayout, @NonNull TextView giftvaliddate,
      @NonNull ShapeableImageView iconView, @NonNull TextView manualContentView,
      @NonNull TextView manualTitleView, @NonNull TextView nameView,
      @NonNull TextView surplusView, @NonNull TextView titleView, @NonNull TextView tvApptip,
      @NonNull TextView tvGiftcontent) {
    this.rootView = rootView;
    this.btnCollect = btnCollect;
    this.closeView = closeView;
    this.contentLayout = contentLayout;
    this.downloadView = downloadView;
    this.gameLayout = gameLayout;
    this.giftvaliddate = giftvaliddate;
    this.iconView = iconView;
    this.manualContentView = manualContentView;
    this.manualTitleView = manualTitleView;
    this.nameView = nameView;
    this.surplusView = surplusView;
    this.titleView = titleView;
    this.tvApptip = tvApptip;
    this.tvGiftcontent = tvGiftcontent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment; the caller decides where getRoot() is
    // placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the dialog's own root, which bind needs.
    // With true it would return the parent, and the cast in bind would be applied to the wrong
    // view.
    View root = inflater.inflate(R.layout.dialog_gift_detail, parent, false);
    if (attachToParent) {
      // addView is called on parent directly, so attachToParent true with a null parent fails with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftDetailBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a null from any lookup breaks past the constructor to the throw, carrying the
    // failing ID in id.
    missingId: {
      // btnCollect is filled from R.id.btn_collect, and tvApptip and tvGiftcontent follow the same
      // underscore-to-camelCase pattern. The lookup uses only the R.id constant, so renaming an ID
      // in the layout means changing the constant used here.
      id = R.id.btn_collect;
      ProgressBar btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.closeView;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.downloadView;
      ProgressBar downloadView = ViewBindings.findChildViewById(rootView, id);
      if (downloadView == null) {
        break missingId;
      }

      id = R.id.gameLayout;
      ConstraintLayout gameLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameLayout == null) {
        break missingId;
      }

      id = R.id.giftvaliddate;
      TextView giftvaliddate = ViewBindings.findChildViewById(rootView, id);
      if (giftvaliddate == null) {
        break missingId;
      }

      // iconView and nameView use the same ID names as the rating-handle binding. The search is
      // limited to views beneath this rootView, so the shared names do not clash.
      id = R.id.iconView;
      ShapeableImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.manualContentView;
      TextView manualContentView = ViewBindings.findChildViewById(rootView, id);
      if (manualContentView == null) {
        break missingId;
      }

      id = R.id.manualTitleView;
      TextView manualTitleView = ViewBindings.findChildViewById(rootView, id);
      if (manualTitleView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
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

      id = R.id.tv_apptip;
      TextView tvApptip = ViewBindings.findChildViewById(rootView, id);
      if (tvApptip == null) {
        break missingId;
      }

      id = R.id.tv_giftcontent;
      TextView tvGiftcontent = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftcontent == null) {
        break missingId;
      }

      // Requires the dialog's root to be a ConstraintLayout, or this cast throws
      // ClassCastException after all fourteen lookups have succeeded.
      return new DialogGiftDetailBinding((ConstraintLayout) rootView, btnCollect, closeView,
          contentLayout, downloadView, gameLayout, giftvaliddate, iconView, manualContentView,
          manualTitleView, nameView, surplusView, titleView, tvApptip, tvGiftcontent);
    }
    // If, say, surplusView is absent, the break skips the constructor with id equal to
    // R.id.surplusView, and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
