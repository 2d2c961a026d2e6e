/*
 * Declares the data-binding contract for the account-choice row. It has two bindable variables, an
 * entity and an item view model, whose setters are abstract and are turned into view updates by
 * the implementing class. Every static inflate and bind overload routes to ViewDataBinding with
 * R.layout.item_choose_account. When no component is given, they use DataBindingUtil's default
 * component.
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
import com.norvinor.market.bt.entity.ChooseAccountEntity;
import com.norvinor.market.bt.ui.releaseTrade.ChooseAccountItemViewModel;

public abstract class ItemChooseAccountBinding extends ViewDataBinding {
  /**
   * Read by getEntity and written through setEntity in the subclass, which also marks it dirty and
   * schedules a rebind.
   */
  @Bindable
  protected ChooseAccountEntity mEntity;

  @Bindable
  protected ChooseAccountItemViewModel mItemViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * ItemChooseAccountBindingImpl passes zero.
   */
  protected ItemChooseAccountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setEntity(@Nullable ChooseAccountEntity entity);

  @Nullable
  public ChooseAccountEntity getEntity() {
    return mEntity;
  }

  public abstract void setItemViewModel(@Nullable ChooseAccountItemViewModel itemViewModel);

  @Nullable
  public ChooseAccountItemViewModel getItemViewModel() {
    return mItemViewModel;
  }

  @Deprecated
  @NonNull
  public static ItemChooseAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate, and the result is returned as the
    // binding for item_choose_account.
    return ViewDataBinding.<ItemChooseAccountBinding>inflateInternal(inflater, R.layout.item_choose_account, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChooseAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChooseAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChooseAccountBinding>inflateInternal(inflater, R.layout.item_choose_account, null, false, component);
  }

  @NonNull
  public static ItemChooseAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemChooseAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChooseAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to be the root of an item_choose_account layout.
    return (ItemChooseAccountBinding)bind(component, view, R.layout.item_choose_account);
  }
}
