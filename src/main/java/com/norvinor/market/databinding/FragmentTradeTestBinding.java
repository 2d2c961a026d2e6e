/*
 * Abstract binding type for fragment_trade_test, declaring no views or variables. Static inflate
 * and bind reach the concrete subclass through ViewDataBinding and this layout id; the overloads
 * that are not deprecated supply DataBindingUtil's default component themselves.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvinor.gamebox.R;

/**
 * Binding of fragment_trade_test. No screen names its views.
 */
public abstract class FragmentTradeTestBinding extends ViewDataBinding {
  /**
   * The Impl subclass passes 0 here, as it watches no fields.
   */
  protected FragmentTradeTestBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentTradeTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTradeTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_trade_test and returns its binding, adding the view to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentTradeTestBinding>inflateInternal(inflater, R.layout.fragment_trade_test, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTradeTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTradeTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentTradeTestBinding>inflateInternal(inflater, R.layout.fragment_trade_test, null, false, component);
  }

  public static FragmentTradeTestBinding bind(@NonNull View view) {
    // Expects view to be the root of fragment_trade_test.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTradeTestBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for this layout id and narrows it to this type.
    return (FragmentTradeTestBinding)bind(component, view, R.layout.fragment_trade_test);
  }
}
