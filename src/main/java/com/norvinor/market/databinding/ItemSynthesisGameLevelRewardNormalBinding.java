/*
 * Wraps an inflated item_synthesis_game_level_reward_normal layout, exposing its RelativeLayout
 * root and four TextView children as final fields. The inflate overloads build the view tree and
 * call bind, which looks up each TextView by id in turn and constructs the binding once all are
 * found. A missing child makes bind throw a NullPointerException naming that child.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ItemSynthesisGameLevelRewardNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView hadGetView;

  @NonNull
  public final TextView levelHintView;

  @NonNull
  public final TextView levelView;

  @NonNull
  public final TextView rewardView;

  private ItemSynthesisGameLevelRewardNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView hadGetView, @NonNull TextView levelHintView, @NonNull TextView levelView,
      @NonNull TextView rewardView) {
    this.rootView = rootView;
    this.hadGetView = hadGetView;
    this.levelHintView = levelHintView;
    this.levelView = levelView;
    this.rewardView = rewardView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSynthesisGameLevelRewardNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSynthesisGameLevelRewardNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater uses the parent for layout params only; adding to the
    // parent happens after, if requested.
    View root = inflater.inflate(R.layout.item_synthesis_game_level_reward_normal, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSynthesisGameLevelRewardNormalBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id naming that view, so later views are not searched;
    // if hadGetView and rewardView are both absent, only hadGetView is reported.
    missingId: {
      id = R.id.hadGetView;
      TextView hadGetView = ViewBindings.findChildViewById(rootView, id);
      if (hadGetView == null) {
        break missingId;
      }

      id = R.id.levelHintView;
      TextView levelHintView = ViewBindings.findChildViewById(rootView, id);
      if (levelHintView == null) {
        break missingId;
      }

      id = R.id.levelView;
      TextView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.rewardView;
      TextView rewardView = ViewBindings.findChildViewById(rootView, id);
      if (rewardView == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root that is not a
      // RelativeLayout throws ClassCastException here rather than earlier.
      return new ItemSynthesisGameLevelRewardNormalBinding((RelativeLayout) rootView, hadGetView,
          levelHintView, levelView, rewardView);
    }
    // getResourceName gives the id as package:type/name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
