/*
 * Binds the item_app_detail_review layout, a LinearLayout root with an image view, a LinearLayout
 * and two text views, to typed fields. bind finds each by id in order and throws a
 * NullPointerException naming the first one missing. The image view's id is drawn from the
 * com.beizi.ad R class rather than the app's.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ItemAppDetailReviewBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llStarContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  private ItemAppDetailReviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llStarContent, @NonNull TextView tvContent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llStarContent = llStarContent;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppDetailReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppDetailReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.item_app_detail_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppDetailReviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Like the other lookups this must match the layout's id exactly, here the one defined in
      // the com.beizi.ad R class, or bind fails at its first step.
      id = com.beizi.ad.R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The remaining ids come from the app's R.id.
      id = R.id.ll_star_content;
      LinearLayout llStarContent = ViewBindings.findChildViewById(rootView, id);
      if (llStarContent == null) {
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

      // Reached only after all four lookups succeed.
      return new ItemAppDetailReviewBinding((LinearLayout) rootView, ivIcon, llStarContent,
          tvContent, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
