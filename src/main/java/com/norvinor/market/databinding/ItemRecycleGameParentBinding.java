/*
 * Declares what the game parent row binding shares. It has three view fields fixed at construction
 * and two bindable variables whose setters a subclass implements. Every inflate and bind overload
 * goes through ViewDataBinding with this layout's id, using the default DataBindingComponent
 * unless one is passed. Each returns the binding that the call produces, cast to this type.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvinor.gamebox.R;
import com.norvinor.market.bt.entity.RecycleGameEntity;
import com.norvinor.market.bt.ui.recycleAccount.RecycleAccountGameItem;

/**
 * Binding of item_recycle_game_parent: a game row whose click expands its accounts into content, with the
 * arrow and the line under it.
 */
public abstract class ItemRecycleGameParentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final View line;

  /**
   * The getters return these values as last set, or null before any set;
   * ItemRecycleGameParentBindingImpl's setters are what write them and request the rebind.
   */
  @Bindable
  protected RecycleGameEntity mEntity;

  @Bindable
  protected RecycleAccountGameItem mItemViewModel;

  protected ItemRecycleGameParentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout content, ImageView ivArrow, View line) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.ivArrow = ivArrow;
    this.line = line;
  }

  /**
   * In ItemRecycleGameParentBindingImpl this stores the entity, marks bit 0x1 and requests a
   * rebind.
   */
  public abstract void setEntity(@Nullable RecycleGameEntity entity);

  @Nullable
  public RecycleGameEntity getEntity() {
    return mEntity;
  }

  /**
   * In ItemRecycleGameParentBindingImpl this stores the item, marks bit 0x2 and requests a rebind.
   */
  public abstract void setItemViewModel(@Nullable RecycleAccountGameItem itemViewModel);

  @Nullable
  public RecycleAccountGameItem getItemViewModel() {
    return mItemViewModel;
  }

  @NonNull
  public static ItemRecycleGameParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; the four-argument form it delegates to is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecycleGameParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecycleGameParentBinding>inflateInternal(inflater, R.layout.item_recycle_game_parent, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecycleGameParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecycleGameParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ItemRecycleGameParentBinding>inflateInternal(inflater, R.layout.item_recycle_game_parent, null, false, component);
  }

  public static ItemRecycleGameParentBinding bind(@NonNull View view) {
    // Delegates to the deprecated two-argument form with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecycleGameParentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRecycleGameParentBinding)bind(component, view, R.layout.item_recycle_game_parent);
  }
}
