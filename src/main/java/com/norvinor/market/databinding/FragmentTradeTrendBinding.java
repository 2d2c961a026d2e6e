/*
 * Abstract binding type for fragment_trade_trend. The concrete subclass passes the list and
 * refresh views to the constructor, which keeps them in final fields. The view model lives in a
 * protected field that only the subclass's setViewModel writes. Static inflate and bind go through
 * ViewDataBinding with this layout id.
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
import com.norvinor.market.bt.ui.viewmodel.TradeTrendViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding of fragment_trade_trend: the sold-trades list in its refresh layout, under the title bar.
 */
public abstract class FragmentTradeTrendBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView normalView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected TradeTrendViewModel mViewModel;

  /**
   * The views are passed in by the subclass; this class does not look them up.
   */
  protected FragmentTradeTrendBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView normalView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.normalView = normalView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Implemented by the concrete subclass, which decides what setting the model rebinds.
   */
  public abstract void setViewModel(@Nullable TradeTrendViewModel viewModel);

  @Nullable
  public TradeTrendViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTradeTrendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTradeTrendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_trade_trend and returns its binding, adding the view to root when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentTradeTrendBinding>inflateInternal(inflater, R.layout.fragment_trade_trend, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTradeTrendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTradeTrendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentTradeTrendBinding>inflateInternal(inflater, R.layout.fragment_trade_trend, null, false, component);
  }

  public static FragmentTradeTrendBinding bind(@NonNull View view) {
    // Expects view to be the root of fragment_trade_trend.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTradeTrendBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding for this layout id to this type.
    return (FragmentTradeTrendBinding)bind(component, view, R.layout.fragment_trade_trend);
  }
}
