/*
 * Declares the typed view holder for the rebate list row of layout item_rebate. It exposes the
 * progress-bar button, an image view and a point view, and declares two bindable variables, a
 * RebateItemViewModel and a RebateEntity. Setters are left to the concrete subclass, which also
 * owns the rebinding; getters return the stored values. All static inflate and bind overloads
 * resolve to ViewDataBinding with this one layout resource.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.bt.entity.RebateEntity;

import rebate.RebateItemViewModel;

public abstract class ItemRebateBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar button;

  @NonNull
  public final ImageView div;

  @NonNull
  public final View pointView;

  /**
   * Read by the subclass on each binding pass; it stays null until setItemViewModel is called.
   */
  @Bindable
  protected RebateItemViewModel mItemViewModel;

  @Bindable
  protected RebateEntity mRebateEntity;

  /**
   * Only the three views referenced from outside are passed here. The local field count tells
   * ViewDataBinding how many observables the subclass may register.
   */
  protected ItemRebateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar button, ImageView div, View pointView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.div = div;
    this.pointView = pointView;
  }

  public abstract void setItemViewModel(@Nullable RebateItemViewModel itemViewModel);

  public abstract void setRebateEntity(@Nullable RebateEntity rebateEntity);

  @Nullable
  public RebateItemViewModel getItemViewModel() {
    return mItemViewModel;
  }

  @Nullable
  public RebateEntity getRebateEntity() {
    return mRebateEntity;
  }

  /**
   * Inflates with no parent and no attachment, by way of the two-argument overload and the default
   * component.
   */
  @NonNull
  public static ItemRebateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the parent and attach flag through with the default binding component.
   */
  @NonNull
  public static ItemRebateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRebateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemRebateBinding>inflateInternal(inflater, R.layout.item_rebate, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemRebateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemRebateBinding>inflateInternal(inflater, R.layout.item_rebate, null, false, bindingComponent);
  }

  /**
   * Binds an existing view inflated from item_rebate; the result is cast to this type.
   */
  public static ItemRebateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRebateBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ItemRebateBinding)bind(bindingComponent, view, R.layout.item_rebate);
  }
}
