/*
 * Base for the trade list layout: it exposes the refreshLayout and the RecyclerView named
 * normalView, holds the bindable TradeListViewModel and offers static inflate and bind factories.
 * The overloads without a binding component pass DataBindingUtil's default to those that take one,
 * which inflate or bind R.layout.fragment_trade_list. A subclass implements setViewModel and
 * stores the model in mViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.norvinor.gamebox.R;
import com.norvinor.market.bt.ui.viewmodel.TradeListViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentTradeListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView normalView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * getViewModel returns this as is; it is null until a model is set.
   */
  @Bindable
  protected TradeListViewModel mViewModel;

  protected FragmentTradeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView normalView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.normalView = normalView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable TradeListViewModel viewModel);

  @Nullable
  public TradeListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTradeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching the root.
    return FragmentTradeListBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTradeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return FragmentTradeListBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTradeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentTradeListBinding>inflateInternal(inflater, R.layout.fragment_trade_list, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentTradeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true, the inflated layout is added to root.
    return ViewDataBinding.<FragmentTradeListBinding>inflateInternal(inflater, R.layout.fragment_trade_list, root, attachToRoot, bindingComponent);
  }

  public static FragmentTradeListBinding bind(@NonNull View view) {
    return FragmentTradeListBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTradeListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the binding found for a view of fragment_trade_list to this type.
    return (FragmentTradeListBinding)bind(bindingComponent, view, R.layout.fragment_trade_list);
  }
}
