/*
 * Wraps one inflated item_gift_my_new layout, whose root is a ConstraintLayout, and keeps direct
 * references to its child views alongside the root. Callers either inflate the layout through an
 * inflate overload or pass an existing view to bind. Both paths end in bind, which looks up each
 * view by id and calls the private constructor only after every lookup has succeeded. A binding
 * therefore never holds a null view: the first id that cannot be found stops construction with a
 * NullPointerException naming that id.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;

public final class ItemGiftMyNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar btnCollect;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ConstraintLayout llDetail;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tvCode;

  private ItemGiftMyNewBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar btnCollect,
      @NonNull TextView contentView, @NonNull ImageView iconView,
      @NonNull ConstraintLayout llDetail, @NonNull TextView titleView, @NonNull TextView tvCode) {
    this.rootView = rootView;
    this.btnCollect = btnCollect;
    this.contentView = contentView;
    this.iconView = iconView;
    this.llDetail = llDetail;
    this.titleView = titleView;
    this.tvCode = tvCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftMyNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params generated from a container and
    // is never attached, so the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftMyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so inflate returns the layout's own root
    // rather than parent; parent still supplies the root's layout params. Attaching is done
    // separately below, and parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_gift_my_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftMyNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_collect;
      ProgressBar btnCollect = ViewBindings.findChildViewById(rootView, R.id.btn_collect);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.contentView;
      TextView contentView = ViewBindings.findChildViewById(rootView, R.id.contentView);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, R.id.iconView);
      if (iconView == null) {
        break missingId;
      }

      // No id is recorded for this step because nothing is looked up, so it can never be the cause
      // of the missing-view error.
      ConstraintLayout llDetail = (ConstraintLayout) rootView;

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, R.id.titleView);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, R.id.tv_code);
      if (tvCode == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException, not the missing-view error.
      return new ItemGiftMyNewBinding((ConstraintLayout) rootView, btnCollect, contentView,
          iconView, llDetail, titleView, tvCode);
    }
    // Reached only through a break, with id holding the first failed lookup: if btn_collect and
    // contentView resolve but iconView does not, the message names iconView and the later lookups
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
