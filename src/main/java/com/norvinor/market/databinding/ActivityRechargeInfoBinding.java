/*
 * Declares the abstract binding for the recharge-info layout. It holds five of the layout's views
 * as final public fields, plus the bindable view model. A concrete subclass locates the views,
 * passes them to the constructor and implements setViewModel. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_recharge_info,
 * and the shorter ones fill in DataBindingUtil's default component.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.bt.ui.recharge.RechargeInfoViewModel;

public abstract class ActivityRechargeInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomActionLayout;

  @NonNull
  public final ProgressBar confirm;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EditText otherMoney;

  @NonNull
  public final ScrollView scrollView;

  @Bindable
  protected RechargeInfoViewModel mViewModel;

  /**
   * The views arrive already located by the subclass; _localFieldCount is the number of observable
   * slots that the subclass will register.
   */
  protected ActivityRechargeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomActionLayout, ProgressBar confirm, LinearLayout contentLayout,
      EditText otherMoney, ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomActionLayout = bottomActionLayout;
    this.confirm = confirm;
    this.contentLayout = contentLayout;
    this.otherMoney = otherMoney;
    this.scrollView = scrollView;
  }

  public abstract void setViewModel(@Nullable RechargeInfoViewModel viewModel);

  @Nullable
  public RechargeInfoViewModel getViewModel() {
    // Returns the last view model that was set, or null if none has been set yet.
    return mViewModel;
  }

  @NonNull
  public static ActivityRechargeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRechargeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRechargeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to the inflater, so attaching happens during inflation
    // itself.
    return ViewDataBinding.<ActivityRechargeInfoBinding>inflateInternal(inflater, R.layout.activity_recharge_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRechargeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy.
    return ViewDataBinding.<ActivityRechargeInfoBinding>inflateInternal(inflater, R.layout.activity_recharge_info, null, false, component);
  }

  public static ActivityRechargeInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRechargeInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view of this layout and casts the
    // ViewDataBinding result to this type.
    return (ActivityRechargeInfoBinding)bind(component, view, R.layout.activity_recharge_info);
  }
}
