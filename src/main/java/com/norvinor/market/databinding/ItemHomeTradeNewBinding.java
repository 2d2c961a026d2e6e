/*
 * Declares the data-binding class for the item_home_trade_new layout. It has nine view fields and
 * two @Bindable variables, a TradeEntity and a TradeItemViewModel, that the layout's binding
 * expressions can read. The class is abstract: subclasses implement the setters and fill the
 * protected fields, while the getters here simply return those fields. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id,
 * and the concrete binding is obtained there.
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

public abstract class ItemHomeTradeNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvContent;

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
   * Null until setTradeEntity is called with a value, so getTradeEntity returns null before then.
   */
  @Bindable
  protected TradeEntity mTradeEntity;

  /**
   * Same as mTradeEntity: holds whatever was last passed to setItemViewModel, or null.
   */
  @Bindable
  protected TradeItemViewModel mItemViewModel;

  /**
   * _bindingComponent and _localFieldCount go straight to ViewDataBinding; the view arguments fill
   * the fields in declaration order.
   */
  protected ItemHomeTradeNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, LinearLayout llContent, TextView tvCategory, TextView tvContent,
      TextView tvName, TextView tvOriginalPrice, TextView tvPrice, TextView tvSize,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.llContent = llContent;
    this.tvCategory = tvCategory;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
  }

  /**
   * Accepts null per its annotation; how storing the value updates the views is left to the
   * implementing subclass.
   */
  public abstract void setTradeEntity(@Nullable TradeEntity tradeEntity);

  @Nullable
  public TradeEntity getTradeEntity() {
    return mTradeEntity;
  }

  public abstract void setItemViewModel(@Nullable TradeItemViewModel itemViewModel);

  @Nullable
  public TradeItemViewModel getItemViewModel() {
    return mItemViewModel;
  }

  @NonNull
  public static ItemHomeTradeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component registered through DataBindingUtil rather than an explicit one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeTradeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No container and no attach; this deprecated overload is the one that performs the inflation
    // for the single-argument form.
    return ViewDataBinding.<ItemHomeTradeNewBinding>inflateInternal(inflater, R.layout.item_home_trade_new, null, false, component);
  }

  @NonNull
  public static ItemHomeTradeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, leaving root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeTradeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed to inflateInternal rather than handled by hand as in plain
    // view-binding classes.
    return ViewDataBinding.<ItemHomeTradeNewBinding>inflateInternal(inflater, R.layout.item_home_trade_new, root, attachToRoot, component);
  }

  public static ItemHomeTradeNewBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeTradeNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is looked up for item_home_trade_new and cast to this type, so the view must come
    // from that layout.
    return (ItemHomeTradeNewBinding)bind(component, view, R.layout.item_home_trade_new);
  }
}
