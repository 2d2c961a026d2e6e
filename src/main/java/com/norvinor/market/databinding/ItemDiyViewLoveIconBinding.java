/*
 * Binds the item_diy_view_love_icon layout to typed fields so callers don't need findViewById.
 * Both inflate overloads create the layout and pass its root to bind. bind can also be given a
 * view inflated elsewhere. It looks up four required children and builds an immutable holder, or
 * throws naming the first child it could not find. getRoot returns the LinearLayout root, for
 * adding to a hierarchy or as a list item view.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ItemDiyViewLoveIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlRecharge;

  @NonNull
  public final RelativeLayout rlRecycleAccount;

  @NonNull
  public final TextView tvLoveIconCount;

  @NonNull
  public final TextView tvLoveIconHint;

  private ItemDiyViewLoveIconBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlRecharge, @NonNull RelativeLayout rlRecycleAccount,
      @NonNull TextView tvLoveIconCount, @NonNull TextView tvLoveIconHint) {
    this.rootView = rootView;
    this.rlRecharge = rlRecharge;
    this.rlRecycleAccount = rlRecycleAccount;
    this.tvLoveIconCount = tvLoveIconCount;
    this.tvLoveIconHint = tvLoveIconHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiyViewLoveIconBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the layout_
    // attributes on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiyViewLoveIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout params.
    // Attaching is done by addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_diy_view_love_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiyViewLoveIconBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    // Children are checked in field order. For example, if rl_recharge is found but
    // rl_recycle_account is not, id still holds rl_recycle_account when the break leaves the
    // block.
    missingId: {
      id = R.id.rl_recharge;
      RelativeLayout rlRecharge = ViewBindings.findChildViewById(rootView, id);
      if (rlRecharge == null) {
        break missingId;
      }

      id = R.id.rl_recycle_account;
      RelativeLayout rlRecycleAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlRecycleAccount == null) {
        break missingId;
      }

      id = R.id.tv_love_icon_count;
      TextView tvLoveIconCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLoveIconCount == null) {
        break missingId;
      }

      id = R.id.tv_love_icon_hint;
      TextView tvLoveIconHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLoveIconHint == null) {
        break missingId;
      }

      // Runs only after all four lookups succeeded. A root that isn't a LinearLayout throws
      // ClassCastException here.
      return new ItemDiyViewLoveIconBinding((LinearLayout) rootView, rlRecharge, rlRecycleAccount,
          tvLoveIconCount, tvLoveIconHint);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message. It
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
