/*
 * Binds the level-reward dialog, whose root is a RelativeLayout, to a RecyclerView and a nested
 * binding for an included top section. bind finds recyclerview first, then the topView child. It
 * passes that child to ItemSynthesisGameLevelRewardTopBinding.bind so the included layout's own
 * views are wrapped as one field. A missing recyclerview or topView throws a NullPointerException
 * naming that ID.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class DialogSynthesisGameLevelRewardParentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ItemSynthesisGameLevelRewardTopBinding topView;

  private DialogSynthesisGameLevelRewardParentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull ItemSynthesisGameLevelRewardTopBinding topView) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSynthesisGameLevelRewardParentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSynthesisGameLevelRewardParentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Attaching happens below only on request,
    // which fails if parent is null.
    View root = inflater.inflate(R.layout.dialog_synthesis_game_level_reward_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSynthesisGameLevelRewardParentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.topView;
      // topView is looked up as a plain View because it is only handed on to the nested binding,
      // not stored directly.
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }
      // The nested binding is built only after topView is confirmed non-null, so that bind call
      // always receives a real view. The included layout's children are then checked by
      // ItemSynthesisGameLevelRewardTopBinding rather than by this class.
      ItemSynthesisGameLevelRewardTopBinding binding_topView = ItemSynthesisGameLevelRewardTopBinding.bind(topView);

      // The RelativeLayout cast happens last, so a wrong root type is reported only after both
      // children and the nested binding have been resolved.
      return new DialogSynthesisGameLevelRewardParentBinding((RelativeLayout) rootView, recyclerview,
          binding_topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
