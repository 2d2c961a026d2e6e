/*
 * Declares the typed binding for the rebate detail layout and exposes its cancel control and six
 * text views as final fields set by the constructor. Static inflate and bind overloads either
 * create a binding for R.layout.activity_rebate_detail or attach one to an existing view. The
 * shorter overloads pass DataBindingUtil's default component. The RebateDetailViewModel is held in
 * the @Bindable field mViewModel, which subclasses fill through the abstract setViewModel.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.bt.ui.rebate.RebateDetailViewModel;

public abstract class ActivityRebateDetailBinding extends ViewDataBinding {
  /**
   * This is the core package's ProgressBar, not the platform one. The implementation wires it to
   * the view model's leftBtnClick command.
   */
  @NonNull
  public final ProgressBar btnCancel;

  /**
   * The implementation fills this view with the entry's remarks.
   */
  @NonNull
  public final TextView etRemarks;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvChargeDate;

  @NonNull
  public final TextView tvChargeMoney;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvRebateMoney;

  @Bindable
  protected RebateDetailViewModel mViewModel;

  /**
   * Only stores the views it is given; the implementing subclass picks them out of the mapped
   * bindings array. _localFieldCount sets how many observable slots the base class tracks.
   */
  protected ActivityRebateDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar btnCancel, TextView etRemarks, TextView tvAccountName, TextView tvChargeDate,
      TextView tvChargeMoney, TextView tvGameName, TextView tvRebateMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.etRemarks = etRemarks;
    this.tvAccountName = tvAccountName;
    this.tvChargeDate = tvChargeDate;
    this.tvChargeMoney = tvChargeMoney;
    this.tvGameName = tvGameName;
    this.tvRebateMoney = tvRebateMoney;
  }

  public abstract void setViewModel(@Nullable RebateDetailViewModel viewModel);

  /**
   * Returns null until setViewModel has been called.
   */
  @Nullable
  public RebateDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRebateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRebateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<ActivityRebateDetailBinding>inflateInternal(inflater, R.layout.activity_rebate_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRebateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRebateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRebateDetailBinding>inflateInternal(inflater, R.layout.activity_rebate_detail, null, false, component);
  }

  public static ActivityRebateDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRebateDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRebateDetailBinding)bind(component, view, R.layout.activity_rebate_detail);
  }
}
