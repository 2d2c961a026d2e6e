/*
 * Declares the typed binding for the fragment_recycle_account layout. It exposes that layout's
 * RecyclerView and SmartRefreshLayout and holds the RecycleAccountViewModel that drives them.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with that layout id, and those calls create the concrete subclass. setViewModel is left to that
 * subclass, which stores the model in mViewModel and schedules a rebind.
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
import androidx.recyclerview.widget.RecyclerView;

import com.norvinor.gamebox.R;
import com.norvinor.market.bt.ui.recycleAccount.RecycleAccountViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentRecycleAccountBinding extends ViewDataBinding {

    /**
     * Written only by the subclass's setViewModel. getViewModel returns whatever was stored last,
     * or null before any call.
     */
    @Bindable
    protected RecycleAccountViewModel mViewModel;

    @NonNull
    public final RecyclerView normalView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The subclass passes the views it pulled out of the layout, plus the number of observable
     * fields it watches. The base class uses that number to size its listener slots.
     */
    protected FragmentRecycleAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView normalView,
            SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.normalView = normalView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(@Nullable RecycleAccountViewModel viewModel);

    @Nullable
    public RecycleAccountViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component and passes the parent and attach flag through unchanged.
     */
    @NonNull
    public static FragmentRecycleAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentRecycleAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentRecycleAccountBinding>inflateInternal(inflater, R.layout.fragment_recycle_account, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * itself.
     */
    @NonNull
    public static FragmentRecycleAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentRecycleAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentRecycleAccountBinding>inflateInternal(inflater, R.layout.fragment_recycle_account, null, false, component);
    }

    /**
     * The cast in the overload below holds only when the view is the root of an inflated
     * fragment_recycle_account layout.
     */
    public static FragmentRecycleAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRecycleAccountBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentRecycleAccountBinding)bind(component, view, R.layout.fragment_recycle_account);
    }
}
