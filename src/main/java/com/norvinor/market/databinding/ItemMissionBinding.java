/*
 * Gives typed access to the views of the item_mission layout: a LinearLayout root with a progress
 * widget, a list container, a divider and four text views for title, info, progress and gold.
 * inflate builds the tree and calls bind, which fetches each child by id in a fixed order and
 * stops at the first absent one. The binding is returned only when all seven are found, and its
 * final fields stay tied to the views it was built from.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;

public final class ItemMissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar btnMissionUrl;

  @NonNull
  public final RelativeLayout rlList;

  @NonNull
  public final View splitLine;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  private ItemMissionBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar btnMissionUrl, @NonNull RelativeLayout rlList, @NonNull View splitLine,
      @NonNull TextView tvGold, @NonNull TextView tvInfo, @NonNull TextView tvProgress,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnMissionUrl = btnMissionUrl;
    this.rlList = rlList;
    this.splitLine = splitLine;
    this.tvGold = tvGold;
    this.tvInfo = tvInfo;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached below rather than by the inflater; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_mission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMissionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom, so if several views are absent only the first in this order,
    // starting at btn_missionUrl, is named in the exception.
    missingId: {
      id = R.id.btn_missionUrl;
      // This is com.norvinor.core.widget.ProgressBar, not the platform class. A view of another type
      // under this id fails the cast on assignment.
      ProgressBar btnMissionUrl = ViewBindings.findChildViewById(rootView, id);
      if (btnMissionUrl == null) {
        break missingId;
      }

      id = R.id.rl_list;
      RelativeLayout rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.splitLine;
      // splitLine is typed as plain View, so any view type under this id is accepted and only an
      // absent id fails.
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = com.beizi.ad.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even though every child was
      // found.
      return new ItemMissionBinding((LinearLayout) rootView, btnMissionUrl, rlList, splitLine,
          tvGold, tvInfo, tvProgress, tvTitle);
    }
    // getResourceName yields the package-qualified name of the failed id, e.g. ending in
    // id/tv_gold when only the gold text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
