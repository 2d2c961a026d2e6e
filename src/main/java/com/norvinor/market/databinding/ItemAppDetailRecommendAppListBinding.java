/*
 * Binds the item_app_detail_recommend_app_list layout, rooted in a LinearLayout, to an image view,
 * a RelativeLayout and two text views. bind resolves them by id one after another and throws a
 * NullPointerException naming the first id it cannot find. One of the four ids is taken from
 * another package's R class, so the layout and that library must agree on it.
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

public final class ItemAppDetailRecommendAppListBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvUnreadCount;

  private ItemAppDetailRecommendAppListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEmpty, @NonNull RelativeLayout rlAll, @NonNull TextView text,
      @NonNull TextView tvUnreadCount) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.rlAll = rlAll;
    this.text = text;
    this.tvUnreadCount = tvUnreadCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppDetailRecommendAppListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppDetailRecommendAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since addView is called on it
    // otherwise.
    View root = inflater.inflate(R.layout.item_app_detail_recommend_app_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppDetailRecommendAppListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Setting id before each lookup keeps it pointing at the view that broke out, so the error
      // names the right one.
      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.rl_all;
      RelativeLayout rlAll = ViewBindings.findChildViewById(rootView, id);
      if (rlAll == null) {
        break missingId;
      }

      // This id comes from the com.beizi.ad R class, not the app's own R.id. The layout must
      // use that same id for the lookup to succeed.
      id = com.beizi.ad.R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Back to the app's own R.id for the last lookup.
      id = R.id.tv_unread_count;
      TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      return new ItemAppDetailRecommendAppListBinding((LinearLayout) rootView, ivEmpty, rlAll, text,
          tvUnreadCount);
    }
    // The id left set by the failed step is turned into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
