/*
 * Declares the abstract data-binding class for the activity_question layout, which carries a
 * bindable QuestionViewModel. Every inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.activity_question. bind reaches ViewDataBinding's bind with the same layout id.
 * Overloads without a component argument fill it with DataBindingUtil.getDefaultComponent().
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
import com.norvinor.market.bt.ui.rebate.QuestionViewModel;

public abstract class ActivityQuestionBinding extends ViewDataBinding {
  /**
   * getViewModel returns whatever this field holds. setViewModel is abstract here, so only a
   * concrete subclass can implement it.
   */
  @Bindable
  protected QuestionViewModel mViewModel;

  /**
   * All three arguments pass unchanged to ViewDataBinding. The class is abstract, so only a
   * subclass constructor can call this.
   */
  protected ActivityQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable QuestionViewModel viewModel);

  @Nullable
  public QuestionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityQuestionBinding>inflateInternal(inflater, R.layout.activity_question, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQuestionBinding>inflateInternal(inflater, R.layout.activity_question, root, attachToRoot, component);
  }

  public static ActivityQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes component first and the layout id last, reversing the public parameter order. It then
    // casts the ViewDataBinding result to this type.
    return (ActivityQuestionBinding)bind(component, view, R.layout.activity_question);
  }
}
