/*
 * Declares the data-bound holder for a trade detail row: eight typed view fields plus two bindable
 * variables. A TradeEntity supplies the displayed values and a TradeItemViewModel supplies
 * behavior. The setters are abstract, so a concrete subclass decides how a change schedules a
 * rebind, while the getters return whatever was last set. Every inflate and bind overload resolves
 * to the item_trade_detail_new layout through ViewDataBinding, using the default component unless
 * one is given.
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

public abstract class ItemTradeDetailNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTime;

  /**
   * Holds the last view model passed to setItemViewModel; it is null until one is set.
   */
  @Bindable
  protected TradeItemViewModel mItemViewModel;

  /**
   * Holds the last entity passed to setTradeEntity, which the concrete binding reads when it
   * refreshes the row.
   */
  @Bindable
  protected TradeEntity mTradeEntity;

  protected ItemTradeDetailNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, LinearLayout llContent, TextView tvCategory, TextView tvName,
      TextView tvOriginalPrice, TextView tvPrice, TextView tvSize, TextView tvTime) {
    // _localFieldCount tells the base class how many observable fields it must track for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.llContent = llContent;
    this.tvCategory = tvCategory;
    this.tvName = tvName;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
  }

  public abstract void setItemViewModel(@Nullable TradeItemViewModel itemViewModel);

  @Nullable
  public TradeItemViewModel getItemViewModel() {
    return mItemViewModel;
  }

  public abstract void setTradeEntity(@Nullable TradeEntity tradeEntity);

  @Nullable
  public TradeEntity getTradeEntity() {
    return mTradeEntity;
  }

  @NonNull
  public static ItemTradeDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTradeDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTradeDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component-taking overloads call inflateInternal with item_trade_detail_new; this one
    // also forwards root and attachToRoot.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_trade_detail_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemTradeDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTradeDetailNewBinding>inflateInternal(inflater, R.layout.item_trade_detail_new, null, false, component);
  }

  public static ItemTradeDetailNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTradeDetailNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is given item_trade_detail_new as the layout id, and the result is cast to
    // this type.
    return (ItemTradeDetailNewBinding)bind(component, view, R.layout.item_trade_detail_new);
  }
}
