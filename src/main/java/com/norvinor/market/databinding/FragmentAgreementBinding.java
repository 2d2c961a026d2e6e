/*
 * Declares the data-binding holder for the agreement screen layout: its directly referenced views,
 * a nested binding for the included status bar, and a bindable AgreementViewModel slot. Every
 * inflate and bind overload resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this layout's id, and the data-binding mapper supplies the concrete subclass that reads the
 * view model. Shorter overloads fill in DataBindingUtil's default component.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvinor.gamebox.R;
import com.norvinor.market.bt.ui.agreement.AgreementViewModel;
import com.norvinor.market.ui.widget.customView.SmoothCheckBox;

@SuppressWarnings("unchecked")
public abstract class FragmentAgreementBinding extends ViewDataBinding {

    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final SmoothCheckBox checkbox;
    @NonNull
    public final NestedScrollView content;
    @NonNull
    public final LinearLayout layoutBottom;
    /**
     * Holder for the included status bar layout, bound from that include's root view.
     */
    @NonNull
    public final StatusBarBinding statusBar;
  /**
   * Set only through setViewModel in the concrete subclass, which also marks the bindings dirty.
   * getViewModel just reads it back and returns null until one is set.
   */
  @Bindable
  protected AgreementViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers, so it must match
   * the ids used by its updateRegistration calls.
   */
  protected FragmentAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, SmoothCheckBox checkbox, NestedScrollView content,
      LinearLayout layoutBottom, StatusBarBinding statusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.checkbox = checkbox;
    this.content = content;
    this.layoutBottom = layoutBottom;
    this.statusBar = statusBar;
  }

  /**
   * Implementations store the model and schedule a rebind. Passing null clears the bound values on
   * the next pass.
   */
  public abstract void setViewModel(@Nullable AgreementViewModel viewModel);

  @Nullable
  public AgreementViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding created for its root. With
    // attachToRoot true, root is the parent that receives the view.
    return ViewDataBinding.<FragmentAgreementBinding>inflateInternal(inflater, R.layout.fragment_agreement, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAgreementBinding>inflateInternal(inflater, R.layout.fragment_agreement, null, false, component);
  }

  @Deprecated
  public static FragmentAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of this same layout, because the mapper picks
    // the binding class by the layout id passed here.
    return (FragmentAgreementBinding)bind(component, view, R.layout.fragment_agreement);
  }
}
