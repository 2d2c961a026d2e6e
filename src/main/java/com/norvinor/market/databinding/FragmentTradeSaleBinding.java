/*
 * Abstract binding type for fragment_trade_sale with no view or variable fields. Its static
 * inflate and bind methods go through ViewDataBinding with this layout id, which returns the
 * concrete subclass; the overloads that are not deprecated just fill in DataBindingUtil's default
 * component.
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
 * Binding of fragment_trade_sale. No screen names its views.
 */
public abstract class FragmentTradeSaleBinding extends ViewDataBinding {
  /**
   * The Impl subclass passes 0 for _localFieldCount, as it observes no fields.
   */
  protected FragmentTradeSaleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentTradeSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTradeSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; when attachToRoot is true the view is added to
    // root.
    return ViewDataBinding.<FragmentTradeSaleBinding>inflateInternal(inflater, R.layout.fragment_trade_sale, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTradeSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTradeSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentTradeSaleBinding>inflateInternal(inflater, R.layout.fragment_trade_sale, null, false, component);
  }

  public static FragmentTradeSaleBinding bind(@NonNull View view) {
    // Expects view to be the root of fragment_trade_sale.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTradeSaleBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id and narrows it to this type.
    return (FragmentTradeSaleBinding)bind(component, view, R.layout.fragment_trade_sale);
  }
}
