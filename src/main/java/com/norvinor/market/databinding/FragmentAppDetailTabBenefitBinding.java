/*
 * Wraps the inflated benefit-tab layout and holds typed references to its gift, voucher, VIP-price
 * and rebate views. Callers either inflate the layout through inflate, which hands the new root to
 * bind, or pass an existing root straight to bind. bind finds each required view in a fixed order
 * and builds the immutable holder only when all are present. If any lookup fails, the resource
 * name of the first missing id is reported and no binding is returned. The root is a
 * SwipeRefreshPagerLayout that also serves as the swipeRefreshLayout field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.core.widget.SwipeRefreshPagerLayout;
import com.norvinor.gamebox.R;
import com.norvinor.market.ui.widget.ExpandableTextView;
import com.ruffian.library.widget.RTextView;

public final class FragmentAppDetailTabBenefitBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshPagerLayout rootView;

  @NonNull
  public final RTextView GiftMoreView;

  @NonNull
  public final TextView GiftTitleView;

  @NonNull
  public final ProgressBar applyButton;

  @NonNull
  public final ConstraintLayout giftLayout;

  @NonNull
  public final RecyclerView giftRecyclerView;

  @NonNull
  public final RelativeLayout llFanli;

  @NonNull
  public final LinearLayout llVipprice;

  /**
   * The same object as rootView, because bind casts the root instead of searching for a child.
   */
  @NonNull
  public final SwipeRefreshPagerLayout swipeRefreshLayout;

  @NonNull
  public final ExpandableTextView tvFanli;

  @NonNull
  public final RecyclerView vipPriceRecyclerView;

  @NonNull
  public final ConstraintLayout voucherLayout;

  @NonNull
  public final RTextView voucherMoreView;

  @NonNull
  public final RecyclerView voucherRecyclerView;

  @NonNull
  public final TextView voucherTitleView;

  private FragmentAppDetailTabBenefitBinding(@NonNull SwipeRefreshPagerLayout rootView,
      @NonNull RTextView GiftMoreView, @NonNull TextView GiftTitleView,
      @NonNull ProgressBar applyButton, @NonNull ConstraintLayout giftLayout,
      @NonNull RecyclerView giftRecyclerView, @NonNull RelativeLayout llFanli,
      @NonNull LinearLayout llVipprice, @NonNull SwipeRefreshPagerLayout swipeRefreshLayout,
      @NonNull ExpandableTextView tvFanli, @NonNull RecyclerView vipPriceRecyclerView,
      @NonNull ConstraintLayout voucherLayout, @NonNull RTextView voucherMoreView,
      @NonNull RecyclerView voucherRecyclerView, @NonNull TextView voucherTitleView) {
    this.rootView = rootView;
    this.GiftMoreView = GiftMoreView;
    this.GiftTitleView = GiftTitleView;
    this.applyButton = applyButton;
    this.giftLayout = giftLayout;
    this.giftRecyclerView = giftRecyclerView;
    this.llFanli = llFanli;
    this.llVipprice = llVipprice;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvFanli = tvFanli;
    this.vipPriceRecyclerView = vipPriceRecyclerView;
    this.voucherLayout = voucherLayout;
    this.voucherMoreView = voucherMoreView;
    this.voucherRecyclerView = voucherRecyclerView;
    this.voucherTitleView = voucherTitleView;
  }

  @Override
  @NonNull
  public SwipeRefreshPagerLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that neither gives a parent nor attaches, so the root gets no layout params
   * from a parent.
   */
  @NonNull
  public static FragmentAppDetailTabBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppDetailTabBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always runs with attach false, so it returns the layout's own root rather than
    // the parent. That lets bind receive the right view, and the view is attached separately below
    // when asked.
    View root = inflater.inflate(R.layout.fragment_app_detail_tab_benefit, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppDetailTabBenefitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // A labeled block, so each failed lookup can break out past the return straight to the error
    // path. At that point id still holds the id that was just tried.
    missingId: {
      id = R.id.GiftMoreView;
      // ViewBindings.findChildViewById looks among rootView's descendants and returns null when
      // the id is absent. The target type is inferred from the assignment, so a view of another
      // class fails with a ClassCastException.
      RTextView GiftMoreView = ViewBindings.findChildViewById(rootView, id);
      if (GiftMoreView == null) {
        break missingId;
      }

      id = R.id.GiftTitleView;
      TextView GiftTitleView = ViewBindings.findChildViewById(rootView, id);
      if (GiftTitleView == null) {
        break missingId;
      }

      id = R.id.applyButton;
      ProgressBar applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.giftLayout;
      ConstraintLayout giftLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftLayout == null) {
        break missingId;
      }

      id = R.id.giftRecyclerView;
      RecyclerView giftRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (giftRecyclerView == null) {
        break missingId;
      }

      id = R.id.ll_fanli;
      RelativeLayout llFanli = ViewBindings.findChildViewById(rootView, id);
      if (llFanli == null) {
        break missingId;
      }

      id = R.id.ll_vipprice;
      LinearLayout llVipprice = ViewBindings.findChildViewById(rootView, id);
      if (llVipprice == null) {
        break missingId;
      }

      // The root itself is cast, not looked up. It throws a ClassCastException if the layout root
      // is some other type.
      SwipeRefreshPagerLayout swipeRefreshLayout = (SwipeRefreshPagerLayout) rootView;

      id = R.id.tv_fanli;
      ExpandableTextView tvFanli = ViewBindings.findChildViewById(rootView, id);
      if (tvFanli == null) {
        break missingId;
      }

      id = R.id.vipPriceRecyclerView;
      RecyclerView vipPriceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vipPriceRecyclerView == null) {
        break missingId;
      }

      id = R.id.voucherLayout;
      ConstraintLayout voucherLayout = ViewBindings.findChildViewById(rootView, id);
      if (voucherLayout == null) {
        break missingId;
      }

      id = R.id.voucherMoreView;
      RTextView voucherMoreView = ViewBindings.findChildViewById(rootView, id);
      if (voucherMoreView == null) {
        break missingId;
      }

      id = R.id.voucherRecyclerView;
      RecyclerView voucherRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (voucherRecyclerView == null) {
        break missingId;
      }

      id = R.id.voucherTitleView;
      TextView voucherTitleView = ViewBindings.findChildViewById(rootView, id);
      if (voucherTitleView == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed, so every public field is non-null as its
      // annotation promises.
      return new FragmentAppDetailTabBenefitBinding((SwipeRefreshPagerLayout) rootView,
          GiftMoreView, GiftTitleView, applyButton, giftLayout, giftRecyclerView, llFanli,
          llVipprice, swipeRefreshLayout, tvFanli, vipPriceRecyclerView, voucherLayout,
          voucherMoreView, voucherRecyclerView, voucherTitleView);
    }
    // Lookups stop at the first null, so only one missing view is named even if several are
    // absent. getResourceName gives the package:type/entry form, and it throws if the id is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
