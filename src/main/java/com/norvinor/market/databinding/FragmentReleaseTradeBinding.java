/*
 * Declares the typed binding for the fragment_release_trade layout. It exposes that layout's
 * tvAccountName TextView and holds the ReleaseTradeViewModel bound to it. Every inflate and bind
 * overload resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout
 * id, and those calls create the concrete subclass. That subclass implements setViewModel and
 * writes mViewModel.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvinor.gamebox.R;
import com.norvinor.market.bt.ui.releaseTrade.ReleaseTradeViewModel;

public abstract class FragmentReleaseTradeBinding extends ViewDataBinding {

    /**
     * Null until setViewModel runs, and getViewModel only reads it.
     */
    @Bindable
    protected ReleaseTradeViewModel mViewModel;

    @NonNull
    public final TextView tvAccountName;

    /**
     * _localFieldCount comes from the subclass and sets how many observable fields it can watch.
     */
    protected FragmentReleaseTradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvAccountName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAccountName = tvAccountName;
    }

    public abstract void setViewModel(@Nullable ReleaseTradeViewModel viewModel);

    @Nullable
    public ReleaseTradeViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Supplies the default binding component and passes the parent and attach flag as given.
     */
    @NonNull
    public static FragmentReleaseTradeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentReleaseTradeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentReleaseTradeBinding>inflateInternal(inflater, R.layout.fragment_release_trade, root, attachToRoot, component);
    }

    /**
     * The parentless form never attaches the view, so the caller must add the returned root.
     */
    @NonNull
    public static FragmentReleaseTradeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentReleaseTradeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentReleaseTradeBinding>inflateInternal(inflater, R.layout.fragment_release_trade, null, false, component);
    }

    public static FragmentReleaseTradeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast is valid only for a view inflated from fragment_release_trade.
     */
    @Deprecated
    public static FragmentReleaseTradeBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentReleaseTradeBinding)bind(component, view, R.layout.fragment_release_trade);
    }
}
