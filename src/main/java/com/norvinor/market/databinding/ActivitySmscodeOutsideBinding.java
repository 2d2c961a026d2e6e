/*
 * Declares the data-binding form of the SMS code screen: the three views that code reaches
 * directly, plus a bindable SmsCodeOutSideViewModel slot whose setter a subclass implements. All
 * the static inflate and bind methods funnel into the ViewDataBinding helpers with
 * R.layout.activity_smscode_outside. They use the default binding component unless one is passed,
 * and cast the result to this type.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norvinor.gamebox.R;
import com.norvinor.market.bt.ui.loginForOutSide.SmsCodeOutSideViewModel;
import com.norvinor.market.bt.ui.view.widget.VerifyCodeView;

public abstract class ActivitySmscodeOutsideBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView refreshSms;

  @NonNull
  public final VerifyCodeView verifyView;

  /**
   * Set by the subclass's setViewModel, and read back by getViewModel and by the subclass when it
   * refreshes views.
   */
  @Bindable
  protected SmsCodeOutSideViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass listens to; the three views
   * come from the subclass's bindings array.
   */
  protected ActivitySmscodeOutsideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, TextView refreshSms, VerifyCodeView verifyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.refreshSms = refreshSms;
    this.verifyView = verifyView;
  }

  /**
   * In the implementation shown, this stores the model, marks it dirty and schedules a rebind;
   * null is accepted and leads to null text and a false keyboard flag on the next pass.
   */
  public abstract void setViewModel(@Nullable SmsCodeOutSideViewModel viewModel);

  @Nullable
  public SmsCodeOutSideViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySmscodeOutsideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySmscodeOutsideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySmscodeOutsideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySmscodeOutsideBinding>inflateInternal(inflater, R.layout.activity_smscode_outside, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySmscodeOutsideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySmscodeOutsideBinding>inflateInternal(inflater, R.layout.activity_smscode_outside, null, false, component);
  }

  public static ActivitySmscodeOutsideBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySmscodeOutsideBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the library bind for this layout id and casts the result, so the view must come
    // from activity_smscode_outside.
    return (ActivitySmscodeOutsideBinding)bind(component, view, R.layout.activity_smscode_outside);
  }
}
