/*
 * Declares the data-binding base for the item_scroll_tradeinfo layout with two bindable variables:
 * a TradeInfoViewModel and a TradeInfoEntity. The setters are abstract and are implemented by the
 * concrete binding class, which marks the data dirty and schedules a rebind. The getters return
 * whatever value was last stored. Each static inflate and bind overload ends in ViewDataBinding's
 * own inflate or bind with the default binding component.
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

import com.norvinor.gamebox.R;
import com.norvinor.market.bt.entity.TradeInfoEntity;
import com.norvinor.market.bt.ui.viewmodel.TradeInfoViewModel;

public abstract class ItemScrollTradeinfoBinding extends ViewDataBinding {
  /**
   * Written by the subclass setter and read when bindings execute. It stays null until set.
   */
  @Bindable
  protected TradeInfoViewModel mItemViewModel;

  /**
   * Same lifecycle as mItemViewModel. It supplies the text content during binding.
   */
  @Bindable
  protected TradeInfoEntity mTradeEntity;

  protected ItemScrollTradeinfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItemViewModel(@Nullable TradeInfoViewModel itemViewModel);

  @Nullable
  public TradeInfoViewModel getItemViewModel() {
    return mItemViewModel;
  }

  public abstract void setTradeEntity(@Nullable TradeInfoEntity tradeEntity);

  @Nullable
  public TradeInfoEntity getTradeEntity() {
    return mTradeEntity;
  }

  @NonNull
  public static ItemScrollTradeinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated view is created unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemScrollTradeinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemScrollTradeinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding object created for its layout
    // ID.
    return ViewDataBinding.<ItemScrollTradeinfoBinding>inflateInternal(inflater, R.layout.item_scroll_tradeinfo, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemScrollTradeinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemScrollTradeinfoBinding>inflateInternal(inflater, R.layout.item_scroll_tradeinfo, null, false, component);
  }

  public static ItemScrollTradeinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScrollTradeinfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_scroll_tradeinfo. A view from another
    // layout yields a binding of a different type.
    return (ItemScrollTradeinfoBinding)bind(component, view, R.layout.item_scroll_tradeinfo);
  }
}
