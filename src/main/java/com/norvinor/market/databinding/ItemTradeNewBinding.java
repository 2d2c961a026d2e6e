/*
 * Declares the binding for the item_trade_new row. It holds the icon and name views and the same
 * two bindable variables as the list row, a TradeItemViewModel and a TradeEntity. Their setters
 * are abstract and left to a subclass; the getters only return what was last set. The static
 * inflate and bind methods resolve against R.layout.item_trade_new, and the overloads lacking a
 * component supply DataBindingUtil.getDefaultComponent().
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvinor.gamebox.R;
import com.norvinor.market.bt.entity.TradeEntity;
import com.norvinor.market.bt.ui.viewmodel.TradeItemViewModel;

public abstract class ItemTradeNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected TradeItemViewModel mItemViewModel;

  @Bindable
  protected TradeEntity mTradeEntity;

  /**
   * _localFieldCount is forwarded to ViewDataBinding; both view references are set once and are
   * final.
   */
  protected ItemTradeNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  /**
   * Left abstract so each call can mark its part of the row dirty and schedule a rebind; null is
   * accepted.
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
  public static ItemTradeNewBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ItemTradeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_trade_new; root supplies layout parameters and gets the row added only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemTradeNewBinding>inflateInternal(inflater, R.layout.item_trade_new, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTradeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is used by Data Binding framework and should not be called directly.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static ItemTradeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false give a detached row with no parent layout parameters.
    return ViewDataBinding.<ItemTradeNewBinding>inflateInternal(inflater, R.layout.item_trade_new, null, false, component);
  }

  public static ItemTradeNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is used by Data Binding framework and should not be called directly.
   *
   * @deprecated use {@link #bind(View)}.
   */
  @Deprecated
  public static ItemTradeNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding of an inflated item_trade_new view and casts the general result to this
    // type.
    return (ItemTradeNewBinding)bind(component, view, R.layout.item_trade_new);
  }
}
