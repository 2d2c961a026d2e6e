/*
 * Declares a data binding for the item_tab_line layout with two text views and an observable data
 * variable. The generated subclass fills in setData and the binding logic. The static inflate and
 * bind overloads all go through ViewDataBinding with this layout id, and the overloads without a
 * component argument use DataBindingUtil's default component.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.norvinor.gamebox.R;
import com.norvinor.market.bt.entity.IndicatorTitleEntity;

public abstract class ItemTabLineBinding extends ViewDataBinding {
  @NonNull
  public final TextView tabText;

  @NonNull
  public final TextView tvNumb;

  /**
   * Written by the subclass's setData and read through getData; it is null until a value is set.
   */
  @Bindable
  protected ObservableField<IndicatorTitleEntity> mData;

  /**
   * _localFieldCount is the number of observable fields the subclass listens to, passed on to
   * ViewDataBinding.
   */
  protected ItemTabLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tabText, TextView tvNumb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabText = tabText;
    this.tvNumb = tvNumb;
  }

  /**
   * Implementations store the field and also listen to it, so later changes inside the
   * ObservableField refresh the views.
   */
  public abstract void setData(@Nullable ObservableField<IndicatorTitleEntity> data);

  @Nullable
  public ObservableField<IndicatorTitleEntity> getData() {
    return mData;
  }

  @NonNull
  public static ItemTabLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTabLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaching is handled by inflateInternal, so here a non-null root with attachToRoot true adds
    // the view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTabLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTabLineBinding>inflateInternal(inflater, R.layout.item_tab_line, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTabLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<ItemTabLineBinding>inflateInternal(inflater, R.layout.item_tab_line, null, false, component);
  }

  public static ItemTabLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTabLineBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a general binding for this layout id, which is cast to this
    // type.
    return (ItemTabLineBinding)bind(component, view, R.layout.item_tab_line);
  }
}
