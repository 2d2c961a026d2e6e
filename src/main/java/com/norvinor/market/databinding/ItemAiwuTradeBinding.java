/*
 * Declares typed view fields and two bindable variables, a trade entity and an item view model,
 * for the trade list item layout. The variable setters are abstract and left to a generated
 * subclass, which writes the values into the views. Every inflate and bind overload passes
 * item_aiwu_trade to ViewDataBinding, using the default binding component when none is supplied,
 * so that layout decides which concrete binding comes back.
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
import com.norvinor.market.bt.entity.AiWuTradeEntity;
import com.norvinor.market.bt.ui.viewmodel.AiWuTradeItemViewModel;

public abstract class ItemAiwuTradeBinding extends ViewDataBinding {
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
   * Written only through setItemViewModel, which also marks the binding dirty; assigning the field
   * directly would leave the views stale until some other change triggers a rebind.
   */
  @Bindable
  protected AiWuTradeItemViewModel mItemViewModel;

  /**
   * Written only through setTradeEntity, which marks the binding dirty and schedules a rebind so
   * the texts and icon follow the new value.
   */
  @Bindable
  protected AiWuTradeEntity mTradeEntity;

  protected ItemAiwuTradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  @Nullable
  public AiWuTradeItemViewModel getItemViewModel() {
    return mItemViewModel;
  }

  /**
   * Null is accepted; the implementation stores it, sets its dirty bit and schedules a rebind
   * instead of updating views immediately.
   */
  public abstract void setItemViewModel(@Nullable AiWuTradeItemViewModel itemViewModel);

  @Nullable
  public AiWuTradeEntity getTradeEntity() {
    return mTradeEntity;
  }

  /**
   * Null is accepted and clears every entity-driven text on the next binding pass.
   */
  public abstract void setTradeEntity(@Nullable AiWuTradeEntity tradeEntity);

  @NonNull
  public static ItemAiwuTradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever default component DataBindingUtil currently holds, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAiwuTradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAiwuTradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root's XML layout params have no parent to be resolved
    // against.
    return ViewDataBinding.<ItemAiwuTradeBinding>inflateInternal(inflater, R.layout.item_aiwu_trade, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemAiwuTradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the item is added to root, but the binding returned still wraps the
    // inflated item, not root.
    return ViewDataBinding.<ItemAiwuTradeBinding>inflateInternal(inflater, R.layout.item_aiwu_trade, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAiwuTradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAiwuTradeBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from item_aiwu_trade yields this binding; the result is cast from the
    // generic ViewDataBinding that the library returns.
    return (ItemAiwuTradeBinding)bind(component, view, R.layout.item_aiwu_trade);
  }
}
