/*
 * Binds the VIP screen layout to typed fields: a RelativeLayout root with a swipe-refresh
 * container, two lists, two buttons and two tip texts. inflate creates the view tree without
 * attaching it, optionally adds it to a parent, then passes it to bind. bind checks the eight
 * children in a fixed order and builds an instance only when all are present. Otherwise it throws
 * a NullPointerException naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.norvinor.market.handheld.ui.widget.HandheldSwipeRefreshPagerLayout;
import com.norvinor.market.handheld.ui.widget.tvrecyclerview.TvRecyclerView;
import com.ruffian.library.widget.RTextView;

public final class HandheldActivityVipBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its RelativeLayout type comes from the cast in bind,
   * so the layout's top element must be that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bottomTipTv;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RTextView receivingInfoBtn;

  @NonNull
  public final RTextView recordsBtn;

  @NonNull
  public final HandheldSwipeRefreshPagerLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView vipEquityRv;

  @NonNull
  public final TextView vipInfoTipTv;

  @NonNull
  public final TvRecyclerView vipTypeRv;

  /**
   * Only bind calls this, after each view has passed its null check, so no field is ever null.
   */
  private HandheldActivityVipBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bottomTipTv, @NonNull LinearLayout contentLayout,
      @NonNull RTextView receivingInfoBtn, @NonNull RTextView recordsBtn,
      @NonNull HandheldSwipeRefreshPagerLayout swipeRefreshLayout,
      @NonNull RecyclerView vipEquityRv, @NonNull TextView vipInfoTipTv,
      @NonNull TvRecyclerView vipTypeRv) {
    this.rootView = rootView;
    this.bottomTipTv = bottomTipTv;
    this.contentLayout = contentLayout;
    this.receivingInfoBtn = receivingInfoBtn;
    this.recordsBtn = recordsBtn;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.vipEquityRv = vipEquityRv;
    this.vipInfoTipTv = vipInfoTipTv;
    this.vipTypeRv = vipTypeRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandheldActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout attributes are not applied until the root is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandheldActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached here. This keeps the returned view as
    // the layout root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.handheld_activity_vip, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException before any
    // binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandheldActivityVipBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The lookup order sets which id is reported. For example, with recordsBtn and vipTypeRv
      // both missing, the exception names recordsBtn, the fourth check, not vipTypeRv, the eighth.
      id = R.id.bottomTipTv;
      TextView bottomTipTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomTipTv == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.receivingInfoBtn;
      RTextView receivingInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (receivingInfoBtn == null) {
        break missingId;
      }

      id = R.id.recordsBtn;
      RTextView recordsBtn = ViewBindings.findChildViewById(rootView, id);
      if (recordsBtn == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // The field is named swipeRefreshLayout, while the id lookup and the layout use
      // R.id.swipeRefreshLayout. Renaming one without the other breaks this lookup.
      HandheldSwipeRefreshPagerLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.vipEquityRv;
      RecyclerView vipEquityRv = ViewBindings.findChildViewById(rootView, id);
      if (vipEquityRv == null) {
        break missingId;
      }

      id = R.id.vipInfoTipTv;
      TextView vipInfoTipTv = ViewBindings.findChildViewById(rootView, id);
      if (vipInfoTipTv == null) {
        break missingId;
      }

      id = R.id.vipTypeRv;
      TvRecyclerView vipTypeRv = ViewBindings.findChildViewById(rootView, id);
      if (vipTypeRv == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views. The cast throws a ClassCastException
      // if the root is not a RelativeLayout.
      return new HandheldActivityVipBinding((RelativeLayout) rootView, bottomTipTv, contentLayout,
          receivingInfoBtn, recordsBtn, swipeRefreshLayout, vipEquityRv, vipInfoTipTv, vipTypeRv);
    }
    // getResourceName gives the package:id/entry form of the id that failed, which becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
