/*
 * Abstract binding type for the item_aiwu_trade_info layout that carries one bindable role-info
 * value. Every static inflate and bind factory passes that layout id to ViewDataBinding's
 * inflateInternal or bind. The overloads without a component supply DataBindingUtil's default
 * component. A concrete subclass implements setRoleInfoEntity and pushes the value into the views.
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
import com.norvinor.market.bt.entity.AiWuTradeEntity;

public abstract class ItemAiwuTradeInfoBinding extends ViewDataBinding {
  /**
   * Written by the subclass setter and returned unchanged by getRoleInfoEntity; a null value is
   * accepted.
   */
  @Bindable
  protected AiWuTradeEntity.RoleInfoEntity mRoleInfoEntity;

  protected ItemAiwuTradeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the value and schedule a rebind rather than writing to the views at
   * once.
   */
  public abstract void setRoleInfoEntity(@Nullable AiWuTradeEntity.RoleInfoEntity roleInfoEntity);

  @Nullable
  public AiWuTradeEntity.RoleInfoEntity getRoleInfoEntity() {
    return mRoleInfoEntity;
  }

  @NonNull
  public static ItemAiwuTradeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAiwuTradeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAiwuTradeInfoBinding>inflateInternal(inflater, R.layout.item_aiwu_trade_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAiwuTradeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAiwuTradeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAiwuTradeInfoBinding>inflateInternal(inflater, R.layout.item_aiwu_trade_info, null, false, component);
  }

  public static ItemAiwuTradeInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiwuTradeInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_aiwu_trade_info, because bind
    // resolves the binding for the layout id it is given.
    return (ItemAiwuTradeInfoBinding)bind(component, view, R.layout.item_aiwu_trade_info);
  }
}
