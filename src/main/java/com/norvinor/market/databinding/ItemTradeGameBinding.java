/*
 * Declares the data-bound holder for the item_trade_game layout: one exposed initials TextView and
 * two bindable variables, a GameEntity and a GameItemViewModel. Subclasses implement the abstract
 * setters, and the getters return what was last set. Each inflate and bind overload reaches the
 * layout through ViewDataBinding, using the default binding component when none is supplied.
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
import androidx.databinding.ViewDataBinding;

import com.norvinor.gamebox.R;
import com.norvinor.market.bt.db.entity.GameEntity;
import com.norvinor.market.bt.ui.viewmodel.GameItemViewModel;

public abstract class ItemTradeGameBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvInitials;

  /**
   * Holds the last game set through setGameEntity, null until then; the concrete binding reads it
   * to fill the row.
   */
  @Bindable
  protected GameEntity mGameEntity;

  @Bindable
  protected GameItemViewModel mItemViewModel;

  protected ItemTradeGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvInitials) {
    // The base class uses _localFieldCount to size its tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvInitials = tvInitials;
  }

  public abstract void setGameEntity(@Nullable GameEntity gameEntity);

  @Nullable
  public GameEntity getGameEntity() {
    return mGameEntity;
  }

  public abstract void setItemViewModel(@Nullable GameItemViewModel itemViewModel);

  @Nullable
  public GameItemViewModel getItemViewModel() {
    return mItemViewModel;
  }

  @NonNull
  public static ItemTradeGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTradeGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTradeGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The attach flag is forwarded to inflation, so with attachToRoot true the row is added to
    // root directly.
    return ViewDataBinding.<ItemTradeGameBinding>inflateInternal(inflater, R.layout.item_trade_game, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemTradeGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTradeGameBinding>inflateInternal(inflater, R.layout.item_trade_game, null, false, component);
  }

  public static ItemTradeGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTradeGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is given item_trade_game as the layout id, and its result is cast to this
    // type.
    return (ItemTradeGameBinding)bind(component, view, R.layout.item_trade_game);
  }
}
