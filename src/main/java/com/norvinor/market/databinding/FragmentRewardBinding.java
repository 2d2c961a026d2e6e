/*
 * Binds the fragment_reward layout to typed fields: inflate creates the view tree, and bind looks
 * up seven required children by id. If any of them is absent, bind fails with a
 * NullPointerException that names the first missing id. Once built, the binding exposes the root
 * FrameLayout and those children without further lookups.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class FragmentRewardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final TextView buttonView;

  @NonNull
  public final TextView experienceTipView;

  @NonNull
  public final TextView goldCoinTipView;

  @NonNull
  public final TextView missionTypeView;

  @NonNull
  public final TextView rewardHintView;

  @NonNull
  public final LinearLayout titleView;

  private FragmentRewardBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backgroundImageView, @NonNull TextView buttonView,
      @NonNull TextView experienceTipView, @NonNull TextView goldCoinTipView,
      @NonNull TextView missionTypeView, @NonNull TextView rewardHintView,
      @NonNull LinearLayout titleView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.buttonView = buttonView;
    this.experienceTipView = experienceTipView;
    this.goldCoinTipView = goldCoinTipView;
    this.missionTypeView = missionTypeView;
    this.rewardHintView = rewardHintView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params come from it, but attachment is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.fragment_reward, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump past the constructor call with id still
    // holding the missing view's id; reaching the end of the block means all seven views were
    // found.
    missingId: {
      id = R.id.backgroundImageView;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.buttonView;
      TextView buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.experienceTipView;
      TextView experienceTipView = ViewBindings.findChildViewById(rootView, id);
      if (experienceTipView == null) {
        break missingId;
      }

      id = R.id.goldCoinTipView;
      TextView goldCoinTipView = ViewBindings.findChildViewById(rootView, id);
      if (goldCoinTipView == null) {
        break missingId;
      }

      id = R.id.missionTypeView;
      TextView missionTypeView = ViewBindings.findChildViewById(rootView, id);
      if (missionTypeView == null) {
        break missingId;
      }

      id = R.id.rewardHintView;
      TextView rewardHintView = ViewBindings.findChildViewById(rootView, id);
      if (rewardHintView == null) {
        break missingId;
      }

      id = R.id.titleView;
      LinearLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout, so binding a view of any other type throws
      // ClassCastException.
      return new FragmentRewardBinding((FrameLayout) rootView, backgroundImageView, buttonView,
          experienceTipView, goldCoinTipView, missionTypeView, rewardHintView, titleView);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
