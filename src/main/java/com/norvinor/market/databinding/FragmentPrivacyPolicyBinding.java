/*
 * Declares the data-binding class for the privacy-policy layout: a back button, the binding of an
 * included status bar, a web view, and a bindable view model. Every static inflate and bind
 * overload passes the layout id R.layout.fragment_privacy_policy to
 * ViewDataBinding.inflateInternal or to the library's bind. The overloads without a component
 * argument use DataBindingUtil's default component. Storing the view model and scheduling the
 * rebind are left to the subclass's setViewModel.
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
import com.norvinor.market.bt.ui.agreement.PrivacyPolicyViewModel;
import com.tencent.smtt.sdk.WebView;

public abstract class FragmentPrivacyPolicyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  /**
   * Holds a binding for an included layout rather than a view; the implementation builds it with
   * StatusBarBinding.bind from the included layout's root view.
   */
  @NonNull
  public final StatusBarBinding statusBar;

  @NonNull
  public final WebView webView;

  /**
   * Read by getViewModel and written only by the subclass's setViewModel, which also marks it
   * dirty and requests a rebind.
   */
  @Bindable
  protected PrivacyPolicyViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class keeps listeners for; the
   * implementation passes 1.
   */
  protected FragmentPrivacyPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, StatusBarBinding statusBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.statusBar = statusBar;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable PrivacyPolicyViewModel viewModel);

  @Nullable
  public PrivacyPolicyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPrivacyPolicyBinding>inflateInternal(inflater, R.layout.fragment_privacy_policy, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPrivacyPolicyBinding>inflateInternal(inflater, R.layout.fragment_privacy_policy, null, false, component);
  }

  public static FragmentPrivacyPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrivacyPolicyBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view passed in must come from the
    // fragment_privacy_policy layout.
    return (FragmentPrivacyPolicyBinding)bind(component, view, R.layout.fragment_privacy_policy);
  }
}
