/*
 * Binds the views of the sharing_item_list_for_rank_reward layout to typed fields: the same twelve
 * children as the rank item binding plus lineView, thirteen in all. inflate builds the tree and
 * passes the root to bind. bind checks each ID in declaration order, throws on the first one
 * absent, and otherwise constructs the object. Nothing here sets text, images or listeners; the
 * object is only a holder whose references stay fixed for its lifetime, with getRoot returning the
 * ConstraintLayout root.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;

public final class SharingItemListForRankRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ProgressBar here is the core widget class from com.norvinor.core.widget, not the framework
   * one.
   */
  @NonNull
  public final ProgressBar downloadButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout infoParentView;

  @NonNull
  public final TextView languageView;

  /**
   * lineView is the one child this layout requires beyond the rank item's set, and bind throws if
   * it is missing.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ImageView rankNumberIconView;

  @NonNull
  public final TextView rankNumberView;

  @NonNull
  public final TextView rewardTextView;

  @NonNull
  public final TextView sizeView;

  @NonNull
  public final View spilt1View;

  @NonNull
  public final View spiltView;

  /**
   * The tag list is a RecyclerView, so the caller must attach a layout manager and an adapter
   * before it shows anything.
   */
  @NonNull
  public final RecyclerView tagRecyclerView;

  private SharingItemListForRankRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar downloadButton, @NonNull ImageView iconView,
      @NonNull LinearLayout infoParentView, @NonNull TextView languageView,
      @NonNull View lineView, @NonNull TextView nameView, @NonNull ImageView rankNumberIconView,
      @NonNull TextView rankNumberView, @NonNull TextView rewardTextView,
      @NonNull TextView sizeView, @NonNull View spilt1View, @NonNull View spiltView,
      @NonNull RecyclerView tagRecyclerView) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.iconView = iconView;
    this.infoParentView = infoParentView;
    this.languageView = languageView;
    this.lineView = lineView;
    this.nameView = nameView;
    this.rankNumberIconView = rankNumberIconView;
    this.rankNumberView = rankNumberView;
    this.rewardTextView = rewardTextView;
    this.sizeView = sizeView;
    this.spilt1View = spilt1View;
    this.spiltView = spiltView;
    this.tagRecyclerView = tagRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharingItemListForRankRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the caller decides later where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharingItemListForRankRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false gives the root layout params from parent without
    // adding it, so root stays the item view that bind expects.
    View root = inflater.inflate(R.layout.sharing_item_list_for_rank_reward, parent, false);
    if (attachToParent) {
      // Calls addView on parent directly, so a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharingItemListForRankRewardBinding bind(@NonNull View rootView) {
    // Declared outside the block so that its last value survives a break and can be reported
    // below.
    int id;
    // The lookups run in field order and stop at the first failure, so each call reports at most
    // one missing ID even if several are absent.
    missingId: {
      id = R.id.downloadButton;
      ProgressBar downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.infoParentView;
      LinearLayout infoParentView = ViewBindings.findChildViewById(rootView, id);
      if (infoParentView == null) {
        break missingId;
      }

      id = R.id.languageView;
      TextView languageView = ViewBindings.findChildViewById(rootView, id);
      if (languageView == null) {
        break missingId;
      }

      id = R.id.lineView;
      // Like every lookup here, this returns null both when no descendant has the ID and when
      // rootView has no children to search.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.rankNumberIconView;
      ImageView rankNumberIconView = ViewBindings.findChildViewById(rootView, id);
      if (rankNumberIconView == null) {
        break missingId;
      }

      id = R.id.rankNumberView;
      TextView rankNumberView = ViewBindings.findChildViewById(rootView, id);
      if (rankNumberView == null) {
        break missingId;
      }

      id = R.id.rewardTextView;
      TextView rewardTextView = ViewBindings.findChildViewById(rootView, id);
      if (rewardTextView == null) {
        break missingId;
      }

      id = R.id.sizeView;
      TextView sizeView = ViewBindings.findChildViewById(rootView, id);
      if (sizeView == null) {
        break missingId;
      }

      id = R.id.spilt1View;
      View spilt1View = ViewBindings.findChildViewById(rootView, id);
      if (spilt1View == null) {
        break missingId;
      }

      id = R.id.spiltView;
      View spiltView = ViewBindings.findChildViewById(rootView, id);
      if (spiltView == null) {
        break missingId;
      }

      id = R.id.tagRecyclerView;
      RecyclerView tagRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagRecyclerView == null) {
        break missingId;
      }

      // Thirteen non-null views reach the constructor, and the cast requires the layout's root to
      // be a ConstraintLayout.
      return new SharingItemListForRankRewardBinding((ConstraintLayout) rootView, downloadButton,
          iconView, infoParentView, languageView, lineView, nameView, rankNumberIconView,
          rankNumberView, rewardTextView, sizeView, spilt1View, spiltView, tagRecyclerView);
    }
    // For example, if lineView and spilt1View are both missing, the block is left at lineView
    // because it comes first, so only lineView's full resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
