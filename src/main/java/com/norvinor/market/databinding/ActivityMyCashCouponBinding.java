/*
 * Abstract data binding for the cash-coupon screen. It exposes the title bar's left text and
 * status placeholder, a TabLayout and a ViewPager, and keeps a view-model slot whose setter the
 * subclass supplies. The subclass constructor passes in the views after it maps the layout. The
 * inflate overloads all reach inflateInternal with the same layout, and the bind overloads reach
 * the static bind with it. Overloads without a component use DataBindingUtil's default component.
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
import com.norvinor.market.bt.ui.voucher.MyVoucherViewModel;
import com.google.android.material.tabs.TabLayout;
import com.ruffian.library.widget.RTextView;

public abstract class ActivityMyCashCouponBinding extends ViewDataBinding {
  @NonNull
  public final RTextView includeTitleBarLeftTextView;

  @NonNull
  public final View includeTitleBarStatusPlaceView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Holds the model given to setViewModel. getViewModel returns it, and it is null until set.
   */
  @Bindable
  protected MyVoucherViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields in the subclass, which passes 0.
   */
  protected ActivityMyCashCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RTextView includeTitleBarLeftTextView, View includeTitleBarStatusPlaceView,
      TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitleBarLeftTextView = includeTitleBarLeftTextView;
    this.includeTitleBarStatusPlaceView = includeTitleBarStatusPlaceView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable MyVoucherViewModel viewModel);

  @Nullable
  public MyVoucherViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMyCashCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attachment and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyCashCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyCashCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to inflation. When attachToRoot is true, the view is added
    // to root.
    return ViewDataBinding.<ActivityMyCashCouponBinding>inflateInternal(inflater, R.layout.activity_my_cash_coupon, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMyCashCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to a null root with attachToRoot false.
    return ViewDataBinding.<ActivityMyCashCouponBinding>inflateInternal(inflater, R.layout.activity_my_cash_coupon, null, false, component);
  }

  public static ActivityMyCashCouponBinding bind(@NonNull View view) {
    // Binds an existing root view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCashCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind picks the binding class for this layout, and the cast narrows it to this
    // type.
    return (ActivityMyCashCouponBinding)bind(component, view, R.layout.activity_my_cash_coupon);
  }
}
