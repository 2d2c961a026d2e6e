/*
 * Declares the binding type for a my-voucher list row, holding a bindable VoucherEntity and
 * MyVoucherItemViewModel that subclasses set through the abstract setters. The inflate overloads
 * all end in ViewDataBinding.inflateInternal with R.layout.item_voucher_for_my_voucher_list, and
 * bind attaches to an already inflated view of that layout.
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
import com.norvinor.market.bt.entity.VoucherEntity;
import com.norvinor.market.bt.ui.voucher.MyVoucherItemViewModel;

public abstract class ItemVoucherForMyVoucherListBinding extends ViewDataBinding {
  /**
   * Read by the getters; written only by the subclass setters, which also mark the binding dirty.
   */
  @Bindable
  protected VoucherEntity mEntity;

  @Bindable
  protected MyVoucherItemViewModel mItemViewModel;

  protected ItemVoucherForMyVoucherListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setEntity(@Nullable VoucherEntity entity);

  @Nullable
  public VoucherEntity getEntity() {
    return mEntity;
  }

  public abstract void setItemViewModel(@Nullable MyVoucherItemViewModel itemViewModel);

  @Nullable
  public MyVoucherItemViewModel getItemViewModel() {
    return mItemViewModel;
  }

  @NonNull
  public static ItemVoucherForMyVoucherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the row is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVoucherForMyVoucherListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVoucherForMyVoucherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root has no layout params from a container.
    return (ItemVoucherForMyVoucherListBinding)ViewDataBinding.<ItemVoucherForMyVoucherListBinding>inflateInternal(inflater, R.layout.item_voucher_for_my_voucher_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemVoucherForMyVoucherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemVoucherForMyVoucherListBinding)ViewDataBinding.<ItemVoucherForMyVoucherListBinding>inflateInternal(inflater, R.layout.item_voucher_for_my_voucher_list, root, attachToRoot, component);
  }

  /**
   * The view must come from item_voucher_for_my_voucher_list, since the cast assumes that layout's
   * binding class.
   */
  public static ItemVoucherForMyVoucherListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVoucherForMyVoucherListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemVoucherForMyVoucherListBinding)bind(component, view, R.layout.item_voucher_for_my_voucher_list);
  }
}
