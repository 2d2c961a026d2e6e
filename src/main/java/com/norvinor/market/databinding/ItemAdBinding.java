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

public final class ItemAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind requires a view of this card type under the ad_area id; the lookup assigns it to this
   * type without checking the view's class.
   */
  @NonNull
  public final TailorableCardView adArea;

  @NonNull
  public final ImageView divImage;

  @NonNull
  public final TextView tvTitle;

  private ItemAdBinding(@NonNull RelativeLayout rootView, @NonNull TailorableCardView adArea,
      @NonNull ImageView divImage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adArea = adArea;
    this.divImage = divImage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the item's own root is returned; a null parent is fine unless
    // attachToParent is true, when the addView call below throws.
    View root = inflater.inflate(R.layout.item_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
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

      // This id comes from another package's R class instead of R.id. The title view in the
      // layout must carry that package's id or bind fails.
      id = com.beizi.ad.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three children are found; another root
      // type fails here with a ClassCastException.
      return new ItemAdBinding((RelativeLayout) rootView, adArea, divImage, tvTitle);
    }
    // getResourceName can itself throw Resources.NotFoundException if id is unknown to rootView's
    // resources; that exception would then replace the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
