/*
 * Declares the view handles and the view model slot for the trade list layout: a container
 * LinearLayout, a SmartRefreshLayout and a RecyclerView. It also declares static entry points that
 * inflate or bind fragment_aiwu_trade_list. The short overloads pass DataBindingUtil's default
 * component to the deprecated forms, which hand the layout resource to the library to obtain the
 * binding. A subclass supplies the located views and implements setViewModel.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvinor.gamebox.R;
import com.norvinor.market.bt.ui.viewmodel.AiWuTradeListViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentAiwuTradeListBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout normalView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rv;

    /**
     * Set by the subclass's setViewModel and returned unchanged by getViewModel.
     */
    @Bindable
    protected AiWuTradeListViewModel mViewModel;

    /**
     * The subclass passes views it has already located in the inflated hierarchy. The parent
     * receives _localFieldCount, the number of observable fields the subclass can watch.
     */
    protected FragmentAiwuTradeListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout normalView, SmartRefreshLayout refreshLayout, RecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.normalView = normalView;
        this.refreshLayout = refreshLayout;
        this.rv = rv;
    }

    public abstract void setViewModel(@Nullable AiWuTradeListViewModel viewModel);

    @Nullable
    public AiWuTradeListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentAiwuTradeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAiwuTradeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAiwuTradeListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAiwuTradeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAiwuTradeListBinding>inflateInternal(inflater, R.layout.fragment_aiwu_trade_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentAiwuTradeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentAiwuTradeListBinding>inflateInternal(inflater, R.layout.fragment_aiwu_trade_list, null, false, component);
    }

    @Deprecated
    public static FragmentAiwuTradeListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from the trade list layout.
        return (FragmentAiwuTradeListBinding)bind(component, view, R.layout.fragment_aiwu_trade_list);
    }
}
