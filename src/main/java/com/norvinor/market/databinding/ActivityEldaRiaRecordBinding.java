/*
 * Declares the binding type for the activity_love_coin_record layout. It exposes the refresh
 * layout and the normal view container as public fields, holds the current EldaRiaViewModel, and
 * offers static inflate and bind factories that all route into ViewDataBinding with that layout
 * id. Subclasses supply setViewModel and the binding logic.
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
import com.norvinor.market.bt.ui.moneyrecord.EldaRiaViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityEldaRiaRecordBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel; getViewModel only returns it, so it is null until a
   * view model is set.
   */
  @Bindable
  protected EldaRiaViewModel mViewModel;

  @NonNull
  public final LinearLayout normalView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  protected ActivityEldaRiaRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout normalView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.normalView = normalView;
    this.refreshLayout = refreshLayout;
  }

  @Nullable
  public EldaRiaViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable EldaRiaViewModel viewModel);

  @NonNull
  public static ActivityEldaRiaRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEldaRiaRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEldaRiaRecordBinding>inflateInternal(inflater, R.layout.activity_love_coin_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEldaRiaRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEldaRiaRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and nothing is attached, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityEldaRiaRecordBinding>inflateInternal(inflater, R.layout.activity_love_coin_record, null, false, component);
  }

  public static ActivityEldaRiaRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEldaRiaRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_love_coin_record.
    return (ActivityEldaRiaRecordBinding) ViewDataBinding.bind(component, view, R.layout.activity_love_coin_record);
  }
}
