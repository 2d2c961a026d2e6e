/*
 * Declares the data binding class for the activity_friend layout, exposing its ViewPager. Unlike
 * the view binding wrappers, it is abstract and looks up no views itself. Every bind and inflate
 * overload routes through ViewDataBinding's bind or inflateInternal with the layout id, then casts
 * the result. When no component is given, the default component from DataBindingUtil is filled in.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.norvinor.gamebox.R;

public abstract class ActivityFriendBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager viewPager;

  /**
   * Protected, so only subclasses create it. The component, root and _localFieldCount are handed
   * unchanged to ViewDataBinding.
   */
  protected ActivityFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  public static ActivityFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class builds the binding for the expected layout id passed here, and the result is
    // cast to this type.
    return (ActivityFriendBinding)bind(component, view, R.layout.activity_friend);
  }

  @NonNull
  public static ActivityFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root as part of inflation, so the root
    // argument must then be non-null.
    return (ActivityFriendBinding)inflateInternal(inflater, R.layout.activity_friend, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attach, so the root's layout_
    // attributes are not applied from a parent.
    return (ActivityFriendBinding)inflateInternal(inflater, R.layout.activity_friend, null, false, component);
  }
}
