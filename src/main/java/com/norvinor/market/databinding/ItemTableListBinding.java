package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

/**
 * Binds one inflated item_table_list row to typed fields for a TableRow and two TextViews. inflate
 * builds the tree from that layout and hands its root to bind. bind finds the three children in
 * order and throws on the first one that is absent, so a returned instance has every field set.
 */
public final class ItemTableListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TableRow trVipRow;

  @NonNull
  public final TextView tvVipLevel;

  @NonNull
  public final TextView tvVipPrice;

  /**
   * Private, so an instance exists only after bind has found all three views.
   */
  private ItemTableListBinding(@NonNull RelativeLayout rootView, @NonNull TableRow trVipRow,
      @NonNull TextView tvVipLevel, @NonNull TextView tvVipPrice) {
    this.rootView = rootView;
    this.trVipRow = trVipRow;
    this.tvVipLevel = tvVipLevel;
    this.tvVipPrice = tvVipPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTableListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach the root; a given parent is used only for layout params.
    View root = inflater.inflate(R.layout.item_table_list, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTableListBinding bind(@NonNull View rootView) {
    int id;
    // trVipRow, tvVipLevel and tvVipPrice are searched in that order. A break leaves id set to the
    // first one that is missing, and the rest are skipped.
    missingId: {
      id = R.id.tr_vipRow;
      TableRow trVipRow = ViewBindings.findChildViewById(rootView, id);
      if (trVipRow == null) {
        break missingId;
      }

      id = R.id.tv_vipLevel;
      TextView tvVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvVipLevel == null) {
        break missingId;
      }

      id = R.id.tv_vipPrice;
      TextView tvVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrice == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast throws.
      return new ItemTableListBinding((RelativeLayout) rootView, trVipRow, tvVipLevel, tvVipPrice);
    }
    // Builds a readable message from the id's resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
