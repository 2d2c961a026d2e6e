/*
 * Wraps an inflated user-center ad item whose root is a RelativeLayout and keeps direct references
 * to its card area, image and title views, so callers do not repeat view lookups. Both inflate
 * overloads end in bind, which looks up each required child by id and throws as soon as one is
 * absent.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.cardview.TailorableCardView;
import com.norvinor.gamebox.R;

public final class ItemAdForUserCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TailorableCardView adArea;

  @NonNull
  public final ImageView divImage;

  @NonNull
  public final TextView tvTitle;

  private ItemAdForUserCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull TailorableCardView adArea, @NonNull ImageView divImage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adArea = adArea;
    this.divImage = divImage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ItemAdForUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdForUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view afterwards, because inflating attached
    // would return the parent instead of the item root that bind needs; passing true with a null
    // parent throws at addView.
    final View root = inflater.inflate(R.layout.item_ad_for_user_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemAdForUserCenterBinding.bind(root);
  }

  @NonNull
  public static ItemAdForUserCenterBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out of this labelled block leaves id
    // naming the first view that was not found.
    missingId: {
      id = R.id.ad_area;
      TailorableCardView adArea = ViewBindings.findChildViewById(rootView, id);
      if (adArea == null) {
        break missingId;
      }

      id = R.id.div_image;
      ImageView divImage = ViewBindings.findChildViewById(rootView, id);
      if (divImage == null) {
        break missingId;
      }

      // This id comes from a different R class than the other two, so the layout must use that
      // exact id for the title view.
      id = com.beizi.ad.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a RelativeLayout fails
      // here with ClassCastException.
      return new ItemAdForUserCenterBinding((RelativeLayout) rootView, adArea, divImage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
