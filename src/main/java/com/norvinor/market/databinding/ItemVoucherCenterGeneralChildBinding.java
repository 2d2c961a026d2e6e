/*
 * Declares the binding type for the item_voucher_center_general_child layout, with a
 * Voucher3Entity and a VoucherViewModel as bindable variables. Every static inflate and bind
 * method hands that layout id to ViewDataBinding, which creates the concrete binding and casts it
 * to this type.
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
import com.norvinor.market.bt.entity.Voucher3Entity;
import com.norvinor.market.bt.ui.voucher.VoucherViewModel;

public abstract class ItemVoucherCenterGeneralChildBinding extends ViewDataBinding {
  /**
   * The setters are abstract, so the concrete binding decides which dirty bits and notifications a
   * new value causes; the getters simply return the stored fields.
   */
  @Bindable
  protected Voucher3Entity mEntity;

  @Bindable
  protected VoucherViewModel mItemViewModel;

  /**
   * _localFieldCount is the number of observables the concrete class may register.
   */
  protected ItemVoucherCenterGeneralChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setEntity(@Nullable Voucher3Entity Entity);

  @Nullable
  public Voucher3Entity getEntity() {
    return mEntity;
  }

  public abstract void setItemViewModel(@Nullable VoucherViewModel ItemViewModel);

  @Nullable
  public VoucherViewModel getItemViewModel() {
    return mItemViewModel;
  }

  @NonNull
  public static ItemVoucherCenterGeneralChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    // Overloads without a component use DataBindingUtil's default component and forward to the
    // deprecated variant that takes one.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVoucherCenterGeneralChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent,
      @Nullable Object component) {
    // The cast holds only if inflating this layout yields this binding type. Passing
    // attachToParent as true adds the inflated root to the given parent.
    return (ItemVoucherCenterGeneralChildBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_voucher_center_general_child, root, attachToParent, component);
  }

  @NonNull
  public static ItemVoucherCenterGeneralChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVoucherCenterGeneralChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToParent false, the root is inflated detached.
    return (ItemVoucherCenterGeneralChildBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_voucher_center_general_child, null, false, component);
  }

  public static ItemVoucherCenterGeneralChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVoucherCenterGeneralChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout, and the layout id tells ViewDataBinding
    // which concrete class to create.
    return (ItemVoucherCenterGeneralChildBinding)ViewDataBinding.bind(component, view, R.layout.item_voucher_center_general_child);
  }
}
