/*
 * Declares the data-binding contract for a trade-instructions screen with title-bar views, a
 * TabLayout and a ViewPager, plus a bindable TradeInstructionsViewModel. The inflate and bind
 * overloads hand the layout id and the default binding component to ViewDataBinding. That builds
 * the concrete subclass, which fills the view fields and implements setViewModel.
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
import androidx.viewpager.widget.ViewPager;

import com.norvinor.gamebox.R;
import com.norvinor.market.bt.ui.trade.TradeInstructionsViewModel;
import com.google.android.material.tabs.TabLayout;
import com.ruffian.library.widget.RTextView;

public abstract class ActivityTradeInstructionsBinding extends ViewDataBinding {
  @Bindable
  protected TradeInstructionsViewModel mViewModel;

  /**
   * Title-bar views that the subclass looks up by id in this layout's own view tree.
   */
  @NonNull
  public final RTextView includeTitleBarLeftTextView;

  /**
   * Typed as plain View, so no widget-specific methods are available through this field without a
   * cast.
   */
  @NonNull
  public final View includeTitleBarStatusPlaceView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The views come already resolved and cast by the subclass, in the order of these parameters.
   */
  protected ActivityTradeInstructionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RTextView includeTitleBarLeftTextView,
      View includeTitleBarStatusPlaceView, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitleBarLeftTextView = includeTitleBarLeftTextView;
    this.includeTitleBarStatusPlaceView = includeTitleBarStatusPlaceView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Nullable
  public TradeInstructionsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Whether assigning the model triggers a rebind depends on the concrete subclass; the one for
   * this layout only stores it.
   */
  public abstract void setViewModel(@Nullable TradeInstructionsViewModel viewModel);

  @NonNull
  public static ActivityTradeInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTradeInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root may be null only when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTradeInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the return type; the runtime class is whatever binding maps to
    // this layout id.
    return ViewDataBinding.<ActivityTradeInstructionsBinding>inflateInternal(inflater, R.layout.activity_trade_instructions, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTradeInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTradeInstructionsBinding>inflateInternal(inflater, R.layout.activity_trade_instructions, null, false, component);
  }

  public static ActivityTradeInstructionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTradeInstructionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // A view inflated from another layout produces another binding class, and this cast then
    // throws.
    return (ActivityTradeInstructionsBinding)bind(component, view, R.layout.activity_trade_instructions);
  }
}
