/*
 * Declares the binding for the item_trade_list row. It holds three view references (the icon, the
 * content row and the name text) and two bindable variables, a TradeItemViewModel and a
 * TradeEntity, whose setters are left abstract for a subclass that tracks changes and refreshes
 * the views. The static inflate and bind methods are the entry points. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and then hand R.layout.item_trade_list
 * to ViewDataBinding.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvinor.gamebox.R;
import com.norvinor.market.bt.entity.TradeEntity;
import com.norvinor.market.bt.ui.viewmodel.TradeItemViewModel;

public abstract class ItemTradeListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvName;

  /**
   * Written only through setItemViewModel in the subclass; the getter returns it as last set, and
   * it is null until then.
   */
  @Bindable
  protected TradeItemViewModel mItemViewModel;

  @Bindable
  protected TradeEntity mTradeEntity;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass watches; the
   * view arguments are stored once and never reassigned.
   */
  protected ItemTradeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, LinearLayout llContent, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.llContent = llContent;
    this.tvName = tvName;
  }

  /**
   * Abstract so the subclass can mark the matching part of the row dirty and schedule a rebind on
   * each call, including a call with null.
   */
  public abstract void setItemViewModel(@Nullable TradeItemViewModel itemViewModel);

  public abstract void setTradeEntity(@Nullable TradeEntity tradeEntity);

  @Nullable
  public TradeItemViewModel getItemViewModel() {
    return mItemViewModel;
  }

  @Nullable
  public TradeEntity getTradeEntity() {
    return mTradeEntity;
  }

  @NonNull
  public static ItemTradeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is used by Data Binding framework and should not be called directly.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static ItemTradeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_trade_list and returns its binding; with attachToRoot false the root only
    // supplies layout parameters and the row is not added to it.
    return ViewDataBinding.<ItemTradeListBinding>inflateInternal(inflater, R.layout.item_trade_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTradeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is used by Data Binding framework and should not be called directly.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static ItemTradeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the row comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<ItemTradeListBinding>inflateInternal(inflater, R.layout.item_trade_list, null, false, component);
  }

  public static ItemTradeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is used by Data Binding framework and should not be called directly.
   *
   * @deprecated use {@link #bind(View)}.
   */
  @Deprecated
  public static ItemTradeListBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding of an already inflated view under the item_trade_list layout id; the
    // cast narrows the general ViewDataBinding result.
    return (ItemTradeListBinding)bind(component, view, R.layout.item_trade_list);
  }
}
