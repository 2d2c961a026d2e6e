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

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.bt.entity.TradeEntity;
import com.norvinor.market.bt.ui.viewmodel.OfferItemViewModel;

/**
 * Binding for R.layout.item_trade_offer. Each item shows one TradeEntity.OfferEntity, with an
 * OfferItemViewModel as the second variable.
 */
public abstract class ItemTradeOfferBinding extends ViewDataBinding {
  /**
   * The field named button is a com.norvinor.core.widget.ProgressBar, not the Android widget of that
   * name.
   */
  @NonNull
  public final ProgressBar button;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRmb;

  @Bindable
  protected OfferItemViewModel mItemViewModel;

  /**
   * The item data is the nested OfferEntity, not the whole TradeEntity.
   */
  @Bindable
  protected TradeEntity.OfferEntity mOfferEntity;

  /**
   * The view arguments are taken in the order button, ivAvatar, tvMoney, tvNickname, tvRmb. A
   * subclass must pass its views in that order.
   */
  protected ItemTradeOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar button, ImageView ivAvatar, TextView tvMoney, TextView tvNickname,
      TextView tvRmb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.ivAvatar = ivAvatar;
    this.tvMoney = tvMoney;
    this.tvNickname = tvNickname;
    this.tvRmb = tvRmb;
  }

  public abstract void setItemViewModel(@Nullable OfferItemViewModel itemViewModel);

  public abstract void setOfferEntity(@Nullable TradeEntity.OfferEntity offerEntity);

  @Nullable
  public OfferItemViewModel getItemViewModel() {
    return mItemViewModel;
  }

  @Nullable
  public TradeEntity.OfferEntity getOfferEntity() {
    return mOfferEntity;
  }

  @NonNull
  public static ItemTradeOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is used by Data Binding framework and should not be called directly.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static ItemTradeOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the returned view has no
    // parent yet.
    return ViewDataBinding.<ItemTradeOfferBinding>inflateInternal(inflater, R.layout.item_trade_offer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTradeOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is used by Data Binding framework and should not be called directly.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static ItemTradeOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and false mean no parent layout params are applied to the inflated view.
    return ViewDataBinding.<ItemTradeOfferBinding>inflateInternal(inflater, R.layout.item_trade_offer, null, false, component);
  }

  public static ItemTradeOfferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is used by Data Binding framework and should not be called directly.
   *
   * @deprecated use {@link #bind(View)}.
   */
  @Deprecated
  public static ItemTradeOfferBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_trade_offer, or the cast to ItemTradeOfferBinding fails.
    return (ItemTradeOfferBinding)bind(component, view, R.layout.item_trade_offer);
  }
}
