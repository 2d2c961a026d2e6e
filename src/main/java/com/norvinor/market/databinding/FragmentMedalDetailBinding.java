/*
 * Connects the fragment_medal_detail layout, whose root is a ConstraintLayout, to six typed
 * descendant views. inflate creates the tree and passes it to bind, which looks up two
 * RelativeLayouts, an ImageView and three TextViews by their snake_case resource ids. bind builds
 * the binding only when all six are found. Otherwise it throws a NullPointerException that names
 * the first absent id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class FragmentMedalDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns the ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout headerMedal;

  @NonNull
  public final ImageView ivMedalDetail;

  @NonNull
  public final RelativeLayout rlMedalDetail;

  @NonNull
  public final TextView tvMedalExplain;

  @NonNull
  public final TextView tvMedalName;

  @NonNull
  public final TextView tvTip;

  /**
   * Only bind constructs this, once all six lookups have returned views.
   */
  private FragmentMedalDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout headerMedal, @NonNull ImageView ivMedalDetail,
      @NonNull RelativeLayout rlMedalDetail, @NonNull TextView tvMedalExplain,
      @NonNull TextView tvMedalName, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.headerMedal = headerMedal;
    this.ivMedalDetail = ivMedalDetail;
    this.rlMedalDetail = rlMedalDetail;
    this.tvMedalExplain = tvMedalExplain;
    this.tvMedalName = tvMedalName;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and attachment is done by hand just below. With
    // attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.fragment_medal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedalDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    // id is reassigned before each lookup, so when a break leaves the block, id is exactly the id
    // that was not found.
    missingId: {
      id = R.id.header_medal;
      RelativeLayout headerMedal = ViewBindings.findChildViewById(rootView, id);
      if (headerMedal == null) {
        break missingId;
      }

      id = R.id.iv_medal_detail;
      ImageView ivMedalDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivMedalDetail == null) {
        break missingId;
      }

      id = R.id.rl_medal_detail;
      RelativeLayout rlMedalDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlMedalDetail == null) {
        break missingId;
      }

      id = R.id.tv_medal_explain;
      TextView tvMedalExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalExplain == null) {
        break missingId;
      }

      id = R.id.tv_medal_name;
      TextView tvMedalName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Throws ClassCastException if bind receives a root that is not a ConstraintLayout.
      return new FragmentMedalDetailBinding((ConstraintLayout) rootView, headerMedal, ivMedalDetail,
          rlMedalDetail, tvMedalExplain, tvMedalName, tvTip);
    }
    // The message uses the resource name rather than the field name. For example, a missing
    // ivMedalDetail is reported as id/iv_medal_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
