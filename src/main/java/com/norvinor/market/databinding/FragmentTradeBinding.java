/*
 * Holds the data-binding handle for the fragment_trade layout. It exposes the app bar, a type
 * selector row and its label, the coordinator container, a SmartRefreshLayout and a RecyclerView.
 * It also stores the TradeViewModel that a concrete subclass binds into the views. Every inflate
 * and bind factory resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * fragment_trade layout id. The overloads that take no component pass the default one from
 * DataBindingUtil.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvinor.gamebox.R;
import com.norvinor.market.bt.ui.viewmodel.TradeViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentTradeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final CoordinatorLayout normalView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvType;

  /**
   * Marked Bindable so change notifications can refer to it. It is set by a subclass's
   * setViewModel and returned by getViewModel.
   */
  @Bindable
  protected TradeViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register
   * listeners for.
   */
  protected FragmentTradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, LinearLayout llType, CoordinatorLayout normalView,
      SmartRefreshLayout refreshLayout, RecyclerView rv, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.llType = llType;
    this.normalView = normalView;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.tvType = tvType;
  }

  /**
   * Implementations store the model in mViewModel and request a rebind. A null model is accepted.
   */
  public abstract void setViewModel(@Nullable TradeViewModel viewModel);

  @Nullable
  public TradeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so an app-wide DataBindingComponent registered through
    // DataBindingUtil supplies the adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTradeBinding bind(@NonNull View view) {
    // The view must come from the fragment_trade layout for the cast in the two-argument bind to
    // succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id means this binding can only represent fragment_trade.
    return ViewDataBinding.<FragmentTradeBinding>inflateInternal(inflater, R.layout.fragment_trade, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the caller is responsible for adding the root to a
    // container.
    return ViewDataBinding.<FragmentTradeBinding>inflateInternal(inflater, R.layout.fragment_trade, null, false, component);
  }

  @Deprecated
  public static FragmentTradeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_trade.
    return (FragmentTradeBinding)bind(component, view, R.layout.fragment_trade);
  }
}
