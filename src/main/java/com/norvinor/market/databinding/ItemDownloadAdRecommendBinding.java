/*
 * Binds the item_download_ad_recommend layout into typed fields for a progress control, an icon
 * and a name text under a RelativeLayout root. inflate delegates to bind, which finds three
 * children by id and reuses the root itself as rlRoot. Any missing child ends in a
 * NullPointerException naming its id.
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
import com.norvinor.gamebox.R;

public final class ItemDownloadAdRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the app's com.norvinor.core.widget.ProgressBar, so the view in the layout must be that
   * class or a subclass.
   */
  @NonNull
  public final ProgressBar download;

  @NonNull
  public final ImageView ivIcon;

  /**
   * rlRoot is the same object as the private rootView, not a separate child.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvName;

  private ItemDownloadAdRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar download, @NonNull ImageView ivIcon, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.download = download;
    this.ivIcon = ivIcon;
    this.rlRoot = rlRoot;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadAdRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadAdRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since parent.addView is called directly.
    View root = inflater.inflate(R.layout.item_download_ad_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadAdRecommendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.download;
      ProgressBar download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      // This id comes from com.beizi.ad.R.id, not the app's R.id, so the layout must
      // use that same id resource for the icon.
      id = com.beizi.ad.R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // rlRoot needs no lookup because it is rootView itself. It can never be missing, and
      // getRoot() returns the same instance.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemDownloadAdRecommendBinding((RelativeLayout) rootView, download, ivIcon, rlRoot,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With ids checked in order, a layout lacking both download and tv_name reports only download.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
