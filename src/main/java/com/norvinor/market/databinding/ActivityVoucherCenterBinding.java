/*
 * Declares the data-binding base for the voucher center layout. It holds typed references to three
 * views and a @Bindable VoucherCenterViewModel field that subclasses assign through the abstract
 * setViewModel. Every inflate and bind overload goes through ViewDataBinding with the
 * activity_voucher_center layout id. Where no component is passed, DataBindingUtil's default
 * component is used. The casts rely on that layout resolving to a subclass of this class.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvinor.gamebox.R;
import com.norvinor.market.bt.ui.voucher.VoucherCenterViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityVoucherCenterBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout normalView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * Protected so the implementation can assign it; getViewModel only reads it and returns null
   * until a view model has been set.
   */
  @Bindable
  protected VoucherCenterViewModel mViewModel;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding along with the component and root.
   */
  protected ActivityVoucherCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout normalView, SmartRefreshLayout refreshLayout, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.normalView = normalView;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }

  public abstract void setViewModel(@Nullable VoucherCenterViewModel viewModel);

  @Nullable
  public VoucherCenterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityVoucherCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVoucherCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with a null parent and attachToRoot false, so the root comes back detached.
    return (ActivityVoucherCenterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_voucher_center, null, false, _bindingComponent);
  }

  @NonNull
  public static ActivityVoucherCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same path as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVoucherCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // Whether the root is attached is decided by attachToRoot and passed straight through.
    return (ActivityVoucherCenterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_voucher_center, root, attachToRoot, _bindingComponent);
  }

  public static ActivityVoucherCenterBinding bind(@NonNull View view) {
    // Binds an already-inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVoucherCenterBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The layout id tells ViewDataBinding which binding to build for the view; the result is then
    // cast to this type.
    return (ActivityVoucherCenterBinding)bind(_bindingComponent, view, R.layout.activity_voucher_center);
  }
}
