/*
 * Holds typed references to the icon, name text and reward text of the item_share_reward_list
 * layout, whose root is a RelativeLayout. inflate creates that layout and hands its root to bind.
 * bind checks that all three children exist before it builds the binding.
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

import com.norvinor.gamebox.R;

public final class ItemShareRewardListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView rewardView;

  private ItemShareRewardListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconView, @NonNull TextView nameView, @NonNull TextView rewardView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.nameView = nameView;
    this.rewardView = rewardView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareRewardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareRewardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the list item itself instead of the parent;
    // attaching, when asked for, happens in the next step.
    View root = inflater.inflate(R.layout.item_share_reward_list, parent, false);
    if (attachToParent) {
      // parent must be non-null here; the one-argument inflate passes null and false, so it never
      // attaches.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareRewardListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // After a break, id names the child that failed; a missing rewardView, for example, leaves id
    // equal to R.id.rewardView.
    missingId: {
      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.rewardView;
      TextView rewardView = ViewBindings.findChildViewById(rootView, id);
      if (rewardView == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new ItemShareRewardListBinding((RelativeLayout) rootView, iconView, nameView,
          rewardView);
    }
    // The id is turned into its resource name so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
