/*
 * Provides the typed handle for the moderator operation log row layout. It exposes the row's three
 * text views and its root constraint layout as final fields, and it keeps the log view model that
 * supplies their values. The static inflate and bind overloads create or attach an instance
 * through the data binding library, always for this one layout; the shorter overloads pass the
 * default binding component. The model setter is abstract, so the concrete subclass decides how a
 * new model schedules a refresh, and the getter returns whatever was last stored.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvinor.gamebox.R;
import com.norvinor.market.ui.viewmodel.ModeratorOperationLogViewModel;

public abstract class ItemModeratorOperationLogListBinding extends ViewDataBinding {
  @NonNull
  public final TextView adminNameView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView timeView;

  /**
   * Holds the last model given to setLogViewModel, or null until one is set. It is protected so
   * the subclass setter can store it before it asks for a rebind.
   */
  @Bindable
  protected ModeratorOperationLogViewModel mLogViewModel;

  /**
   * The subclass supplies the views, taken from the inflated layout. Because the fields are final,
   * they point to the same views for the whole life of the binding.
   */
  protected ItemModeratorOperationLogListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView adminNameView, TextView contentView,
      ConstraintLayout rootLayout, TextView timeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adminNameView = adminNameView;
    this.contentView = contentView;
    this.rootLayout = rootLayout;
    this.timeView = timeView;
  }

  public abstract void setLogViewModel(@Nullable ModeratorOperationLogViewModel logViewModel);

  @Nullable
  public ModeratorOperationLogViewModel getLogViewModel() {
    return mLogViewModel;
  }

  @NonNull
  public static ItemModeratorOperationLogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemModeratorOperationLogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false, so the row is inflated without a parent and without parent
   * layout parameters.
   */
  @NonNull
  @Deprecated
  public static ItemModeratorOperationLogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemModeratorOperationLogListBinding>inflateInternal(inflater, R.layout.item_moderator_operation_log_list, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemModeratorOperationLogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemModeratorOperationLogListBinding>inflateInternal(inflater, R.layout.item_moderator_operation_log_list, root, attachToRoot, component);
  }

  public static ItemModeratorOperationLogListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemModeratorOperationLogListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from item_moderator_operation_log_list. A
    // view from any other layout gives a different result.
    return (ItemModeratorOperationLogListBinding)bind(component, view, R.layout.item_moderator_operation_log_list);
  }
}
