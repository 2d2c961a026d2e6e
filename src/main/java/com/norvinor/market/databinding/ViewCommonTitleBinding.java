/*
 * Declares the data-binding contract for the common title bar layout: the back button, the
 * right-hand container and a bindable view model. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.view_common_title, and every bind overload ends in
 * the base bind with the same layout id. The default DataBindingUtil component is filled in when
 * the caller gives none. setViewModel and the binding logic come from a subclass.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvinor.gamebox.R;
import com.norvinor.market.bt.mvvm.viewmodel.BaseActivityViewModel;

public abstract class ViewCommonTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout layoutRight;

  /**
   * Holds the view model last given to setViewModel; getViewModel returns it as stored, so it is
   * null until one is set.
   */
  @Bindable
  protected BaseActivityViewModel mViewModel;

  protected ViewCommonTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, LinearLayout layoutRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.layoutRight = layoutRight;
  }

  @Nullable
  public BaseActivityViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The implementation in this document stores the model in mViewModel, marks it dirty and
   * requests a rebind, so the title, buttons and clicks follow the new model.
   */
  public abstract void setViewModel(@Nullable BaseActivityViewModel viewModel);

  @NonNull
  public static ViewCommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is passed through together with attachToRoot, so with a null root the inflated view
    // stays unattached whatever attachToRoot says.
    return ViewDataBinding.<ViewCommonTitleBinding>inflateInternal(inflater, R.layout.view_common_title, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCommonTitleBinding>inflateInternal(inflater, R.layout.view_common_title, null, false, component);
  }

  public static ViewCommonTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCommonTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the given layout id; this cast relies on
    // that id producing this binding type.
    return (ViewCommonTitleBinding)bind(component, view, R.layout.view_common_title);
  }
}
