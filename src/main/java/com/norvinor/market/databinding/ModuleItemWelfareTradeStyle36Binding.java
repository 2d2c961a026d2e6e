/*
 * Binds the welfare trade item layout, a RelativeLayout with an icon, a content container and
 * seven text views for name, category, content, prices, size and time. inflate builds the view
 * tree and passes it to bind. bind fills the fields in a fixed order and throws at the first child
 * it cannot find, naming that id. The root is exposed both through getRoot and through the rlRoot
 * field.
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

public final class ModuleItemWelfareTradeStyle36Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Holds the same instance as rootView, so changes made through either reference affect one view.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTime;

  private ModuleItemWelfareTradeStyle36Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llContent, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvCategory, @NonNull TextView tvContent, @NonNull TextView tvName,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvPrice, @NonNull TextView tvSize,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llContent = llContent;
    this.rlRoot = rlRoot;
    this.tvCategory = tvCategory;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleItemWelfareTradeStyle36Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent, so no container layout params are applied until the
    // caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleItemWelfareTradeStyle36Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachment is held back, then done by addView only
    // if requested. Passing true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.module_item_welfare_trade_style_36, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleItemWelfareTradeStyle36Binding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the lookup that failed, so the message names the first missing
    // view. For example, if tv_price is absent, the six earlier views were found and tv_size and
    // tv_time are never tried.
    missingId: {
      id = com.beizi.ad.R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // rlRoot is the root cast, not a lookup. Because it sits after the first two lookups, a root
      // that is not a RelativeLayout throws ClassCastException only once the icon and content
      // views were found.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // tvOriginalPrice and tvPrice are separate views; both must exist even where only one price
      // is shown.
      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Casts the root a second time for rootView, so rootView and rlRoot end up as the same
      // object.
      return new ModuleItemWelfareTradeStyle36Binding((RelativeLayout) rootView, ivIcon, llContent,
          rlRoot, tvCategory, tvContent, tvName, tvOriginalPrice, tvPrice, tvSize, tvTime);
    }
    // Converts the failed int id into its package:type/entry name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
