/*
 * Declares the data-binding class for the fragment_my_cash_coupon layout. It holds a RecyclerView,
 * a SmartRefreshLayout and a bindable MyVoucherListViewModel. Every static inflate and bind method
 * routes into ViewDataBinding with this layout's id, and the overloads that are not deprecated
 * pass DataBindingUtil's default binding component. Callers then set the view model, and the
 * subclass implements that setter to schedule a rebind.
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
import androidx.recyclerview.widget.RecyclerView;

import com.norvinor.gamebox.R;
import com.norvinor.market.bt.ui.voucher.MyVoucherListViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentMyCashCouponBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView normalView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Written by the subclass's setViewModel; getViewModel returns it and gives null until a model
   * is set.
   */
  @Bindable
  protected MyVoucherListViewModel mViewModel;

  protected FragmentMyCashCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView normalView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.normalView = normalView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * The implementation stores the model and requests a rebind. The views pick up its adapter and
   * listeners on the next binding pass, not during this call.
   */
  public abstract void setViewModel(@Nullable MyVoucherListViewModel viewModel);

  @Nullable
  public MyVoucherListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMyCashCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyCashCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyCashCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding created for it. A null root
    // with attachToRoot false leaves the view detached.
    return ViewDataBinding.<FragmentMyCashCouponBinding>inflateInternal(inflater, R.layout.fragment_my_cash_coupon, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMyCashCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyCashCouponBinding>inflateInternal(inflater, R.layout.fragment_my_cash_coupon, null, false, component);
  }

  public static FragmentMyCashCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyCashCouponBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyCashCouponBinding)bind(component, view, R.layout.fragment_my_cash_coupon);
  }
}
