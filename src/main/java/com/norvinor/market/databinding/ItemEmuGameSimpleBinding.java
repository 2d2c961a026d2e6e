/*
 * Binds the item_emu_game_simple layout: a LinearLayout root that holds an icon, a name text and a
 * date text. inflate creates the tree from that layout and calls bind. bind fetches the three
 * children by id, reuses the root itself as llRoot, and throws an error naming the first id it
 * cannot find. A root inflated elsewhere can also be passed straight to bind.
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

import com.beizi.ad.R;

/**
 * rootView and llRoot always refer to the same LinearLayout object.
 */
public final class ItemEmuGameSimpleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvServerDate;

  private ItemEmuGameSimpleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llRoot, @NonNull TextView tvName, @NonNull TextView tvServerDate) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llRoot = llRoot;
    this.tvName = tvName;
    this.tvServerDate = tvServerDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmuGameSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmuGameSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is fully qualified because the imported R in this file is com.beizi.ad.R, not
    // the app's own resource class.
    View root = inflater.inflate(com.norvinor.gamebox.R.layout.item_emu_game_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmuGameSimpleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This id is read from com.beizi.ad.R, while the name and date ids come from
      // com.norvinor.gamebox.R.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root layout itself is the llRoot view.
      LinearLayout llRoot = (LinearLayout) rootView;

      // If tv_name and tv_serverDate are both absent, the error names tv_name, because it is
      // checked first.
      id = com.norvinor.gamebox.R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = com.norvinor.gamebox.R.id.tv_serverDate;
      TextView tvServerDate = ViewBindings.findChildViewById(rootView, id);
      if (tvServerDate == null) {
        break missingId;
      }

      // This cast matches the one that produced llRoot, so the first two view arguments are one
      // object.
      return new ItemEmuGameSimpleBinding((LinearLayout) rootView, ivIcon, llRoot, tvName,
          tvServerDate);
    }
    // getResourceName resolves id through rootView's own resources, whichever R class the id was
    // read from.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
