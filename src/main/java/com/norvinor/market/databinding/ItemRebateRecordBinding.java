/*
 * Declares the typed view holder for the rebate record row of layout item_rebate_record. It holds
 * the icon image and time text views and two bindable variables, a RebateRecordItemViewModel and a
 * RebateEntity. Setters are abstract and left to the concrete subclass; getters return the stored
 * fields, which are null until set. The static inflate and bind overloads all resolve to
 * ViewDataBinding with this layout resource, using the default binding component unless one is
 * given.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvinor.gamebox.R;
import com.norvinor.market.bt.entity.RebateEntity;

import rebate.RebateRecordItemViewModel;

public abstract class ItemRebateRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTime;

  /**
   * Stored by the subclass setter and read on its binding passes; null until setItemViewModel
   * runs.
   */
  @Bindable
  protected RebateRecordItemViewModel mItemViewModel;

  @Bindable
  protected RebateEntity mRebateEntity;

  /**
   * Takes the two views referenced from outside, already found in the inflated layout, and passes
   * the local field count on to ViewDataBinding.
   */
  protected ItemRebateRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvTime = tvTime;
  }

  public abstract void setItemViewModel(@Nullable RebateRecordItemViewModel itemViewModel);

  public abstract void setRebateEntity(@Nullable RebateEntity rebateEntity);

  @Nullable
  public RebateRecordItemViewModel getItemViewModel() {
    return mItemViewModel;
  }

  @Nullable
  public RebateEntity getRebateEntity() {
    return mRebateEntity;
  }

  /**
   * Inflates with no parent and no attachment, by way of the two-argument overload.
   */
  @NonNull
  public static ItemRebateRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRebateRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form with an explicit binding component; when attachToRoot is true, the row is
   * added to root.
   */
  @Deprecated
  @NonNull
  public static ItemRebateRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemRebateRecordBinding>inflateInternal(inflater, R.layout.item_rebate_record, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemRebateRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemRebateRecordBinding>inflateInternal(inflater, R.layout.item_rebate_record, null, false, bindingComponent);
  }

  public static ItemRebateRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result to this type, so the cast expects a binding for item_rebate_record.
   */
  @Deprecated
  public static ItemRebateRecordBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ItemRebateRecordBinding)bind(bindingComponent, view, R.layout.item_rebate_record);
  }
}
