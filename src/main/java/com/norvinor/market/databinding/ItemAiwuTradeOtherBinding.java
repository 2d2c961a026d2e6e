/*
 * Abstract binding type for item_aiwu_trade_other that exposes six views as public fields and
 * holds two bindable variables, a trade entity and an item view model. The factories hand the
 * layout id to ViewDataBinding's inflateInternal or bind, and the shorter overloads supply
 * DataBindingUtil's default component. A concrete subclass implements both setters. The entity and
 * the view model are set separately because they feed different views: the entity supplies display
 * data and the view model supplies state and click handling.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvinor.gamebox.R;
import com.norvinor.market.bt.entity.AiWuTradeEntity;
import com.norvinor.market.bt.ui.viewmodel.AiWuTradeItemViewModel;

public abstract class ItemAiwuTradeOtherBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTime;

  /**
   * Stored by the subclass's setTradeEntity and returned by getTradeEntity; a null value is
   * accepted.
   */
  @Bindable
  protected AiWuTradeEntity mTradeEntity;

  /**
   * Stored by setItemViewModel; unlike the entity, fields inside it are observed by the subclass
   * and trigger partial rebinds.
   */
  @Bindable
  protected AiWuTradeItemViewModel mItemViewModel;

  /**
   * The subclass passes these views in from its mapped view array; the fields are final, so the
   * same view objects stay with this binding for its whole life.
   */
  protected ItemAiwuTradeOtherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, LinearLayout llContent, TextView tvCategory, TextView tvName, TextView tvSize,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.llContent = llContent;
    this.tvCategory = tvCategory;
    this.tvName = tvName;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
  }

  /**
   * Implementations record the change and request a rebind; the views update on the next binding
   * pass, not during this call.
   */
  public abstract void setTradeEntity(@Nullable AiWuTradeEntity tradeEntity);

  @Nullable
  public AiWuTradeEntity getTradeEntity() {
    return mTradeEntity;
  }

  public abstract void setItemViewModel(@Nullable AiWuTradeItemViewModel itemViewModel);

  @Nullable
  public AiWuTradeItemViewModel getItemViewModel() {
    return mItemViewModel;
  }

  @NonNull
  public static ItemAiwuTradeOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAiwuTradeOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAiwuTradeOtherBinding>inflateInternal(inflater, R.layout.item_aiwu_trade_other, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAiwuTradeOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAiwuTradeOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAiwuTradeOtherBinding>inflateInternal(inflater, R.layout.item_aiwu_trade_other, null, false, component);
  }

  public static ItemAiwuTradeOtherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiwuTradeOtherBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view comes from item_aiwu_trade_other, since bind resolves the
    // binding by the layout id given here.
    return (ItemAiwuTradeOtherBinding)bind(component, view, R.layout.item_aiwu_trade_other);
  }
}
