/*
 * Declares the data-binding holder for the fragment_aiwu_trade layout: a title-bar text view, a
 * status placeholder view, a TabLayout and a ViewPager, plus a bindable AiWuTradeViewModel slot.
 * Each inflate and bind overload passes this layout's id to ViewDataBinding, and the mapper
 * supplies the concrete subclass that implements setViewModel. Overloads without a component use
 * DataBindingUtil's default one.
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
import com.norvinor.market.bt.ui.viewmodel.AiWuTradeViewModel;
import com.google.android.material.tabs.TabLayout;
import com.ruffian.library.widget.RTextView;

@SuppressWarnings("unchecked")
public abstract class FragmentAiwuTradeBinding extends ViewDataBinding {

    @NonNull
    public final RTextView includeTitleBarLeftTextView;
    @NonNull
    public final View includeTitleBarStatusPlaceView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
  /**
   * Written by the subclass in setViewModel; getViewModel returns it unchanged and returns null
   * before any model is set.
   */
  @Bindable
  protected AiWuTradeViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
   */
  protected FragmentAiwuTradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RTextView includeTitleBarLeftTextView, View includeTitleBarStatusPlaceView, TabLayout tabLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitleBarLeftTextView = includeTitleBarLeftTextView;
    this.includeTitleBarStatusPlaceView = includeTitleBarStatusPlaceView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Implementations store the model and schedule a rebind rather than updating views immediately.
   */
  public abstract void setViewModel(@Nullable AiWuTradeViewModel viewModel);

  @Nullable
  public AiWuTradeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAiwuTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAiwuTradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAiwuTradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAiwuTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, root receives the inflated layout. The returned binding still wraps
    // the layout's own root view.
    return ViewDataBinding.<FragmentAiwuTradeBinding>inflateInternal(inflater, R.layout.fragment_aiwu_trade, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAiwuTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout params from a container are not applied.
    return ViewDataBinding.<FragmentAiwuTradeBinding>inflateInternal(inflater, R.layout.fragment_aiwu_trade, null, false, component);
  }

  @Deprecated
  public static FragmentAiwuTradeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is this layout's root, because the mapper chooses the binding
    // class from the layout id given here.
    return (FragmentAiwuTradeBinding)bind(component, view, R.layout.fragment_aiwu_trade);
  }
}
