/*
 * Data-binding class for the activity_love_coin_detail layout that carries an
 * EldaRiaDetailViewModel. Its static inflate and bind methods fill in the default binding
 * component when none is given and hand off to ViewDataBinding, which creates the instance.
 * setViewModel is left abstract for that concrete instance, and getViewModel reads back the
 * protected mViewModel field.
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
import com.norvinor.market.bt.ui.moneyrecord.EldaRiaDetailViewModel;

public abstract class ActivityEldaRiaDetailBinding extends ViewDataBinding {
  @Bindable
  protected EldaRiaDetailViewModel mViewModel;

  protected ActivityEldaRiaDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable EldaRiaDetailViewModel viewModel);

  @Nullable
  public EldaRiaDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityEldaRiaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload: fills in DataBindingUtil's default component and delegates to the
    // four-argument inflate below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEldaRiaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityEldaRiaDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEldaRiaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Actual inflation step; root and attachToRoot are passed through unchanged, so with a null
    // root nothing is attached.
    return ViewDataBinding.<ActivityEldaRiaDetailBinding>inflateInternal(inflater, R.layout.activity_love_coin_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityEldaRiaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEldaRiaDetailBinding>inflateInternal(inflater, R.layout.activity_love_coin_detail, null, false, component);
  }

  @Deprecated
  public static ActivityEldaRiaDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns the general ViewDataBinding type.
    return (ActivityEldaRiaDetailBinding)bind(component, view, R.layout.activity_love_coin_detail);
  }
}
