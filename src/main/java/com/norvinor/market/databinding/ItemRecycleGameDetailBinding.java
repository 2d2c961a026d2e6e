/*
 * Gives typed access to seven child views of a game detail row, looked up once when bind runs.
 * Both inflate overloads inflate the layout detached, add it to the parent if asked, and pass it
 * to bind. bind checks each id in a fixed order and throws on the first one that is absent.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;

/**
 * Views of item_recycle_game_detail: one account row under an expanded game, with its recycle button and the
 * spacer the last row shows.
 */
public final class ItemRecycleGameDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so only View methods are reachable through it.
   */
  @NonNull
  public final View blankView;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRecycle;

  @NonNull
  public final TextView tvStatusMoney;

  @NonNull
  public final TextView tvStatusTip;

  @NonNull
  public final TextView tvTime;

  private ItemRecycleGameDetailBinding(@NonNull LinearLayout rootView, @NonNull View blankView, @NonNull TextView tvMoney, @NonNull TextView tvName, @NonNull TextView tvRecycle, @NonNull TextView tvStatusMoney, @NonNull TextView tvStatusTip, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.blankView = blankView;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvRecycle = tvRecycle;
    this.tvStatusMoney = tvStatusMoney;
    this.tvStatusTip = tvStatusTip;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The short form passes no parent, so no parent is used to build the root's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root can be bound first; attachToParent with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_recycle_game_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleGameDetailBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in this order: blankView, tv_money, tv_name, tv_recycle, tv_status_money,
    // tv_status_tip, tv_time. id is reassigned before each one, so after a break it names the
    // first view not found; for example, if tv_name is absent, the message carries the resource
    // name of R.id.tv_name.
    missingId: {
      id = R.id.blankView;
      View blankView = ViewBindings.findChildViewById(rootView, id);
      if (blankView == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_recycle;
      TextView tvRecycle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecycle == null) {
        break missingId;
      }

      id = R.id.tv_status_money;
      TextView tvStatusMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusMoney == null) {
        break missingId;
      }

      id = R.id.tv_status_tip;
      TextView tvStatusTip = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTip == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemRecycleGameDetailBinding((LinearLayout) rootView, blankView, tvMoney, tvName, tvRecycle, tvStatusMoney, tvStatusTip, tvTime);
    }
    // The numeric id is turned into its resource name so the exception says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
