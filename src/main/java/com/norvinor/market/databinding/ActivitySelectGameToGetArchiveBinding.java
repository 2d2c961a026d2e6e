/*
 * Binds the activity_select_game_to_get_archive layout. bind looks up two RecyclerViews, an
 * empty-state image, text and RelativeLayout, a recommend container, and an included layout that
 * it wraps in its own ViewBadNetworkBinding. Lookups run in field order, and the first missing id
 * stops bind with an exception naming that id. Otherwise every reference goes to the private
 * constructor, and getRoot returns the root LinearLayout.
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

public final class ActivitySelectGameToGetArchiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llRecommend;

  /**
   * Not a view but the binding of the included layout found under the refreshView id; that
   * layout's own views are reached through this object.
   */
  @NonNull
  public final ViewBadNetworkBinding refreshView;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final RecyclerView rvGame;

  @NonNull
  public final RecyclerView rvRecommendGame;

  @NonNull
  public final TextView tvEmpty;

  private ActivitySelectGameToGetArchiveBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEmpty, @NonNull LinearLayout llRecommend,
      @NonNull ViewBadNetworkBinding refreshView, @NonNull RelativeLayout rlEmpty,
      @NonNull RecyclerView rvGame, @NonNull RecyclerView rvRecommendGame,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.llRecommend = llRecommend;
    this.refreshView = refreshView;
    this.rlEmpty = rlEmpty;
    this.rvGame = rvGame;
    this.rvRecommendGame = rvRecommendGame;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectGameToGetArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectGameToGetArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_game_to_get_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectGameToGetArchiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ll_recommend;
      LinearLayout llRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llRecommend == null) {
        break missingId;
      }

      id = R.id.refreshView;
      // Fetched as a plain View because its concrete type is handled by the nested binding, which
      // binds it in the next step.
      View refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so if a later id is missing, it
      // is created and then dropped when the exception is thrown.
      ViewBadNetworkBinding binding_refreshView = ViewBadNetworkBinding.bind(refreshView);

      id = R.id.rl_empty;
      RelativeLayout rlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.rv_game;
      RecyclerView rvGame = ViewBindings.findChildViewById(rootView, id);
      if (rvGame == null) {
        break missingId;
      }

      id = R.id.rv_recommend_game;
      RecyclerView rvRecommendGame = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendGame == null) {
        break missingId;
      }

      // This id constant comes from another package's R class rather than the app's own. Only its
      // int value matters to the lookup and to the error message.
      id = com.beizi.ad.R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException.
      return new ActivitySelectGameToGetArchiveBinding((LinearLayout) rootView, ivEmpty,
          llRecommend, binding_refreshView, rlEmpty, rvGame, rvRecommendGame, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
