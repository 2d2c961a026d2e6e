/*
 * Holds the views of the more-menu screen under a RelativeLayout root: a hint TextView, a
 * title-bar TextView, the main RecyclerView, and a set of guide views (a container, a line image,
 * a hint panel, a confirm text and a status view). inflate always inflates the layout detached,
 * attaches it by hand if asked, and then defers to bind. bind resolves all nine children by id in
 * a fixed order. It either returns a holder with every field set or throws, naming the first id it
 * could not find. The fields are final references into the view tree and are never reassigned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

public final class ActivityMoreMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView includeTitleBarRightTextView1;

  @NonNull
  public final ImageView ivGuideLine1;

  @NonNull
  public final LinearLayout llGuide;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlGuide1;

  /**
   * A RelativeLayout container, the type bind looks it up as.
   */
  @NonNull
  public final RelativeLayout tvGuideHint1;

  @NonNull
  public final TextView tvGuideKnow1;

  /**
   * Declared as a plain View, so any view type with this id is accepted.
   */
  @NonNull
  public final View vGuideStatus;

  /**
   * Private, so instances come only from bind, after every child has been checked for null.
   */
  private ActivityMoreMenuBinding(@NonNull RelativeLayout rootView, @NonNull TextView hintView,
      @NonNull TextView includeTitleBarRightTextView1, @NonNull ImageView ivGuideLine1,
      @NonNull LinearLayout llGuide, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlGuide1, @NonNull RelativeLayout tvGuideHint1,
      @NonNull TextView tvGuideKnow1, @NonNull View vGuideStatus) {
    this.rootView = rootView;
    this.hintView = hintView;
    this.includeTitleBarRightTextView1 = includeTitleBarRightTextView1;
    this.ivGuideLine1 = ivGuideLine1;
    this.llGuide = llGuide;
    this.recyclerView = recyclerView;
    this.rlGuide1 = rlGuide1;
    this.tvGuideHint1 = tvGuideHint1;
    this.tvGuideKnow1 = tvGuideKnow1;
    this.vGuideStatus = vGuideStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the layout are not applied, and the tree stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout params, then attaches afterwards if
    // asked. The parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_more_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreMenuBinding bind(@NonNull View rootView) {
    // Each step writes id before its lookup, so after a break id holds the first missing view.
    // Later ids are not checked.
    int id;
    missingId: {
      id = R.id.hintView;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.includeTitleBarRightTextView1;
      TextView includeTitleBarRightTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBarRightTextView1 == null) {
        break missingId;
      }

      id = R.id.iv_guide_line_1;
      ImageView ivGuideLine1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideLine1 == null) {
        break missingId;
      }

      id = R.id.ll_guide;
      LinearLayout llGuide = ViewBindings.findChildViewById(rootView, id);
      if (llGuide == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_guide_1;
      RelativeLayout rlGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (rlGuide1 == null) {
        break missingId;
      }

      id = R.id.tv_guide_hint_1;
      RelativeLayout tvGuideHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideHint1 == null) {
        break missingId;
      }

      id = R.id.tv_guide_know_1;
      TextView tvGuideKnow1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideKnow1 == null) {
        break missingId;
      }

      id = R.id.v_guide_status;
      // findChildViewById searches the descendants of rootView, not rootView itself.
      View vGuideStatus = ViewBindings.findChildViewById(rootView, id);
      if (vGuideStatus == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityMoreMenuBinding((RelativeLayout) rootView, hintView,
          includeTitleBarRightTextView1, ivGuideLine1, llGuide, recyclerView, rlGuide1, tvGuideHint1,
          tvGuideKnow1, vGuideStatus);
    }
    // Turns the numeric id into its resource name in the form package:id/name, so the message says
    // which view is missing.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
