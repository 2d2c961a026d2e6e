/*
 * Declares the typed binding for the fragment_recycle_record layout. It exposes that layout's
 * RecyclerView and SmartRefreshLayout and holds the RecycleRecordViewModel bound to them. The
 * inflate overloads go to ViewDataBinding.inflateInternal and the bind overloads go to
 * ViewDataBinding.bind, both with the fragment_recycle_record id, and those calls create the
 * concrete subclass. That subclass implements setViewModel and writes mViewModel.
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
import com.norvinor.market.bt.ui.recycleRecord.RecycleRecordViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentRecycleRecordBinding extends ViewDataBinding {

    /**
     * Null until the subclass's setViewModel stores a model, and getViewModel just reads it.
     */
    @Bindable
    protected RecycleRecordViewModel mViewModel;

    @NonNull
    public final RecyclerView normalView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * _localFieldCount comes from the subclass and fixes how many observable fields it can watch.
     * The two views are the ones that subclass pulled from the mapped layout.
     */
    protected FragmentRecycleRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView normalView,
            SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.normalView = normalView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(@Nullable RecycleRecordViewModel viewModel);

    @Nullable
    public RecycleRecordViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Fills in the default binding component and passes the parent and attach flag unchanged.
     */
    @NonNull
    public static FragmentRecycleRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentRecycleRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentRecycleRecordBinding>inflateInternal(inflater, R.layout.fragment_recycle_record, root, attachToRoot, component);
    }

    /**
     * Creates the layout with no parent and does not attach it, so the caller adds the returned
     * root.
     */
    @NonNull
    public static FragmentRecycleRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentRecycleRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentRecycleRecordBinding>inflateInternal(inflater, R.layout.fragment_recycle_record, null, false, component);
    }

    /**
     * The view must come from a fragment_recycle_record layout for the cast in the next overload
     * to hold.
     */
    public static FragmentRecycleRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRecycleRecordBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentRecycleRecordBinding)bind(component, view, R.layout.fragment_recycle_record);
    }
}
