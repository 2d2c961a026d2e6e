/*
 * Declares the binding type for the recycle account row layout. It exposes the right-hand layout
 * and the account name view, and keeps the bindable entity and item view model that a concrete
 * subclass sets. It also offers static ways to inflate the layout or bind a view that is already
 * inflated. The setters are abstract so the subclass can mark its own dirty state and schedule a
 * rebind, while the getters only return the stored fields.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvinor.gamebox.R;
import com.norvinor.market.bt.entity.RecycleAccountEntity;
import com.norvinor.market.bt.ui.recycleAccount.RecycleAccountItemViewModel;

public abstract class ItemRecycleAccountBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout layoutRight;
    @NonNull
    public final TextView tvAccountName;

    protected ItemRecycleAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout layoutRight, TextView tvAccountName) {
        // _localFieldCount is passed to ViewDataBinding and sizes the set of observable fields
        // that the subclass can watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRight = layoutRight;
        this.tvAccountName = tvAccountName;
    }

    public abstract void setEntity(@Nullable RecycleAccountEntity entity);

    @Nullable
    public RecycleAccountEntity getEntity() {
        return mEntity;
    }

    public abstract void setItemViewModel(@Nullable RecycleAccountItemViewModel itemViewModel);

    @Nullable
    public RecycleAccountItemViewModel getItemViewModel() {
        return mItemViewModel;
    }

    @Bindable
    protected RecycleAccountEntity mEntity;
    @Bindable
    protected RecycleAccountItemViewModel mItemViewModel;

    @NonNull
    public static ItemRecycleAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Each factory without a component argument falls back to DataBindingUtil's default
        // component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRecycleAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates item_recycle_account with no parent and without attaching it.
        return ViewDataBinding.<ItemRecycleAccountBinding>inflateInternal(inflater, R.layout.item_recycle_account, null, false, bindingComponent);
    }

    @NonNull
    public static ItemRecycleAccountBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRecycleAccountBinding inflate(

        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemRecycleAccountBinding>inflateInternal(inflater, R.layout.item_recycle_account, root, attachToRoot, bindingComponent);
    }

    public static ItemRecycleAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRecycleAccountBinding bind(@NonNull View view, @Nullable Object bindingComponent
    ) {
        // bind is given item_recycle_account to find the binding, and the cast assumes the view
        // was inflated from that layout.
        return (ItemRecycleAccountBinding)bind(bindingComponent, view, R.layout.item_recycle_account);
    }
}
