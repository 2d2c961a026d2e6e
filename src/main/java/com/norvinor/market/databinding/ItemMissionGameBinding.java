/*
 * Binds the item_mission_game layout, a LinearLayout root, to ten typed child views: an icon, a
 * download progress widget, title, info, gold and experience texts, two progress texts, a list
 * container and a divider. inflate creates the view tree and passes its root to bind, which
 * resolves each child by id in the order of the fields. The binding is constructed only after the
 * last lookup succeeds. Any absent id aborts with a NullPointerException naming that id, so
 * callers never see a partly filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;

public final class ItemMissionGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allProgressView;

  @NonNull
  public final TextView currentProgressView;

  @NonNull
  public final ProgressBar downloadView;

  @NonNull
  public final TextView experienceView;

  @NonNull
  public final TextView goldView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RelativeLayout rlList;

  @NonNull
  public final View splitLine;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  private ItemMissionGameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allProgressView, @NonNull TextView currentProgressView,
      @NonNull ProgressBar downloadView, @NonNull TextView experienceView,
      @NonNull TextView goldView, @NonNull ImageView iconView, @NonNull RelativeLayout rlList,
      @NonNull View splitLine, @NonNull TextView tvInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.allProgressView = allProgressView;
    this.currentProgressView = currentProgressView;
    this.downloadView = downloadView;
    this.experienceView = experienceView;
    this.goldView = goldView;
    this.iconView = iconView;
    this.rlList = rlList;
    this.splitLine = splitLine;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMissionGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMissionGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching afterwards means bind always gets the
    // inflated root, not the parent; a true attachToParent needs a non-null parent or addView
    // throws.
    View root = inflater.inflate(R.layout.item_mission_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMissionGameBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one error path; id is overwritten before
    // each lookup, so after a break it holds exactly the id that was not found, e.g.
    // experienceView when the first three succeed.
    missingId: {
      id = R.id.allProgressView;
      TextView allProgressView = ViewBindings.findChildViewById(rootView, id);
      if (allProgressView == null) {
        break missingId;
      }

      id = R.id.currentProgressView;
      TextView currentProgressView = ViewBindings.findChildViewById(rootView, id);
      if (currentProgressView == null) {
        break missingId;
      }

      id = R.id.downloadView;
      // The view under downloadView must be com.norvinor.core.widget.ProgressBar. A platform
      // ProgressBar or another type fails the cast on assignment.
      ProgressBar downloadView = ViewBindings.findChildViewById(rootView, id);
      if (downloadView == null) {
        break missingId;
      }

      id = R.id.experienceView;
      TextView experienceView = ViewBindings.findChildViewById(rootView, id);
      if (experienceView == null) {
        break missingId;
      }

      id = R.id.goldView;
      TextView goldView = ViewBindings.findChildViewById(rootView, id);
      if (goldView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.rl_list;
      RelativeLayout rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.splitLine;
      // Declared as plain View, so this lookup accepts any view type and fails only when the id is
      // absent.
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = com.beizi.ad.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error.
      return new ItemMissionGameBinding((LinearLayout) rootView, allProgressView,
          currentProgressView, downloadView, experienceView, goldView, iconView, rlList, splitLine,
          tvInfo, tvTitle);
    }
    // Converts the failed id into a readable resource name for the message before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
