/*
 * Binds the views of the item_app_detail_gift layout to typed fields, so callers get the root, one
 * progress bar and four text views without further lookups. Both inflate overloads create the
 * layout and hand its root to bind, which resolves each child by id in a fixed order. The
 * constructor is private, so instances come only from these factories.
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

public final class ItemAppDetailGiftBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a layout with another root type throws
   * ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar btnCollect;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView receivedView;

  @NonNull
  public final TextView surplusView;

  @NonNull
  public final TextView titleView;

  private ItemAppDetailGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar btnCollect, @NonNull TextView contentView,
      @NonNull TextView receivedView, @NonNull TextView surplusView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.btnCollect = btnCollect;
    this.contentView = contentView;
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
  public static ItemAppDetailGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppDetailGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here while attachment is left to the next step; parent
    // must be non-null whenever attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.item_app_detail_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppDetailGiftBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Each step stores its id before the lookup, so after a break id names the view that failed;
      // if contentView and titleView were both absent, only contentView's id is reported.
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

      return new ItemAppDetailGiftBinding((ConstraintLayout) rootView, btnCollect, contentView,
          receivedView, surplusView, titleView);
    }
    // getResourceName yields the package:type/entry form, so the message names the exact id the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
