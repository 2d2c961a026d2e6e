/*
 * Declares the views and view-model slot for the data binding of the support-game list screen and
 * leaves setViewModel abstract for a subclass. The public fields hold the side panel, its
 * RecyclerView, the index SideBar and the dialog TextView, and the subclass constructor fills them
 * in after mapping the inflated tree. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and every bind overload ends in its static bind, both with the
 * same layout resource. The overloads without a component argument use DataBindingUtil's default
 * component.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvinor.gamebox.R;
import com.norvinor.market.bt.ui.voucher.MonthlyCardSupportGameViewModel;
import com.norvinor.market.util.ui.widget.SideBar;

public abstract class ActivityMonthlyCardSupportGameBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutSide;

  @NonNull
  public final RecyclerView rvSide;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final TextView tvDialog;

  /**
   * Assigned only through setViewModel and returned by getViewModel. It is null until a model is
   * set.
   */
  @Bindable
  protected MonthlyCardSupportGameViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. The view arguments
   * arrive already resolved from the inflated tree.
   */
  protected ActivityMonthlyCardSupportGameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout layoutSide, RecyclerView rvSide, SideBar sideBar,
      TextView tvDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSide = layoutSide;
    this.rvSide = rvSide;
    this.sideBar = sideBar;
    this.tvDialog = tvDialog;
  }

  public abstract void setViewModel(@Nullable MonthlyCardSupportGameViewModel viewModel);

  @Nullable
  public MonthlyCardSupportGameViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMonthlyCardSupportGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null root, no attachment and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMonthlyCardSupportGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMonthlyCardSupportGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding registered for it, typed as
    // this class.
    return ViewDataBinding.<ActivityMonthlyCardSupportGameBinding>inflateInternal(inflater, R.layout.activity_monthly_card_support_game, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMonthlyCardSupportGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMonthlyCardSupportGameBinding>inflateInternal(inflater, R.layout.activity_monthly_card_support_game, null, false, component);
  }

  public static ActivityMonthlyCardSupportGameBinding bind(@NonNull View view) {
    // Binds an existing view using the default component. The view should be the root of this
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMonthlyCardSupportGameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static bind picks the binding class for this layout id, and the cast narrows the result
    // to this type.
    return (ActivityMonthlyCardSupportGameBinding)bind(component, view, R.layout.activity_monthly_card_support_game);
  }
}
