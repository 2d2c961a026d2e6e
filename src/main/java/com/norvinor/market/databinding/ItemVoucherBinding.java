/*
 * Defines the data-binding class for item_voucher. It holds two view fields and two bindable
 * variables, a VoucherEntity and a VoucherItemViewModel, whose setters are abstract and must be
 * supplied by a concrete subclass. Every inflate and bind overload resolves to ViewDataBinding's
 * static helpers with the item_voucher layout ID. When the caller gives no component,
 * DataBindingUtil's default component is used.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvinor.gamebox.R;
import com.norvinor.market.bt.entity.VoucherEntity;
import com.norvinor.market.bt.ui.voucher.VoucherItemViewModel;

public abstract class ItemVoucherBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rlIcon;

    @NonNull
    public final TextView tvStatus;

    /**
     * Protected so that a subclass's setEntity can assign it; getEntity returns whatever is
     * stored, which may be null.
     */
    @Bindable
    protected VoucherEntity mEntity;

    /**
     * Set only through the abstract setItemViewModel and returned as-is by getItemViewModel, which
     * may return null.
     */
    @Bindable
    protected VoucherItemViewModel mItemViewModel;

    protected ItemVoucherBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout rlIcon, TextView tvStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlIcon = rlIcon;
        this.tvStatus = tvStatus;
    }

    public abstract void setEntity(@Nullable VoucherEntity entity);

    @Nullable
    public VoucherEntity getEntity() {
        return mEntity;
    }

    public abstract void setItemViewModel(@Nullable VoucherItemViewModel itemViewModel);

    @Nullable
    public VoucherItemViewModel getItemViewModel() {
        return mItemViewModel;
    }

    @NonNull
    public static ItemVoucherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVoucherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemVoucherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout ID is fixed here, so every inflate overload yields a binding for
        // item_voucher, attached to root only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_voucher, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemVoucherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_voucher, null, false, component);
    }

    public static ItemVoucherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemVoucherBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind returns the base type, so the cast depends on the view having been
        // inflated from item_voucher.
        return (ItemVoucherBinding)bind(component, view, R.layout.item_voucher);
    }
}
