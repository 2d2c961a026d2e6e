/*
 * Binds the item_my_lucky_draw_record layout, a RelativeLayout row with a plain View, a
 * LinearLayout and three TextViews. inflate always creates the row detached, attaches it by hand
 * if asked, and calls bind. bind resolves the five children in field order and throws on the first
 * one not found, reporting its resource name.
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

import com.beizi.ad.R;

public final class ItemMyLuckyDrawRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only path, and it passes the cast root plus five views already checked
   * for null.
   */
  private ItemMyLuckyDrawRecordBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull LinearLayout llInput, @NonNull TextView tvAddress, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.line = line;
    this.llInput = llInput;
    this.tvAddress = tvAddress;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyLuckyDrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyLuckyDrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is from com.norvinor.gamebox.R. The bare R in this file is com.beizi.ad.R.
    View root = inflater.inflate(com.norvinor.gamebox.R.layout.item_my_lucky_draw_record, parent, false);
    // parent is used only when attachToParent is true; it must then be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyLuckyDrawRecordBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the missing view. For example, a row
    // lacking tv_time but having line, ll_input and tv_address reports tv_time, and tv_title is
    // never checked.
    int id;
    missingId: {
      // line is typed as plain View, so any view class with this id passes. Its id and tv_title's
      // come from com.beizi.ad.R.id, the others from com.norvinor.gamebox.R.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = com.norvinor.gamebox.R.id.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = com.norvinor.gamebox.R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = com.norvinor.gamebox.R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout after all lookups; a different root class fails here
      // with ClassCastException.
      return new ItemMyLuckyDrawRecordBinding((RelativeLayout) rootView, line, llInput, tvAddress,
          tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
