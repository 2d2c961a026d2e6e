/*
 * Declares the abstract binding for the item_love_coin layout, which holds an EldaRiaItemViewModel
 * and an EldaRiaEntity as bindable variables. Callers get an instance from a static inflate or
 * bind method and then set both variables. The setters are abstract: ItemEldaRiaBindingImpl stores
 * each value and schedules a rebind of the views. The getters return whatever was last stored,
 * which may be null.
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
import com.norvinor.market.bt.entity.EldaRiaEntity;

import eldaria.EldaRiaItemViewModel;

public abstract class ItemEldaRiaBinding extends ViewDataBinding {
  @Bindable
  protected EldaRiaItemViewModel mItemViewModel;

  @Bindable
  protected EldaRiaEntity mMoneyEntity;

  protected ItemEldaRiaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItemViewModel(@Nullable EldaRiaItemViewModel ItemViewModel);

  public abstract void setMoneyEntity(@Nullable EldaRiaEntity MoneyEntity);

  @Nullable
  public EldaRiaItemViewModel getItemViewModel() {
    return mItemViewModel;
  }

  @Nullable
  public EldaRiaEntity getMoneyEntity() {
    return mMoneyEntity;
  }

  @NonNull
  public static ItemEldaRiaBinding inflate(@NonNull LayoutInflater inflater) {
    // The short overloads pass DataBindingUtil's default binding component, so any component set
    // there applies.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEldaRiaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEldaRiaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates item_love_coin and returns the binding tied to that layout; the
    // result type relies on item_love_coin being bound to this class.
    return ViewDataBinding.<ItemEldaRiaBinding>inflateInternal(inflater, R.layout.item_love_coin, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemEldaRiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemEldaRiaBinding>inflateInternal(inflater, R.layout.item_love_coin, null, false, bindingComponent);
  }

  public static ItemEldaRiaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEldaRiaBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds a view that is already inflated; the cast holds only if the view came from
    // item_love_coin.
    return (ItemEldaRiaBinding)bind(bindingComponent, view, R.layout.item_love_coin);
  }
}
