/*
 * Declares the data-binding base for the view_empty layout: two child views plus one bindable
 * EmptyViewEntity variable. Setting that variable is left abstract, so the concrete subclass
 * decides how it reaches the views. The static inflate and bind methods pass either a supplied
 * binding component or DataBindingUtil's default to ViewDataBinding, which builds the concrete
 * instance.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvinor.gamebox.R;
import com.norvinor.market.bt.entity.EmptyViewEntity;

public abstract class ViewEmptyBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layoutEmpty;

  @NonNull
  public final TextView tvContent;

  /**
   * Written only through the subclass's setEmptyEntity and read back by getEmptyEntity; it may be
   * null, and it starts as null.
   */
  @Bindable
  protected EmptyViewEntity mEmptyEntity;

  protected ViewEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout layoutEmpty, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEmpty = layoutEmpty;
    this.tvContent = tvContent;
  }

  public abstract void setEmptyEntity(@Nullable EmptyViewEntity emptyEntity);

  @Nullable
  public EmptyViewEntity getEmptyEntity() {
    return mEmptyEntity;
  }

  @NonNull
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplying the default component here keeps the deprecated overload below as the single place
    // that actually inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_empty and returns the binding that the data-binding
    // machinery creates for it. Without a root, the result stays detached.
    return ViewDataBinding.<ViewEmptyBinding>inflateInternal(inflater, R.layout.view_empty, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewEmptyBinding>inflateInternal(inflater, R.layout.view_empty, null, false, component);
  }

  public static ViewEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind looks up the binding registered for R.layout.view_empty and applies it
    // to view; the cast is unchecked against any other layout.
    return (ViewEmptyBinding)bind(component, view, R.layout.view_empty);
  }
}
