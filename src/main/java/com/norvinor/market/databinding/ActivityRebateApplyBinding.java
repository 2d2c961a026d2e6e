/*
 * Declares the data-binding class for the rebate application layout: eleven typed view references
 * plus a bindable RebateApplyViewModel slot. The class is abstract, so setViewModel, and whatever
 * binding of the model to views follows from it, belongs to a subclass. The inflate and bind
 * overloads without a component argument forward to the deprecated ones, passing DataBindingUtil's
 * default component. Those in turn hand inflation and lookup to ViewDataBinding with this layout's
 * ID.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.bt.ui.rebate.RebateApplyViewModel;

public abstract class ActivityRebateApplyBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar btnConfirm;

  @NonNull
  public final TextView countView;

  @NonNull
  public final EditText etAreaCode;

  @NonNull
  public final EditText etId;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final EditText etUserName;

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
  protected RebateApplyViewModel mViewModel;

  /**
   * Protected, so only subclasses construct it. _bindingComponent, _root and _localFieldCount go
   * straight to ViewDataBinding, and the views are stored as given, with no null checks here.
   */
  protected ActivityRebateApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar btnConfirm, TextView countView, EditText etAreaCode, EditText etId,
      EditText etRemarks, EditText etUserName, TextView tvAccountName, TextView tvChargeDate,
      TextView tvChargeMoney, TextView tvGameName, TextView tvRebateMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.countView = countView;
    this.etAreaCode = etAreaCode;
    this.etId = etId;
    this.etRemarks = etRemarks;
    this.etUserName = etUserName;
    this.tvAccountName = tvAccountName;
    this.tvChargeDate = tvChargeDate;
    this.tvChargeMoney = tvChargeMoney;
    this.tvGameName = tvGameName;
    this.tvRebateMoney = tvRebateMoney;
  }

  /**
   * Accepts null; as an abstract method, what it stores and which views it refreshes depend
   * entirely on the subclass.
   */
  public abstract void setViewModel(@Nullable RebateApplyViewModel viewModel);

  @Nullable
  public RebateApplyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRebateApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the four-argument overload, with DataBindingUtil's default component filled in.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRebateApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRebateApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRebateApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates activity_rebate_apply under the given parent and attach flag, then
    // returns the matching binding; the type argument fixes the result to this class.
    return ViewDataBinding.<ActivityRebateApplyBinding>inflateInternal(inflater, R.layout.activity_rebate_apply, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRebateApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view stays detached.
    return ViewDataBinding.<ActivityRebateApplyBinding>inflateInternal(inflater, R.layout.activity_rebate_apply, null, false, component);
  }

  @Deprecated
  public static ActivityRebateApplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells ViewDataBinding which binding to build for view; the cast narrows that
    // result to this class.
    return (ActivityRebateApplyBinding)bind(component, view, R.layout.activity_rebate_apply);
  }
}
