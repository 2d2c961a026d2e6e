/*
 * Declares the data-binding base for the choose-account layout. Unlike the ViewBinding classes
 * above, it extends ViewDataBinding, and the concrete subclass is produced by the data-binding
 * runtime when inflateInternal or bind resolves the layout id. Every inflate and bind overload
 * ends in those ViewDataBinding entry points with R.layout.fragment_choose_account. The short
 * overloads supply DataBindingUtil's default component. The view model is held in a protected
 * field that the concrete setViewModel fills.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvinor.gamebox.R;
import com.norvinor.market.bt.ui.releaseTrade.ChooseAccountViewModel;

public abstract class FragmentChooseAccountBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout normalView;

  @Bindable
  protected ChooseAccountViewModel mViewModel;

  protected FragmentChooseAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout normalView) {
    // _localFieldCount tells the ViewDataBinding base how many observable fields it tracks for
    // this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.normalView = normalView;
  }

  /**
   * Abstract so the concrete subclass can store the model and trigger a rebinding of the layout's
   * expressions. A null clears the model.
   */
  public abstract void setViewModel(@Nullable ChooseAccountViewModel viewModel);

  @Nullable
  public ChooseAccountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentChooseAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The data-binding runtime inflates the view and creates the concrete subclass. Attaching is
    // handled by the inflater according to attachToRoot, unlike the manual addView in the
    // ViewBinding classes.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChooseAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChooseAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casts the runtime-created binding to this type, so the layout id must map to a
    // FragmentChooseAccountBinding subclass.
    return ViewDataBinding.<FragmentChooseAccountBinding>inflateInternal(inflater, R.layout.fragment_choose_account, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentChooseAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChooseAccountBinding>inflateInternal(inflater, R.layout.fragment_choose_account, null, false, component);
  }

  public static FragmentChooseAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChooseAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with the layout id, so the given view must be the
    // root of fragment_choose_account.
    return (FragmentChooseAccountBinding)bind(component, view, R.layout.fragment_choose_account);
  }
}
