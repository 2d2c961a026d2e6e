/*
 * Declares the data-binding holder for activity_bind_outside: three view fields and a bindable
 * BindThirdOutSideViewModel. The concrete subclass supplies setViewModel and the binding logic.
 * Every static factory here creates or attaches the view tree through the data-binding library
 * with this layout id, using the default binding component when none is given. The library then
 * returns the subclass instance as this abstract type.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.bt.ui.loginForOutSide.BindThirdOutSideViewModel;

public abstract class ActivityBindOutsideBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bindArea;

  @NonNull
  public final ProgressBar bindmobile;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Written by the subclass's setViewModel and read by getViewModel; null until a view model is
   * set.
   */
  @Bindable
  protected BindThirdOutSideViewModel mViewModel;

  protected ActivityBindOutsideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bindArea, ProgressBar bindmobile, ImageButton btnBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindArea = bindArea;
    this.bindmobile = bindmobile;
    this.btnBack = btnBack;
  }

  /**
   * Implementations store the model and schedule a rebind, so views reflect it only after the
   * pending bindings run.
   */
  public abstract void setViewModel(@Nullable BindThirdOutSideViewModel viewModel);

  @Nullable
  public BindThirdOutSideViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBindOutsideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the process-wide default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBindOutsideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindOutsideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding for it; root and attachToRoot
    // behave as in LayoutInflater.inflate.
    return ViewDataBinding.<ActivityBindOutsideBinding>inflateInternal(inflater, R.layout.activity_bind_outside, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBindOutsideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBindOutsideBinding>inflateInternal(inflater, R.layout.activity_bind_outside, null, false, component);
  }

  /**
   * For a view tree that is already inflated, using the default component.
   */
  public static ActivityBindOutsideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindOutsideBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding class for this layout id; the cast fails if the view was
    // inflated from another layout.
    return (ActivityBindOutsideBinding)bind(component, view, R.layout.activity_bind_outside);
  }
}
