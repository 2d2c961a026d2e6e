/*
 * Binds the item_diy_view_month_card layout to typed fields: a RelativeLayout, an ImageView, a
 * LinearLayout and two TextViews under a LinearLayout root. Both inflate overloads inflate the
 * layout, optionally add it to a parent, then delegate to bind. bind checks the five required
 * children one by one. It returns a holder only when all exist, and otherwise throws naming the
 * first missing id. Callers then read the public fields directly and use getRoot as the view to
 * display.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ItemDiyViewMonthCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout backgroundLayout;

  @NonNull
  public final ImageView ivRenewNow;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHint;

  private ItemDiyViewMonthCardBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout backgroundLayout, @NonNull ImageView ivRenewNow,
      @NonNull LinearLayout llContent, @NonNull TextView tvContent, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.ivRenewNow = ivRenewNow;
    this.llContent = llContent;
    this.tvContent = tvContent;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiyViewMonthCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are generated from the XML root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiyViewMonthCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so addView below is the only attach step. It requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_diy_view_month_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiyViewMonthCardBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    // Lookups go backgroundLayout, iv_renew_now, ll_content, tv_content, tv_hint. If ll_content is
    // absent, the block exits with id set to ll_content, and the last two are never searched.
    missingId: {
      id = R.id.backgroundLayout;
      RelativeLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.iv_renew_now;
      ImageView ivRenewNow = ViewBindings.findChildViewById(rootView, id);
      if (ivRenewNow == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // Only reached when none of the five lookups returned null. A non-LinearLayout root throws
      // ClassCastException.
      return new ItemDiyViewMonthCardBinding((LinearLayout) rootView, backgroundLayout, ivRenewNow,
          llContent, tvContent, tvHint);
    }
    // Converts the failing numeric id to its package:type/entry name. An unknown id throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
