/*
 * Binds the item_my_cloud_archive layout, a RelativeLayout row with two images, date, game name
 * and title texts, and a progress-bar widget stored as tvImport. inflate always creates the row
 * detached and then optionally adds it to parent before bind runs. bind resolves six children in
 * fixed order, mixing ids from two R classes, and throws on the first one not found, so the
 * constructor only ever receives non-null views.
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

import com.norvinor.core.widget.ProgressBar;
import com.beizi.ad.R;

public final class ItemMyCloudArchiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final ProgressBar tvImport;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemMyCloudArchiveBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ImageView ivType, @NonNull TextView tvDate,
      @NonNull TextView tvGameName, @NonNull ProgressBar tvImport, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivType = ivType;
    this.tvDate = tvDate;
    this.tvGameName = tvGameName;
    this.tvImport = tvImport;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCloudArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCloudArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.norvinor.gamebox.R, while the imported R is com.beizi.ad.R.
    View root = inflater.inflate(com.norvinor.gamebox.R.layout.item_my_cloud_archive, parent, false);
    // parent is read only when attachToParent is true; passing true with a null parent throws from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCloudArchiveBinding bind(@NonNull View rootView) {
    // Set before every lookup, so the code after the block can turn the failing id into a resource
    // name for the exception.
    int id;
    missingId: {
      // iv_icon and tv_title ids come from com.beizi.ad.R.id, the rest from
      // com.norvinor.gamebox.R. Each must equal the id the layout actually assigns, or the lookup
      // returns null and bind throws.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = com.norvinor.gamebox.R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = com.norvinor.gamebox.R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = com.norvinor.gamebox.R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = com.norvinor.gamebox.R.id.tv_import;
      // The result is cast to com.norvinor.core.widget.ProgressBar on assignment, so the view with
      // this id must be of that class, not a TextView.
      ProgressBar tvImport = ViewBindings.findChildViewById(rootView, id);
      if (tvImport == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all six lookups succeed; a different root
      // type fails here with ClassCastException.
      return new ItemMyCloudArchiveBinding((RelativeLayout) rootView, ivIcon, ivType, tvDate,
          tvGameName, tvImport, tvTitle);
    }
    // getResourceName resolves the int id to its full resource name. For example, a missing
    // tv_date yields a message ending in its id/tv_date entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
