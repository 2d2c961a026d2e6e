/*
 * Declares the data-binding holder for activity_bind_third. It has no view fields, only a bindable
 * BindThirdAccountViewModel that a concrete subclass sets through setViewModel. Every factory
 * method creates or attaches the view tree through the data-binding library with this layout id.
 * When no binding component is given, the library's default is used.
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
import com.norvinor.market.bt.ui.bindThirdAccount.BindThirdAccountViewModel;

public abstract class ActivityBindThirdBinding extends ViewDataBinding {
  /**
   * Read by getViewModel and written by the subclass; null until a model is supplied.
   */
  @Bindable
  protected BindThirdAccountViewModel mViewModel;

  /**
   * The local field count tells the base class how many observable slots the subclass may
   * register.
   */
  protected ActivityBindThirdBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable BindThirdAccountViewModel viewModel);

  @Nullable
  public BindThirdAccountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBindThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBindThirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater.inflate rules; the returned binding is already
    // tied to the new views.
    return ViewDataBinding.<ActivityBindThirdBinding>inflateInternal(inflater, R.layout.activity_bind_third, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBindThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root to a hierarchy itself.
    return ViewDataBinding.<ActivityBindThirdBinding>inflateInternal(inflater, R.layout.activity_bind_third, null, false, component);
  }

  public static ActivityBindThirdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindThirdBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding by layout id; a view inflated from any other layout makes
    // this cast fail.
    return (ActivityBindThirdBinding)bind(component, view, R.layout.activity_bind_third);
  }
}
