/*
 * Provides typed access to one inflated item_synthesis_game_level_reward_top layout: a
 * RelativeLayout root, one ImageView and five TextViews. Inflation goes through either inflate
 * overload into bind, which resolves the six children by id and passes them to the private
 * constructor. The lookups run in a fixed order and stop at the first missing view, which bind
 * reports by name in a NullPointerException.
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

public final class ItemSynthesisGameLevelRewardTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView rewardIconView;

  @NonNull
  public final TextView rewardNumberTopView;

  @NonNull
  public final TextView rewardTopView;

  @NonNull
  public final TextView topHadGetView;

  @NonNull
  public final TextView topLevelHintView;

  @NonNull
  public final TextView userLevelView;

  private ItemSynthesisGameLevelRewardTopBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView rewardIconView, @NonNull TextView rewardNumberTopView,
      @NonNull TextView rewardTopView, @NonNull TextView topHadGetView,
      @NonNull TextView topLevelHintView, @NonNull TextView userLevelView) {
    this.rootView = rootView;
    this.rewardIconView = rewardIconView;
    this.rewardNumberTopView = rewardNumberTopView;
    this.rewardTopView = rewardTopView;
    this.topHadGetView = topHadGetView;
    this.topLevelHintView = topLevelHintView;
    this.userLevelView = userLevelView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSynthesisGameLevelRewardTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSynthesisGameLevelRewardTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the new root detached while still giving it layout
    // params from parent when parent is non-null.
    View root = inflater.inflate(R.layout.item_synthesis_game_level_reward_top, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must exist; a null parent here throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSynthesisGameLevelRewardTopBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block is the only way to reach the error path; id then holds
    // the id of the lookup that returned null.
    missingId: {
      id = R.id.rewardIconView;
      // findChildViewById returns null when no descendant has the id, which the check below turns
      // into a break.
      ImageView rewardIconView = ViewBindings.findChildViewById(rootView, id);
      if (rewardIconView == null) {
        break missingId;
      }

      id = R.id.rewardNumberTopView;
      TextView rewardNumberTopView = ViewBindings.findChildViewById(rootView, id);
      if (rewardNumberTopView == null) {
        break missingId;
      }

      id = R.id.rewardTopView;
      TextView rewardTopView = ViewBindings.findChildViewById(rootView, id);
      if (rewardTopView == null) {
        break missingId;
      }

      id = R.id.topHadGetView;
      TextView topHadGetView = ViewBindings.findChildViewById(rootView, id);
      if (topHadGetView == null) {
        break missingId;
      }

      id = R.id.topLevelHintView;
      TextView topLevelHintView = ViewBindings.findChildViewById(rootView, id);
      if (topLevelHintView == null) {
        break missingId;
      }

      // Checked last, so a layout missing only user_level_view still runs all five earlier lookups
      // before failing on this one.
      id = R.id.userLevelView;
      TextView userLevelView = ViewBindings.findChildViewById(rootView, id);
      if (userLevelView == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens after every lookup succeeded; a root of any other type
      // throws ClassCastException.
      return new ItemSynthesisGameLevelRewardTopBinding((RelativeLayout) rootView, rewardIconView,
          rewardNumberTopView, rewardTopView, topHadGetView, topLevelHintView, userLevelView);
    }
    // getResourceName converts the int id into a package:type/name string so the message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
