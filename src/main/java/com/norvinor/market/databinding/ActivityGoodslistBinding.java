/*
 * Binds the inflated activity_goodslist layout to typed, final fields. The inflate overloads
 * inflate the layout and pass its root to bind. bind looks up seven child views by id, with no
 * included layouts, and builds the instance only after all of them are found. The first missing id
 * is reported by name in a NullPointerException.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.gamebox.R;
import com.ruffian.library.widget.RTextView;

public final class ActivityGoodslistBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast to RelativeLayout in bind means the layout's root must be that
   * type, or binding throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Uses RTextView from the imported widget library; a plain TextView under btn_back would fail
   * the assignment with ClassCastException.
   */
  @NonNull
  public final RTextView btnBack;

  @NonNull
  public final TextView btnOrderList;

  @NonNull
  public final RelativeLayout colorArea;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ConstraintLayout rlTitle;

  @NonNull
  public final TextView tvCheckGold;

  @NonNull
  public final TextView tvGoldCount;

  private ActivityGoodslistBinding(@NonNull RelativeLayout rootView, @NonNull RTextView btnBack,
      @NonNull TextView btnOrderList, @NonNull RelativeLayout colorArea,
      @NonNull RecyclerView recyclerview, @NonNull ConstraintLayout rlTitle,
      @NonNull TextView tvCheckGold, @NonNull TextView tvGoldCount) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnOrderList = btnOrderList;
    this.colorArea = colorArea;
    this.recyclerview = recyclerview;
    this.rlTitle = rlTitle;
    this.tvCheckGold = tvCheckGold;
    this.tvGoldCount = tvGoldCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodslistBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller is responsible for placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and addView attaches the root instead, so bind sees the
    // same root in both paths.
    View root = inflater.inflate(R.layout.activity_goodslist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodslistBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Seven lookups run in order inside this block, and a break leaves id at the failed one. For
    // example, if btn_back and btn_orderList are found but colorArea is missing, the message
    // reports colorArea.
    missingId: {
      id = R.id.btn_back;
      RTextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_orderList;
      TextView btnOrderList = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderList == null) {
        break missingId;
      }

      id = R.id.colorArea;
      RelativeLayout colorArea = ViewBindings.findChildViewById(rootView, id);
      if (colorArea == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rl_title;
      ConstraintLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_check_gold;
      TextView tvCheckGold = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckGold == null) {
        break missingId;
      }

      id = R.id.tv_gold_count;
      TextView tvGoldCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldCount == null) {
        break missingId;
      }

      return new ActivityGoodslistBinding((RelativeLayout) rootView, btnBack, btnOrderList,
          colorArea, recyclerview, rlTitle, tvCheckGold, tvGoldCount);
    }
    // Reached only through a break; the numeric id becomes a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
