/*
 * Declares the contract for a trade record row binding: two public views, the protected trade
 * entity and trade item view model that layout expressions read, abstract setters, and static
 * factories tied to layout item_trade_record. Each inflate or bind overload without a component
 * argument passes DataBindingUtil.getDefaultComponent() to its deprecated counterpart, and that
 * counterpart does the work through ViewDataBinding.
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

public abstract class ItemTradeRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected TradeItemViewModel mItemViewModel;

  @Bindable
  protected TradeEntity mTradeEntity;

  /**
   * The local field count is passed on so the superclass can track that many observed fields. The
   * concrete binding supplies both view references after it maps the layout.
   */
  protected ItemTradeRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  /**
   * Abstract because an implementation must also mark its dirty bit and request a rebind. The
   * getter only returns the stored field, which may be null.
   */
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
  public static ItemTradeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTradeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, LayoutInflater adds the inflated row to
    // root; otherwise root is used only for layout params.
    return ViewDataBinding.<ItemTradeRecordBinding>inflateInternal(inflater, R.layout.item_trade_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTradeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTradeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root has no parent and gets no
    // layout params from a container.
    return ViewDataBinding.<ItemTradeRecordBinding>inflateInternal(inflater, R.layout.item_trade_record, null, false, component);
  }

  public static ItemTradeRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTradeRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemTradeRecordBinding) bind(component, view, R.layout.item_trade_record);
  }
}
