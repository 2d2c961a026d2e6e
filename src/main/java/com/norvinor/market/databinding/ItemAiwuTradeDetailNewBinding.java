/*
 * Declares typed view fields and two bindable variables, a trade entity and an item view model,
 * for the trade detail item layout, and leaves their setters to a generated subclass. Compared
 * with ItemAiwuTradeBinding it exposes no content text field, because the view showing the title
 * is kept private in the subclass. Each inflate and bind overload passes
 * item_aiwu_trade_detail_new to ViewDataBinding, falling back to the default binding component
 * when none is given.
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

public abstract class ItemAiwuTradeDetailNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTime;

  /**
   * Changed only through setItemViewModel, so the dirty bit and the rebind it schedules are not
   * skipped.
   */
  @Bindable
  protected AiWuTradeItemViewModel mItemViewModel;

  /**
   * Changed only through setTradeEntity; reading it here returns the last value set, even if the
   * views have not yet been rebound.
   */
  @Bindable
  protected AiWuTradeEntity mTradeEntity;

  protected ItemAiwuTradeDetailNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, LinearLayout llContent, TextView tvCategory,
      TextView tvName, TextView tvOriginalPrice, TextView tvPrice, TextView tvSize,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.llContent = llContent;
    this.tvCategory = tvCategory;
    this.tvName = tvName;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
  }

  @Nullable
  public AiWuTradeItemViewModel getItemViewModel() {
    return mItemViewModel;
  }

  /**
   * The implementation stores null as is and, on the next pass, registers a null command on the
   * root.
   */
  public abstract void setItemViewModel(@Nullable AiWuTradeItemViewModel itemViewModel);

  @Nullable
  public AiWuTradeEntity getTradeEntity() {
    return mTradeEntity;
  }

  /**
   * The implementation sets the entity dirty bit, so only the entity-driven views and the icon
   * rebind.
   */
  public abstract void setTradeEntity(@Nullable AiWuTradeEntity tradeEntity);

  @NonNull
  public static ItemAiwuTradeDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated component overload with the current default component, which may
    // be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAiwuTradeDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAiwuTradeDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's XML layout params have no parent to be resolved
    // against.
    return ViewDataBinding.<ItemAiwuTradeDetailNewBinding>inflateInternal(inflater, R.layout.item_aiwu_trade_detail_new, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemAiwuTradeDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the item is added to root, but the binding returned still wraps
    // the inflated item.
    return ViewDataBinding.<ItemAiwuTradeDetailNewBinding>inflateInternal(inflater, R.layout.item_aiwu_trade_detail_new, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAiwuTradeDetailNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAiwuTradeDetailNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from item_aiwu_trade_detail_new yields this binding; the generic result
    // is cast to this type.
    return (ItemAiwuTradeDetailNewBinding)bind(component, view, R.layout.item_aiwu_trade_detail_new);
  }
}
