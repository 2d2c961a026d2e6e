/*
 * Binds the item_chat_share_thematic layout, which has only two looked-up children, an icon and a
 * picture, under a LinearLayout root. The inflate methods end in bind, which throws a
 * NullPointerException naming the first image id it cannot find. tvChatWord1 holds no text view:
 * bind sets it to the root LinearLayout itself.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beizi.ad.R;

public final class ItemChatShareThematicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout tvChatWord1;

  private ItemChatShareThematicBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivPic, @NonNull LinearLayout tvChatWord1) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivPic = ivPic;
    this.tvChatWord1 = tvChatWord1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatShareThematicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatShareThematicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so the returned binding's root is always
    // the inflated LinearLayout. Passing true with a null parent throws.
    View root = inflater.inflate(com.norvinor.gamebox.R.layout.item_chat_share_thematic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatShareThematicBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // iv_icon is checked first, so a layout missing both images reports iv_icon, not iv_pic.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = com.norvinor.gamebox.R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // The root is reused instead of searched for, since findChildViewById looks only below the
      // root. A root that is not a LinearLayout fails this cast.
      LinearLayout tvChatWord1 = (LinearLayout) rootView;

      return new ItemChatShareThematicBinding((LinearLayout) rootView, ivIcon, ivPic, tvChatWord1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
