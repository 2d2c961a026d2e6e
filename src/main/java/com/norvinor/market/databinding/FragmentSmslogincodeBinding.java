/*
 * Holds the data-binding handle for the fragment_smslogincode layout. It exposes the refresh text
 * view and the code entry view, and stores the SmsLoginCodeViewModel whose values a concrete
 * subclass writes into those views. Callers get an instance from one of the inflate or bind
 * factories. Each factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * fragment_smslogincode layout id. The caller then calls setViewModel so the subclass can schedule
 * a rebind.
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

import com.norvinor.gamebox.R;
import com.norvinor.market.bt.ui.loginForOutSide.fragment.SmsLoginCodeViewModel;
import com.norvinor.market.bt.ui.view.widget.VerifyCodeView;

public abstract class FragmentSmslogincodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView refreshSms;

  @NonNull
  public final VerifyCodeView verifyView;

  /**
   * Marked Bindable so property change notifications can refer to it. It is written by a
   * subclass's setViewModel and read back by getViewModel.
   */
  @Bindable
  protected SmsLoginCodeViewModel mViewModel;

  protected FragmentSmslogincodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView refreshSms, VerifyCodeView verifyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshSms = refreshSms;
    this.verifyView = verifyView;
  }

  /**
   * Implementations store the model in mViewModel and request a rebind. A null model is accepted.
   */
  public abstract void setViewModel(@Nullable SmsLoginCodeViewModel viewModel);

  @Nullable
  public SmsLoginCodeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSmslogincodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, so any app-wide DataBindingComponent registered
    // through DataBindingUtil is used for the adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSmslogincodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSmslogincodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSmslogincodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id means this binding can only represent fragment_smslogincode.
    return ViewDataBinding.<FragmentSmslogincodeBinding>inflateInternal(inflater, R.layout.fragment_smslogincode, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSmslogincodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSmslogincodeBinding>inflateInternal(inflater, R.layout.fragment_smslogincode, null, false, component);
  }

  @Deprecated
  public static FragmentSmslogincodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_smslogincode.
    return (FragmentSmslogincodeBinding)bind(component, view, R.layout.fragment_smslogincode);
  }
}
