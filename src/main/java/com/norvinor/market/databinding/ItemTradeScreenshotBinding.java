/*
 * Declares the contract for a trade screenshot row binding: one AutoImageView field, a protected
 * URI string and screenshot item view model read by layout expressions, abstract setters, and
 * static factories tied to layout item_trade_screenshot. Overloads without a component argument
 * fill in DataBindingUtil.getDefaultComponent() and delegate to their deprecated counterparts,
 * which call ViewDataBinding.inflateInternal or bind.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvinor.gamebox.R;
import com.norvinor.market.bt.ui.view.widget.AutoImageView;
import com.norvinor.market.bt.ui.viewmodel.ScreenshotItemViewModel;

public abstract class ItemTradeScreenshotBinding extends ViewDataBinding {
  @NonNull
  public final AutoImageView screenIcon;

  @Bindable
  protected String mUri;

  @Bindable
  protected ScreenshotItemViewModel mItemViewModel;

  /**
   * The concrete binding supplies screenIcon after it maps the layout, and it passes its own
   * observed field count on to the superclass.
   */
  protected ItemTradeScreenshotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoImageView screenIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.screenIcon = screenIcon;
  }

  /**
   * Abstract so an implementation can mark the value dirty and request a rebind. getUri only
   * returns the stored string, which may be null.
   */
  public abstract void setUri(@Nullable String uri);

  @Nullable
  public String getUri() {
    return mUri;
  }

  public abstract void setItemViewModel(@Nullable ScreenshotItemViewModel itemViewModel);

  @Nullable
  public ScreenshotItemViewModel getItemViewModel() {
    return mItemViewModel;
  }

  @NonNull
  public static ItemTradeScreenshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTradeScreenshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, LayoutInflater adds the inflated row to
    // root.
    return ViewDataBinding.<ItemTradeScreenshotBinding>inflateInternal(inflater, R.layout.item_trade_screenshot, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTradeScreenshotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTradeScreenshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTradeScreenshotBinding>inflateInternal(inflater, R.layout.item_trade_screenshot, null, false, component);
  }

  public static ItemTradeScreenshotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTradeScreenshotBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view is expected to come from layout
    // item_trade_screenshot.
    return (ItemTradeScreenshotBinding) bind(component, view, R.layout.item_trade_screenshot);
  }
}
