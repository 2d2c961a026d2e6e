/*
 * Wraps the activity_my_medal_detail layout, whose root is a LinearLayout, and exposes fourteen
 * required child views as typed final fields. inflate builds the tree and delegates to bind. bind
 * looks up each view by id in a fixed order and either builds the object from all of them or
 * throws an exception naming the first id it could not find. Fields ending in 1 and 2 match ids
 * ending in _1 and _2, so the big medal image, small medal image, delete container and medal name
 * each come in two slots.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ActivityMyMedalDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBigMedal1;

  @NonNull
  public final ImageView ivBigMedal2;

  @NonNull
  public final ImageView ivSmallMedal1;

  @NonNull
  public final ImageView ivSmallMedal2;

  @NonNull
  public final RelativeLayout rlDelete1;

  @NonNull
  public final RelativeLayout rlDelete2;

  /**
   * A RecyclerView, looked up under id rl_medal; unlike rlDelete1 and rlDelete2, it is not a
   * RelativeLayout.
   */
  @NonNull
  public final RecyclerView rlMedal;

  /**
   * A NestedScrollView, looked up under id splash_main.
   */
  @NonNull
  public final NestedScrollView splashMain;

  @NonNull
  public final TextView tvMedalName1;

  @NonNull
  public final TextView tvMedalName2;

  @NonNull
  public final TextView tvMedalTypeName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWearHint;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityMyMedalDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivBigMedal1, @NonNull ImageView ivBigMedal2,
      @NonNull ImageView ivSmallMedal1, @NonNull ImageView ivSmallMedal2,
      @NonNull RelativeLayout rlDelete1, @NonNull RelativeLayout rlDelete2,
      @NonNull RecyclerView rlMedal, @NonNull NestedScrollView splashMain,
      @NonNull TextView tvMedalName1, @NonNull TextView tvMedalName2,
      @NonNull TextView tvMedalTypeName, @NonNull TextView tvName, @NonNull TextView tvWearHint) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBigMedal1 = ivBigMedal1;
    this.ivBigMedal2 = ivBigMedal2;
    this.ivSmallMedal1 = ivSmallMedal1;
    this.ivSmallMedal2 = ivSmallMedal2;
    this.rlDelete1 = rlDelete1;
    this.rlDelete2 = rlDelete2;
    this.rlMedal = rlMedal;
    this.splashMain = splashMain;
    this.tvMedalName1 = tvMedalName1;
    this.tvMedalName2 = tvMedalName2;
    this.tvMedalTypeName = tvMedalTypeName;
    this.tvName = tvName;
    this.tvWearHint = tvWearHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyMedalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMedalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below rather than to the inflater. A non-null parent
    // still shapes the root's layout params, and it must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_my_medal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMedalDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so the break carries the failing id out of the
    // block. For example, if the first four image lookups succeed but iv_small_medal_2 is missing,
    // id still equals R.id.iv_small_medal_2, the message names it, and the nine lookups after it
    // are skipped.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_big_medal_1;
      ImageView ivBigMedal1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBigMedal1 == null) {
        break missingId;
      }

      id = R.id.iv_big_medal_2;
      ImageView ivBigMedal2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBigMedal2 == null) {
        break missingId;
      }

      id = R.id.iv_small_medal_1;
      ImageView ivSmallMedal1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallMedal1 == null) {
        break missingId;
      }

      id = R.id.iv_small_medal_2;
      ImageView ivSmallMedal2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallMedal2 == null) {
        break missingId;
      }

      id = R.id.rl_delete_1;
      RelativeLayout rlDelete1 = ViewBindings.findChildViewById(rootView, id);
      if (rlDelete1 == null) {
        break missingId;
      }

      id = R.id.rl_delete_2;
      RelativeLayout rlDelete2 = ViewBindings.findChildViewById(rootView, id);
      if (rlDelete2 == null) {
        break missingId;
      }

      id = R.id.rl_medal;
      RecyclerView rlMedal = ViewBindings.findChildViewById(rootView, id);
      if (rlMedal == null) {
        break missingId;
      }

      id = R.id.splash_main;
      NestedScrollView splashMain = ViewBindings.findChildViewById(rootView, id);
      if (splashMain == null) {
        break missingId;
      }

      id = R.id.tv_medal_name_1;
      TextView tvMedalName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalName1 == null) {
        break missingId;
      }

      id = R.id.tv_medal_name_2;
      TextView tvMedalName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalName2 == null) {
        break missingId;
      }

      id = R.id.tv_medal_type_name;
      TextView tvMedalTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalTypeName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_wear_hint;
      TextView tvWearHint = ViewBindings.findChildViewById(rootView, id);
      if (tvWearHint == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The cast requires the root view to be
      // a LinearLayout.
      return new ActivityMyMedalDetailBinding((LinearLayout) rootView, ivAvatar, ivBigMedal1,
          ivBigMedal2, ivSmallMedal1, ivSmallMedal2, rlDelete1, rlDelete2, rlMedal, splashMain,
          tvMedalName1, tvMedalName2, tvMedalTypeName, tvName, tvWearHint);
    }
    // getResourceName turns the numeric id into its readable resource name for the message. The
    // exception marks a layout that lacks a view this class requires.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
