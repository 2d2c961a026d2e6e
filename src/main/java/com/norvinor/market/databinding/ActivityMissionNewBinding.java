/*
 * Maps the activity_mission_new layout onto typed fields, so callers reach its views without
 * looking them up by ID. Either inflate overload creates the layout and hands its root to bind.
 * bind resolves each child by ID in a fixed order and passes all of them to the private
 * constructor. The first child that cannot be found stops binding with a NullPointerException
 * naming its ID, so a returned instance has every field set. Two children, loadingView and
 * refreshView, are included layouts and are exposed through their own binding classes.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;

/**
 * Instances cannot change after creation: every field is final and is assigned once by the private
 * constructor, which only bind calls.
 */
public final class ActivityMissionNewBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout; bind casts the inflated root to that type, so a
   * layout with a different root class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final RelativeLayout colorArea;

  @NonNull
  public final ConstraintLayout gameMissionView;

  @NonNull
  public final RecyclerView gameRecyclerView;

  @NonNull
  public final LinearLayout llSignDay;

  /**
   * Holds the binding of the included loading layout rather than the bare View that bind found
   * under R.id.loadingView.
   */
  @NonNull
  public final ViewLoadingBinding loadingView;

  @NonNull
  public final ImageView missionBgView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewBadNetworkBinding refreshView;

  @NonNull
  public final RelativeLayout rlToptitle;

  /**
   * This is com.norvinor.core.widget.ProgressBar, not the platform ProgressBar, so the layout must
   * declare that class under signView.
   */
  @NonNull
  public final ProgressBar signView;

  @NonNull
  public final TextView tvSignDay;

  @NonNull
  public final TextView tvSignRewardNum;

  private ActivityMissionNewBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnBack,
      @NonNull RelativeLayout colorArea, @NonNull ConstraintLayout gameMissionView,
      @NonNull RecyclerView gameRecyclerView, @NonNull LinearLayout llSignDay,
      @NonNull ViewLoadingBinding loadingView, @NonNull ImageView missionBgView,
      @NonNull RecyclerView recyclerView, @NonNull ViewBadNetworkBinding refreshView,
      @NonNull RelativeLayout rlToptitle, @NonNull ProgressBar signView, @NonNull TextView tvSignDay,
      @NonNull TextView tvSignRewardNum) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.colorArea = colorArea;
    this.gameMissionView = gameMissionView;
    this.gameRecyclerView = gameRecyclerView;
    this.llSignDay = llSignDay;
    this.loadingView = loadingView;
    this.missionBgView = missionBgView;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.rlToptitle = rlToptitle;
    this.signView = signView;
    this.tvSignDay = tvSignDay;
    this.tvSignRewardNum = tvSignRewardNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMissionNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMissionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when a parent is given. The parent then only supplies
    // layout params, and bind receives the layout's own root rather than the parent that inflate
    // would return otherwise.
    View root = inflater.inflate(R.layout.activity_mission_new, parent, false);
    // A caller passing true must also pass a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMissionNewBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup being tried; after a break it still names the view that was
    // missing.
    int id;
    // Any missing child view breaks out here so its ID can be reported.
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.colorArea;
      RelativeLayout colorArea = ViewBindings.findChildViewById(rootView, id);
      if (colorArea == null) {
        break missingId;
      }

      id = R.id.gameMissionView;
      ConstraintLayout gameMissionView = ViewBindings.findChildViewById(rootView, id);
      if (gameMissionView == null) {
        break missingId;
      }

      id = R.id.gameRecyclerView;
      RecyclerView gameRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gameRecyclerView == null) {
        break missingId;
      }

      id = R.id.ll_sign_day;
      LinearLayout llSignDay = ViewBindings.findChildViewById(rootView, id);
      if (llSignDay == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The found view is the root of an included layout, so it is wrapped in its nested binding,
      // and only after the null check, so that bind never receives null.
      ViewLoadingBinding binding_loadingView = ViewLoadingBinding.bind(loadingView);

      id = R.id.missionBgView;
      ImageView missionBgView = ViewBindings.findChildViewById(rootView, id);
      if (missionBgView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshView;
      View refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }
      ViewBadNetworkBinding binding_refreshView = ViewBadNetworkBinding.bind(refreshView);

      id = R.id.rl_toptitle;
      RelativeLayout rlToptitle = ViewBindings.findChildViewById(rootView, id);
      if (rlToptitle == null) {
        break missingId;
      }

      id = R.id.signView;
      ProgressBar signView = ViewBindings.findChildViewById(rootView, id);
      if (signView == null) {
        break missingId;
      }

      id = R.id.tv_sign_day;
      TextView tvSignDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDay == null) {
        break missingId;
      }

      id = R.id.tv_sign_reward_num;
      TextView tvSignRewardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSignRewardNum == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed.
      return new ActivityMissionNewBinding((RelativeLayout) rootView, btnBack, colorArea,
          gameMissionView, gameRecyclerView, llSignDay, binding_loadingView, missionBgView,
          recyclerView, binding_refreshView, rlToptitle, signView, tvSignDay, tvSignRewardNum);
    }
    // Only the first missing view in lookup order is reported. For example, if both tv_sign_day
    // and tv_sign_reward_num are absent, the message carries a resource name ending in
    // id/tv_sign_day.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
