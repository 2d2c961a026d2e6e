/*
 * Base for the trade-buy layout: it exposes the layoutSell view, holds the bindable
 * TradeBuyViewModel and offers static factories. Each inflate or bind overload without a binding
 * component delegates to the one that takes a component, passing DataBindingUtil's default. Those
 * overloads inflate or bind against R.layout.fragment_trade_buy, and a subclass supplies
 * setViewModel and the binding behaviour.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvinor.gamebox.R;
import com.norvinor.market.bt.ui.trade.TradeBuyViewModel;

public abstract class FragmentTradeBuyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutSell;

  @Bindable
  protected TradeBuyViewModel mViewModel;

  protected FragmentTradeBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutSell) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSell = layoutSell;
  }

  public abstract void setViewModel(@Nullable TradeBuyViewModel viewModel);

  @Nullable
  public TradeBuyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTradeBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return FragmentTradeBuyBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTradeBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return FragmentTradeBuyBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTradeBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentTradeBuyBinding>inflateInternal(inflater, R.layout.fragment_trade_buy, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentTradeBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true, the inflated layout is added to root.
    return ViewDataBinding.<FragmentTradeBuyBinding>inflateInternal(inflater, R.layout.fragment_trade_buy, root, attachToRoot, bindingComponent);
  }

  public static FragmentTradeBuyBinding bind(@NonNull View view) {
    return FragmentTradeBuyBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTradeBuyBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds an already inflated view of this layout and casts the result to this type.
    return (FragmentTradeBuyBinding)bind(bindingComponent, view, R.layout.fragment_trade_buy);
  }
}
