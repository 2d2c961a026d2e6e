/*
 * Declares the data-binding class for fragment_image_course, carrying one bindable variable, an
 * ImageCourseFragmentViewModel. The static inflate and bind methods all route to ViewDataBinding
 * with the layout id. The non-deprecated overloads supply DataBindingUtil.getDefaultComponent() as
 * the component. The concrete subclass implements setViewModel and applies the model to the views.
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
import com.norvinor.market.bt.ui.rebate.fragment.ImageCourseFragmentViewModel;

public abstract class FragmentImageCourseBinding extends ViewDataBinding {
  /**
   * Written by the subclass in setViewModel and read by getViewModel. It stays null until a model
   * is set.
   */
  @Bindable
  protected ImageCourseFragmentViewModel mViewModel;

  protected FragmentImageCourseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ImageCourseFragmentViewModel viewModel);

  @Nullable
  public ImageCourseFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentImageCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentImageCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentImageCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it when attachToRoot is true, and
    // returns the binding instance for that layout.
    return ViewDataBinding.<FragmentImageCourseBinding>inflateInternal(inflater, R.layout.fragment_image_course, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentImageCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentImageCourseBinding>inflateInternal(inflater, R.layout.fragment_image_course, null, false, component);
  }

  public static FragmentImageCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImageCourseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on this layout id mapping to a FragmentImageCourseBinding subclass.
    return (FragmentImageCourseBinding)bind(component, view, R.layout.fragment_image_course);
  }
}
