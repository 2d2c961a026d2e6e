/*
 * Declares the abstract binding for the register-and-bind layout. It exposes the agreement text,
 * the app icon and the phone-number field as final public fields, plus the bindable
 * RegisterAndBindViewModel. A concrete subclass locates these views and implements setViewModel.
 * The static inflate and bind overloads all resolve through ViewDataBinding with
 * R.layout.activity_register_and_bind, and the overloads without a component use DataBindingUtil's
 * default component.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvinor.gamebox.R;
import com.norvinor.market.bt.ui.loginForOutSide.RegisterAndBindViewModel;

public abstract class ActivityRegisterAndBindBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreementView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final EditText phoneNumEdit;

  /**
   * Protected so the subclass's setViewModel can assign it; getViewModel returns it, or null
   * before any view model is set.
   */
  @Bindable
  protected RegisterAndBindViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass uses.
   */
  protected ActivityRegisterAndBindBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView agreementView, ImageView appIcon, EditText phoneNumEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementView = agreementView;
    this.appIcon = appIcon;
    this.phoneNumEdit = phoneNumEdit;
  }

  public abstract void setViewModel(@Nullable RegisterAndBindViewModel viewModel);

  @Nullable
  public RegisterAndBindViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRegisterAndBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRegisterAndBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterAndBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through, so the inflater attaches the view when asked.
    return ViewDataBinding.<ActivityRegisterAndBindBinding>inflateInternal(inflater, R.layout.activity_register_and_bind, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRegisterAndBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller decides where the root goes.
    return ViewDataBinding.<ActivityRegisterAndBindBinding>inflateInternal(inflater, R.layout.activity_register_and_bind, null, false, component);
  }

  public static ActivityRegisterAndBindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterAndBindBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the ViewDataBinding result to this
    // type.
    return (ActivityRegisterAndBindBinding)bind(component, view, R.layout.activity_register_and_bind);
  }
}
