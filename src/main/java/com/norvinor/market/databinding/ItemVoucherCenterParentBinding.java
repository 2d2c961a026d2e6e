/*
 * Declares the binding type for the voucher center's parent item, holding its five views and two
 * bindable variables: a VoucherListEntity and a VoucherCenterParentItemViewModel. Subclasses
 * supply the setters. The static methods inflate item_voucher_center_parent, or attach to an
 * existing view, through ViewDataBinding, using the default component when none is given.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.bt.entity.VoucherListEntity;
import com.norvinor.market.bt.ui.voucher.VoucherCenterParentItemViewModel;
import com.norvinor.market.ui.widget.RvPagerView;

public abstract class ItemVoucherCenterParentBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar downloadButton;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final RelativeLayout rlGame;

    @NonNull
    public final RvPagerView rvGeneral;

    @NonNull
    public final RvPagerView rvNormal;

    @Bindable
    protected VoucherListEntity mEntity;

    @Bindable
    protected VoucherCenterParentItemViewModel mItemViewModel;

    /**
     * The subclass passes in the views it found in the layout along with the count of observable
     * fields it tracks. The base constructor receives only that count and the root.
     */
    protected ItemVoucherCenterParentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ProgressBar downloadButton, ImageView ivIcon, RelativeLayout rlGame, RvPagerView rvGeneral,
        RvPagerView rvNormal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.downloadButton = downloadButton;
        this.ivIcon = ivIcon;
        this.rlGame = rlGame;
        this.rvGeneral = rvGeneral;
        this.rvNormal = rvNormal;
    }

    public abstract void setEntity(@Nullable VoucherListEntity entity);

    @Nullable
    public VoucherListEntity getEntity() {
        return mEntity;
    }

    public abstract void setItemViewModel(@Nullable VoucherCenterParentItemViewModel itemViewModel);

    @Nullable
    public VoucherCenterParentItemViewModel getItemViewModel() {
        return mItemViewModel;
    }

    /**
     * Uses the default component from DataBindingUtil. attachToRoot follows the usual
     * LayoutInflater meaning for the given parent.
     */
    @NonNull
    public static ItemVoucherCenterParentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemVoucherCenterParentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemVoucherCenterParentBinding>inflateInternal(inflater, R.layout.item_voucher_center_parent, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller adds the root view itself.
     */
    @NonNull
    public static ItemVoucherCenterParentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemVoucherCenterParentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemVoucherCenterParentBinding>inflateInternal(inflater, R.layout.item_voucher_center_parent, null, false, component);
    }

    /**
     * Attaches to a view that already holds this layout rather than inflating a new one.
     */
    public static ItemVoucherCenterParentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemVoucherCenterParentBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the view was inflated from item_voucher_center_parent, the layout id
        // passed to ViewDataBinding.bind.
        return (ItemVoucherCenterParentBinding)ViewDataBinding.bind(component, view, R.layout.item_voucher_center_parent);
    }
}
