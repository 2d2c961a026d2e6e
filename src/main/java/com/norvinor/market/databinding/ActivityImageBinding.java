/*
 * Declares the data-binding base for the activity_image layout: it keeps the MagicIndicator and
 * MyViewPager references and a bindable ImageViewModel slot, and leaves setting the model to a
 * generated subclass. The static inflate and bind overloads all reduce to
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_image, passing either the
 * caller's component or DataBindingUtil's default one. The returned object's concrete class, such
 * as ActivityImageBindingImpl, decides how the model reaches the views.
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
import com.norvinor.market.ui.widget.MyViewPager;
import com.norvinor.market.bt.ui.view.widget.magicindicator.MagicIndicator;
import com.norvinor.market.bt.ui.viewmodel.ImageViewModel;

public abstract class ActivityImageBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final MyViewPager viewPager;

  /**
   * Written by the subclass's setter and read back by getImageViewModel; it stays null until a
   * model is set.
   */
  @Bindable
  protected ImageViewModel mImageViewModel;

  protected ActivityImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator indicator, MyViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  /**
   * Implementations store the model and mark the binding dirty; ActivityImageBindingImpl sets
   * dirty bit 0x1 and requests a rebind.
   */
  public abstract void setImageViewModel(@Nullable ImageViewModel imageViewModel);

  @Nullable
  public ImageViewModel getImageViewModel() {
    return mImageViewModel;
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater) {
    // The non-deprecated overloads differ from the deprecated ones only in using the default
    // binding component instead of a caller-supplied one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityImageBinding>inflateInternal(inflater, R.layout.activity_image, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityImageBinding>inflateInternal(inflater, R.layout.activity_image, null, false, component);
  }

  public static ActivityImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding for this layout id and the result is cast to this type; the
    // view passed in must come from activity_image.
    return (ActivityImageBinding)bind(component, view, R.layout.activity_image);
  }
}
