/*
 * Declares the binding for the item_voucher_center_child layout, holding a GameVoucherViewModel
 * and a Voucher3Entity as bindable variables that a concrete subclass applies to the views. The
 * static inflate and bind methods create or attach the binding. The forms without a component pass
 * DataBindingUtil's default component to the deprecated overloads that take one explicitly.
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
import com.norvinor.market.bt.entity.Voucher3Entity;
import com.norvinor.market.bt.ui.voucher.GameVoucherViewModel;

public abstract class ItemVoucherCenterChildBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected GameVoucherViewModel mItemViewModel;
    @Bindable
    protected Voucher3Entity mEntity;

    /**
     * _localFieldCount is passed straight to ViewDataBinding and sets how many observable listener
     * slots a subclass may register.
     */
    protected ItemVoucherCenterChildBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
    /**
     * Setters are left to the subclass; the getters only return the last stored value, which is
     * null until a setter has run.
     */
    public abstract void setItemViewModel(@Nullable com.norvinor.market.bt.ui.voucher.GameVoucherViewModel ItemViewModel);
    @Nullable
    public com.norvinor.market.bt.ui.voucher.GameVoucherViewModel getItemViewModel() {
        return mItemViewModel;
    }
    public abstract void setEntity(@Nullable com.norvinor.market.bt.entity.Voucher3Entity Entity);
    @Nullable
    public com.norvinor.market.bt.entity.Voucher3Entity getEntity() {
        return mEntity;
    }

    @NonNull
    public static ItemVoucherCenterChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemVoucherCenterChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemVoucherCenterChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // This form inflates with no parent and never attaches, so the caller must add the
        // returned root view itself.
        return ViewDataBinding.<ItemVoucherCenterChildBinding>inflateInternal(inflater, R.layout.item_voucher_center_child, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ItemVoucherCenterChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemVoucherCenterChildBinding>inflateInternal(inflater, R.layout.item_voucher_center_child, root, attachToRoot, bindingComponent);
    }

    public static ItemVoucherCenterChildBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemVoucherCenterChildBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view by the layout id and casts the result to this type.
        return (ItemVoucherCenterChildBinding)bind(bindingComponent, view, R.layout.item_voucher_center_child);
    }
}
