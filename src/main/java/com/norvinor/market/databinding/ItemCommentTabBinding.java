/*
 * Declares the data binding for the item_comment_tab layout: one BorderTextView field, tv, and a
 * bindable observable data variable. Behaviour such as setData is left to a concrete subclass. The
 * static inflate and bind overloads fill in the default binding component when none is given. They
 * then delegate to ViewDataBinding.inflateInternal or bind, and cast the result to this type.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.norvinor.gamebox.R;
import com.norvinor.market.bt.entity.IndicatorTitleEntity;
import com.norvinor.market.ui.widget.customView.BorderTextView;

public abstract class ItemCommentTabBinding extends ViewDataBinding {
  @NonNull
  public final BorderTextView tv;

  /**
   * Set by the subclass's setData; getData returns it unchanged, so it is null until setData is
   * first called.
   */
  @Bindable
  protected ObservableField<IndicatorTitleEntity> mData;

  /**
   * _localFieldCount tells the base class how many observable fields this binding registers change
   * listeners for.
   */
  protected ItemCommentTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BorderTextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv = tv;
  }

  public abstract void setData(@Nullable ObservableField<IndicatorTitleEntity> data);

  @Nullable
  public ObservableField<IndicatorTitleEntity> getData() {
    return mData;
  }

  @NonNull
  public static ItemCommentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil.getDefaultComponent and delegate to the
    // deprecated overloads that take one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCommentTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view binding classes here, attaching to root is left to inflateInternal through
    // the attachToRoot flag.
    return ViewDataBinding.<ItemCommentTabBinding>inflateInternal(inflater, R.layout.item_comment_tab, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCommentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCommentTabBinding>inflateInternal(inflater, R.layout.item_comment_tab, null, false, component);
  }

  public static ItemCommentTabBinding bind(@NonNull View view) {
    // Binds a view already inflated from item_comment_tab instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCommentTabBinding)bind(component, view, R.layout.item_comment_tab);
  }
}
