/*
 * Base for the trade record layout: it exposes its TabLayout and ViewPager, holds the bindable
 * TradeRecordViewModel and offers static inflate and bind factories for
 * R.layout.fragment_trade_record. The factories without a binding component pass DataBindingUtil's
 * default to those that take one. A subclass implements setViewModel.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.norvinor.gamebox.R;
import com.norvinor.market.bt.ui.viewmodel.TradeRecordViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentTradeRecordBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * getViewModel returns this as is; it is null until set.
   */
  @Bindable
  protected TradeRecordViewModel mViewModel;

  /**
   * Stores the two views a subclass located in the inflated tree and passes _localFieldCount
   * unchanged to ViewDataBinding.
   */
  protected FragmentTradeRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable TradeRecordViewModel viewModel);

  @Nullable
  public TradeRecordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTradeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places the root.
    return FragmentTradeRecordBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTradeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return FragmentTradeRecordBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTradeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentTradeRecordBinding>inflateInternal(inflater, R.layout.fragment_trade_record, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentTradeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true, the new root is added to root.
    return ViewDataBinding.<FragmentTradeRecordBinding>inflateInternal(inflater, R.layout.fragment_trade_record, root, attachToRoot, bindingComponent);
  }

  public static FragmentTradeRecordBinding bind(@NonNull View view) {
    return FragmentTradeRecordBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTradeRecordBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds an already inflated fragment_trade_record view and casts the binding to this type.
    return (FragmentTradeRecordBinding)bind(bindingComponent, view, R.layout.fragment_trade_record);
  }
}
