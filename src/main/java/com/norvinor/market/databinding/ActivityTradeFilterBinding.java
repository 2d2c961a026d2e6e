/*
 * Declares the data-binding contract for a trade-filter layout with four views and a bindable
 * TradeFilterViewModel. The static inflate and bind overloads pass the layout id and the default
 * binding component to ViewDataBinding. The concrete subclass built from that id fills the view
 * fields and wires the model's adapter.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvinor.gamebox.R;
import com.norvinor.market.bt.ui.viewmodel.TradeFilterViewModel;
import com.norvinor.market.util.ui.widget.SideBar;

public abstract class ActivityTradeFilterBinding extends ViewDataBinding {
  /**
   * The current model, null until set; the subclass reads it each time it rebinds.
   */
  @Bindable
  protected TradeFilterViewModel mViewModel;

  @NonNull
  public final FrameLayout layoutSide;

  @NonNull
  public final RecyclerView rvSide;

  /**
   * SideBar is a custom project widget; this binding only holds a reference to it.
   */
  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final TextView tvDialog;

  /**
   * The views arrive already resolved and cast by the subclass constructor, in the order of these
   * parameters.
   */
  protected ActivityTradeFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutSide, RecyclerView rvSide, SideBar sideBar, TextView tvDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSide = layoutSide;
    this.rvSide = rvSide;
    this.sideBar = sideBar;
    this.tvDialog = tvDialog;
  }

  @Nullable
  public TradeFilterViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The concrete subclass also marks the binding dirty and schedules a rebind when this is called.
   */
  public abstract void setViewModel(@Nullable TradeFilterViewModel viewModel);

  @NonNull
  public static ActivityTradeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTradeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTradeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTradeFilterBinding>inflateInternal(inflater, R.layout.activity_trade_filter, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTradeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attaching, so the root has no
    // parent layout params.
    return ViewDataBinding.<ActivityTradeFilterBinding>inflateInternal(inflater, R.layout.activity_trade_filter, null, false, component);
  }

  public static ActivityTradeFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTradeFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding result, so a view from another layout fails with a
    // ClassCastException.
    return (ActivityTradeFilterBinding)bind(component, view, R.layout.activity_trade_filter);
  }
}
