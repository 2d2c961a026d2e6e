/*
 * Declares the binding type for the recycle account record row. It exposes the button and icon
 * views. It keeps a bindable RecycleRecordEntity nested in RecycleRecordListEntity and a
 * RecycleRecordItem as the item view model. Static methods inflate item_recycle_account_record or
 * bind a view that is already inflated. Setting either variable goes through the abstract setters,
 * which a concrete subclass implements, while the getters return the stored fields.
 */
package com.norvinor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvinor.core.widget.ProgressBar;
import com.norvinor.gamebox.R;
import com.norvinor.market.bt.entity.RecycleRecordListEntity;
import com.norvinor.market.bt.ui.recycleRecord.RecycleRecordItem;

public abstract class ItemRecycleAccountRecordBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar button;
    @NonNull
    public final ImageView ivIcon;

    protected ItemRecycleAccountRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ProgressBar button, ImageView ivIcon) {
        // The views are stored as given, and _localFieldCount is passed on to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.ivIcon = ivIcon;
    }

    public abstract void setEntity(
        @Nullable RecycleRecordListEntity.RecycleRecordEntity entity);

    @Nullable
    public RecycleRecordListEntity.RecycleRecordEntity getEntity() {
        return mEntity;
    }

    public abstract void setItemViewModel(
        @Nullable RecycleRecordItem itemViewModel);

    @Nullable
    public RecycleRecordItem getItemViewModel() {
        return mItemViewModel;
    }

    @Bindable
    protected RecycleRecordListEntity.RecycleRecordEntity mEntity;
    @Bindable
    protected RecycleRecordItem mItemViewModel;

    @NonNull
    public static ItemRecycleAccountRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument and three-argument forms delegate with DataBindingUtil's default
        // component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRecycleAccountRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemRecycleAccountRecordBinding>inflateInternal(inflater, R.layout.item_recycle_account_record, null, false, bindingComponent);
    }

    @NonNull
    public static ItemRecycleAccountRecordBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRecycleAccountRecordBinding inflate(

        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // With attachToRoot false, root supplies only the layout parameters and the view is not
        // added to it.
        return ViewDataBinding.<ItemRecycleAccountRecordBinding>inflateInternal(inflater, R.layout.item_recycle_account_record, root, attachToRoot, bindingComponent);
    }

    public static ItemRecycleAccountRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRecycleAccountRecordBinding bind(@NonNull View view, @Nullable Object bindingComponent
    ) {
        // The result is cast, so the view must come from item_recycle_account_record.
        return (ItemRecycleAccountRecordBinding)bind(bindingComponent, view, R.layout.item_recycle_account_record);
    }
}
