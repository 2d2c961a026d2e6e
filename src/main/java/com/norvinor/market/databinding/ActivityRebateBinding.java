/*
 * Declares the binding type for the activity_rebate layout. It holds the three views the concrete
 * binding receives by id, along with the RebateViewModel bound to them. Its static inflate and
 * bind methods produce a binding for that layout, using the default DataBindingComponent unless a
 * component is passed in.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvinor.gamebox.R;
import com.norvinor.market.bt.ui.rebate.RebateViewModel;

public abstract class ActivityRebateBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout normalView;

  @NonNull
  public final LinearLayout rlContent;

  @NonNull
  public final TextView tvContent;

  /**
   * The bindable view model: subclasses write it through setViewModel, and getViewModel returns
   * whatever was last set, which may be null.
   */
  @Bindable
  protected RebateViewModel mViewModel;

  protected ActivityRebateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout normalView, LinearLayout rlContent, TextView tvContent) {
    // _localFieldCount tells the base class how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.normalView = normalView;
    this.rlContent = rlContent;
    this.tvContent = tvContent;
  }

  public abstract void setViewModel(@Nullable RebateViewModel viewModel);

  @Nullable
  public RebateViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The convenience overloads delegate to the deprecated variants with the default component, so
   * every path ends at R.layout.activity_rebate.
   */
  @NonNull
  public static ActivityRebateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRebateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRebateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * 		avoiding compile errors.
   * @Deprecated use {@link androidx.databinding.DataBindingUtil#getDefaultComponent()} to get {@link DataBindingComponent}
   */
  @Deprecated
  @NonNull
  public static ActivityRebateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast relies on this layout id producing this binding type; passing attachToRoot as true
    // adds the inflated view to root.
    return ((ActivityRebateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_rebate, root, attachToRoot, component));
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * 		avoiding compile errors.
   * @Deprecated use {@link androidx.databinding.DataBindingUtil#getDefaultComponent()} to get {@link DataBindingComponent}
   */
  @Deprecated
  @NonNull
  public static ActivityRebateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ((ActivityRebateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_rebate, null, false, component));
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * 		avoiding compile errors.
   * @Deprecated use {@link androidx.databinding.DataBindingUtil#getDefaultComponent()} to get {@link DataBindingComponent}
   */
  @Deprecated
  public static ActivityRebateBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated activity_rebate view instead of inflating a new one.
    return (ActivityRebateBinding)bind(component, view, R.layout.activity_rebate);
  }
}
