/*
 * Declares the typed binding for the rebate course picture layout. Its static inflate and bind
 * methods either create a binding for R.layout.activity_rebate_course_pic or attach one to an
 * existing view. The overloads without a component pass DataBindingUtil's default component to the
 * overloads that take one, which then call ViewDataBinding.inflateInternal or bind. Callers then
 * supply data through setViewModel, which stays abstract here.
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
import com.norvinor.market.bt.ui.rebate.RebateCoursePicViewModel;

public abstract class ActivityRebateCoursePicBinding extends ViewDataBinding {
  @Bindable
  protected RebateCoursePicViewModel mViewModel;

  protected ActivityRebateCoursePicBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityRebateCoursePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRebateCoursePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityRebateCoursePicBinding>inflateInternal(inflater, R.layout.activity_rebate_course_pic, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRebateCoursePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRebateCoursePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is neither attached nor given layout parameters
    // from a container.
    return ViewDataBinding.<ActivityRebateCoursePicBinding>inflateInternal(inflater, R.layout.activity_rebate_course_pic, null, false, component);
  }

  public static ActivityRebateCoursePicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRebateCoursePicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRebateCoursePicBinding)bind(component, view, R.layout.activity_rebate_course_pic);
  }

  @Nullable
  public RebateCoursePicViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable RebateCoursePicViewModel viewModel);
}
