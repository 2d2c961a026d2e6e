/*
 * Declares the typed view fields and the view-model property for the fragment_user_trade_detail
 * data-binding layout. Every static factory resolves to ViewDataBinding's inflateInternal or bind,
 * keyed by the layout id, and those return the concrete subclass that implements setViewModel. The
 * overloads without a component argument fill in DataBindingUtil's default component and delegate
 * to the deprecated overloads that take one. Callers inflate or bind first, then call
 * setViewModel. Until something stores a model, getViewModel returns null.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvinor.core.widget.MarqueeTextView;
import com.norvinor.gamebox.R;
import com.norvinor.market.bt.ui.viewmodel.UserTradeDetailViewModel;
import com.ruffian.library.widget.RTextView;

public abstract class FragmentUserTradeDetailBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout followView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MarqueeTextView includeTitleBarCenterTextView;

  @NonNull
  public final RTextView includeTitleBarLeftTextView;

  @NonNull
  public final ConstraintLayout includeTitleBarRightLayout;

  @NonNull
  public final View includeTitleBarStatusPlaceView;

  @NonNull
  public final ConstraintLayout includeTitleBarToolBarContentLayout;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final RelativeLayout normalView;

  @NonNull
  public final RecyclerView rvOffer;

  @NonNull
  public final RecyclerView rvScreenshot;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected UserTradeDetailViewModel mViewModel;

  /**
   * The constructor is protected, so instances come only from a subclass built through the static
   * factories. _localFieldCount goes to ViewDataBinding, which sizes its tracking of observed
   * fields from it, and each view argument is stored without a check.
   */
  protected FragmentUserTradeDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout followView, ImageView icon,
      MarqueeTextView includeTitleBarCenterTextView, RTextView includeTitleBarLeftTextView,
      ConstraintLayout includeTitleBarRightLayout, View includeTitleBarStatusPlaceView,
      ConstraintLayout includeTitleBarToolBarContentLayout, LinearLayout layoutBottom,
      LinearLayout llMoney, RelativeLayout normalView, RecyclerView rvOffer,
      RecyclerView rvScreenshot, TextView tvMoney, TextView tvMore, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followView = followView;
    this.icon = icon;
    this.includeTitleBarCenterTextView = includeTitleBarCenterTextView;
    this.includeTitleBarLeftTextView = includeTitleBarLeftTextView;
    this.includeTitleBarRightLayout = includeTitleBarRightLayout;
    this.includeTitleBarStatusPlaceView = includeTitleBarStatusPlaceView;
    this.includeTitleBarToolBarContentLayout = includeTitleBarToolBarContentLayout;
    this.layoutBottom = layoutBottom;
    this.llMoney = llMoney;
    this.normalView = normalView;
    this.rvOffer = rvOffer;
    this.rvScreenshot = rvScreenshot;
    this.tvMoney = tvMoney;
    this.tvMore = tvMore;
    this.tvName = tvName;
  }

  /**
   * Left abstract, so how the model is stored and re-bound is decided by the concrete binding
   * class for this layout.
   */
  public abstract void setViewModel(@Nullable UserTradeDetailViewModel viewModel);

  @Nullable
  public UserTradeDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUserTradeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever was last set through
    // DataBindingUtil.setDefaultComponent, or null if nothing was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUserTradeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentUserTradeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserTradeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_user_trade_detail and builds the binding
    // registered for that layout id. The generic argument only sets the static return type.
    return ViewDataBinding.<FragmentUserTradeDetailBinding>inflateInternal(inflater, R.layout.fragment_user_trade_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentUserTradeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserTradeDetailBinding>inflateInternal(inflater, R.layout.fragment_user_trade_detail, null, false, component);
  }

  @Deprecated
  public static FragmentUserTradeDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding by layout id, so view must be the root of an inflated
    // fragment_user_trade_detail layout. The cast then narrows the base-type result to this class.
    return (FragmentUserTradeDetailBinding)bind(component, view, R.layout.fragment_user_trade_detail);
  }
}
