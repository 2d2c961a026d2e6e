/*
 * Declares the abstract binding for the other trade list layout. It exposes the RecyclerView and
 * the refresh layout as public final fields, holds the view model that subclasses apply, and
 * offers static inflate and bind helpers that resolve fragment_aiwu_trade_other_list with the
 * default binding component when none is given.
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
import com.norvinor.market.bt.ui.viewmodel.AiWuTradeOtherListViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentAiwuTradeOtherListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView normalView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected AiWuTradeOtherListViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observables a subclass may register.
   */
  protected FragmentAiwuTradeOtherListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView normalView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.normalView = normalView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable AiWuTradeOtherListViewModel viewModel);

  @Nullable
  public AiWuTradeOtherListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToParent true the inflated view is added to root; otherwise root only supplies
   * layout parameters.
   */
  public static FragmentAiwuTradeOtherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAiwuTradeOtherListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAiwuTradeOtherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for it; component may be null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_aiwu_trade_other_list, root, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAiwuTradeOtherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is neither attached nor sized by a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_aiwu_trade_other_list, null, false, component);
  }

  public static FragmentAiwuTradeOtherListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAiwuTradeOtherListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // For a view already inflated from fragment_aiwu_trade_other_list.
    return (FragmentAiwuTradeOtherListBinding)bind(component, view, R.layout.fragment_aiwu_trade_other_list);
  }
}
