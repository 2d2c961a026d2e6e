/*
 * Declares the view handles and the view model slot for the trade detail layout, plus static entry
 * points that inflate or bind that layout. The short inflate and bind overloads pass
 * DataBindingUtil's default component to the deprecated component-taking forms. Those forms hand
 * R.layout.fragment_aiwu_trade_detail to the library and return the binding for that layout.
 * Subclasses must implement setViewModel, and that is where any rebind for a new view model has to
 * be requested.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvinor.gamebox.R;
import com.norvinor.market.bt.ui.viewmodel.AiWuTradeDetailViewModel;

public abstract class FragmentAiwuTradeDetailBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView icon;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final LinearLayout llMoney;

    @NonNull
    public final RelativeLayout normalView;

    @NonNull
    public final RecyclerView rvScreenshot;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvName;

    /**
     * Written by the subclass's setViewModel and returned unchanged by getViewModel. It is marked
     * bindable so it can be referenced as a bindable property.
     */
    @Bindable
    protected AiWuTradeDetailViewModel mViewModel;

    /**
     * The subclass passes views it has already located in the inflated hierarchy. _localFieldCount
     * is the number of observable fields the subclass can watch.
     */
    protected FragmentAiwuTradeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon, LinearLayout layoutBottom, LinearLayout llMoney, RelativeLayout normalView, RecyclerView rvScreenshot, TextView tvMoney
        , TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.layoutBottom = layoutBottom;
        this.llMoney = llMoney;
        this.normalView = normalView;
        this.rvScreenshot = rvScreenshot;
        this.tvMoney = tvMoney;
        this.tvName = tvName;
    }

    public abstract void setViewModel(@Nullable AiWuTradeDetailViewModel viewModel);

    @Nullable
    public AiWuTradeDetailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentAiwuTradeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAiwuTradeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAiwuTradeDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAiwuTradeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAiwuTradeDetailBinding>inflateInternal(inflater, R.layout.fragment_aiwu_trade_detail, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentAiwuTradeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentAiwuTradeDetailBinding>inflateInternal(inflater, R.layout.fragment_aiwu_trade_detail, null, false, component);
    }

    @Deprecated
    public static FragmentAiwuTradeDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from the trade detail layout.
        return (FragmentAiwuTradeDetailBinding)bind(component, view, R.layout.fragment_aiwu_trade_detail);
    }
}
