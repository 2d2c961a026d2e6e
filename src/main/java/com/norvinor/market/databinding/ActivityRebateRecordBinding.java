/*
 * Declares the typed binding for the rebate record layout and exposes a RecyclerView and a
 * SmartRefreshLayout as final fields. Static inflate and bind overloads either create a binding
 * for R.layout.activity_rebate_record or attach one to an existing view. The overloads without a
 * component forward DataBindingUtil's default component to the overloads that take one. The
 * RebateRecordViewModel is held in the @Bindable field mViewModel and is set through the abstract
 * setViewModel, which a subclass must implement.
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
import com.norvinor.market.bt.ui.rebate.RebateRecordViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityRebateRecordBinding extends ViewDataBinding {
  /**
   * Public and final: the field is fixed at construction, and code holding the binding reaches the
   * list view directly.
   */
  @NonNull
  public final RecyclerView normalView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected RebateRecordViewModel mViewModel;

  /**
   * Stores the two views passed in by the implementing subclass; _localFieldCount sets how many
   * observable slots the base class tracks.
   */
  protected ActivityRebateRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView normalView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.normalView = normalView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable RebateRecordViewModel viewModel);

  /**
   * Returns null until setViewModel has been called.
   */
  @Nullable
  public RebateRecordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRebateRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRebateRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRebateRecordBinding>inflateInternal(inflater, R.layout.activity_rebate_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRebateRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRebateRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is not attached and gets no layout parameters from
    // a container.
    return ViewDataBinding.<ActivityRebateRecordBinding>inflateInternal(inflater, R.layout.activity_rebate_record, null, false, component);
  }

  public static ActivityRebateRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRebateRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRebateRecordBinding)bind(component, view, R.layout.activity_rebate_record);
  }
}
