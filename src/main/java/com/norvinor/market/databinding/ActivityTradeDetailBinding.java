/*
 * Declares the data-binding contract for a layout with a single FrameLayout and a bindable
 * TradeDetailViewModel variable. Every static factory routes into the ViewDataBinding helpers with
 * the layout id, using the default binding component when none is passed. The helpers build the
 * concrete subclass, which is what actually implements setViewModel.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvinor.gamebox.R;
import com.norvinor.market.bt.ui.viewmodel.TradeDetailViewModel;

public abstract class ActivityTradeDetailBinding extends ViewDataBinding {
  /**
   * Holds the current view model; it may be null, because getViewModel returns it as-is and
   * setViewModel accepts null.
   */
  @Bindable
  protected TradeDetailViewModel mViewModel;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * _localFieldCount is passed to the base class and sizes how many observable fields it tracks;
   * the subclass passes zero.
   */
  protected ActivityTradeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
  }

  @Nullable
  public TradeDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Subclasses decide whether assigning a model marks bindings dirty or schedules a rebind.
   */
  public abstract void setViewModel(@Nullable TradeDetailViewModel viewModel);

  @NonNull
  public static ActivityTradeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTradeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTradeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic helper returns whatever binding the layout id maps to; the type argument only
    // fixes the static return type.
    return ViewDataBinding.<ActivityTradeDetailBinding>inflateInternal(inflater, R.layout.activity_trade_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTradeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTradeDetailBinding>inflateInternal(inflater, R.layout.activity_trade_detail, null, false, component);
  }

  public static ActivityTradeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTradeDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails with a ClassCastException if the view was inflated from a different layout whose
    // binding is another class.
    return (ActivityTradeDetailBinding)bind(component, view, R.layout.activity_trade_detail);
  }
}
