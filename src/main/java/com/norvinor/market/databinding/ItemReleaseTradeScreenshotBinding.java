/*
 * Declares the two image views of a screenshot tile and a bindable uri string that a subclass's
 * setUri fills. Every inflate and bind overload resolves to ViewDataBinding's inflate or bind with
 * this layout's id. Each uses the default DataBindingComponent unless a component is passed in.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvinor.gamebox.R;

/**
 * Binding of item_release_trade_screenshot: a chosen screenshot (or the add tile) and its delete mark. The
 * adapter loads the image.
 */
public abstract class ItemReleaseTradeScreenshotBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Only the subclass setter writes mUri; getUri returns it as last set, and null before that.
   */
  @Bindable
  protected String mUri;

  protected ItemReleaseTradeScreenshotBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iv, ImageView ivDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.ivDelete = ivDelete;
  }

  public abstract void setUri(@Nullable String uri);

  @Nullable
  public String getUri() {
    return mUri;
  }

  @NonNull
  public static ItemReleaseTradeScreenshotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; the four-argument form it calls is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReleaseTradeScreenshotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReleaseTradeScreenshotBinding>inflateInternal(inflater, R.layout.item_release_trade_screenshot, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReleaseTradeScreenshotBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemReleaseTradeScreenshotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ItemReleaseTradeScreenshotBinding>inflateInternal(inflater, R.layout.item_release_trade_screenshot, null, false, component);
  }

  public static ItemReleaseTradeScreenshotBinding bind(@NonNull View view) {
    // Delegates to the deprecated two-argument form with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReleaseTradeScreenshotBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemReleaseTradeScreenshotBinding)bind(component, view, R.layout.item_release_trade_screenshot);
  }
}
