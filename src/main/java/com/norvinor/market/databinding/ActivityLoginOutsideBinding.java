/*
 * Abstract data binding for the activity_login_outside layout that exposes three of its views and
 * a LoginOutSideViewModel variable. The inflate and bind overloads obtain instances through
 * ViewDataBinding, using the default binding component unless one is given, and a concrete
 * subclass supplies setViewModel.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.bt.ui.loginForOutSide.LoginOutSideViewModel;

public abstract class ActivityLoginOutsideBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar btnDownload;

  @NonNull
  public final LinearLayout buttonDownloadArea;

  @NonNull
  public final ScrollView contentView;

  @Bindable
  protected LoginOutSideViewModel mViewModel;

  /**
   * Stores the three view references after the superclass records the root and the count of
   * observed local fields.
   */
  protected ActivityLoginOutsideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar btnDownload, LinearLayout buttonDownloadArea, ScrollView contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.buttonDownloadArea = buttonDownloadArea;
    this.contentView = contentView;
  }

  /**
   * Implemented by a concrete subclass; getViewModel only reads mViewModel.
   */
  public abstract void setViewModel(@Nullable LoginOutSideViewModel viewModel);

  @Nullable
  public LoginOutSideViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginOutsideBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the deprecated two-argument overload with the default component: no parent and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginOutsideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginOutsideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; parent and attachToParent
    // behave as in LayoutInflater.inflate.
    return ViewDataBinding.<ActivityLoginOutsideBinding>inflateInternal(inflater, R.layout.activity_login_outside, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLoginOutsideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginOutsideBinding>inflateInternal(inflater, R.layout.activity_login_outside, null, false, component);
  }

  public static ActivityLoginOutsideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginOutsideBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns a general ViewDataBinding for the given layout id, which is cast
    // here to this type.
    return (ActivityLoginOutsideBinding)bind(component, view, R.layout.activity_login_outside);
  }
}
