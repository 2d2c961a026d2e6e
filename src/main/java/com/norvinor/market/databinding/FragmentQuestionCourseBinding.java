/*
 * Declares the data-binding class for the question-course layout; it exposes no view fields, only
 * a bindable QuestionViewModel. Each static inflate and bind overload hands
 * R.layout.fragment_question_course to ViewDataBinding.inflateInternal or to the library's bind.
 * The overloads without a component argument use DataBindingUtil's default component.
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

public abstract class FragmentQuestionCourseBinding extends ViewDataBinding {
  @Bindable
  protected QuestionViewModel mViewModel;

  /**
   * The implementation passes 0 local fields, so this binding registers no observables of its own.
   */
  protected FragmentQuestionCourseBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the subclass, which stores the model and forwards it to the included title
   * binding on the next rebind.
   */
  public abstract void setViewModel(@Nullable QuestionViewModel viewModel);

  @Nullable
  public QuestionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentQuestionCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQuestionCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuestionCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQuestionCourseBinding>inflateInternal(inflater, R.layout.fragment_question_course, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentQuestionCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQuestionCourseBinding>inflateInternal(inflater, R.layout.fragment_question_course, null, false, component);
  }

  public static FragmentQuestionCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuestionCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from the fragment_question_course layout.
    return (FragmentQuestionCourseBinding)bind(component, view, R.layout.fragment_question_course);
  }
}
