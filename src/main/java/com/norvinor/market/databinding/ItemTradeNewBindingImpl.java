/*
 * Keeps an item_trade_new row in step with its TradeEntity and TradeItemViewModel through three
 * dirty bits: 0x1 for the view model, 0x2 for the entity and 0x4 for a full refresh. Each setter
 * sets its bit and requests a rebind, and executeBindings takes and clears the mask under the lock
 * before refreshing only the matching groups. No observable fields are registered, so the row
 * changes only when a setter or invalidateAll runs, not when data inside the view model or entity
 * changes.
 */
package com.norvinor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.binding.ImageBindingAdapters;

import app.textstyle.BindingAdapters;

import app.binding.BindingCommand;

public class ItemTradeNewBindingImpl extends ItemTradeNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, all six views in slots 0 to 5 are found by mapBindings without an id
        // lookup.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemTradeNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemTradeNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no ObservableField is registered, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.ivIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Sets bit 0x4, which both mask 0x5 and mask 0x6 contain, so the first pass fills the
        // image, all texts and the click command.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Same ids as the list row binding, checked in the opposite order; unknown ids return
        // false and leave state untouched.
        if (7 == variableId) {
            setItemViewModel((com.norvinor.market.bt.ui.viewmodel.TradeItemViewModel) variable);
        }
        else if (13 == variableId) {
            setTradeEntity((com.norvinor.market.bt.entity.TradeEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable com.norvinor.market.bt.ui.viewmodel.TradeItemViewModel ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // Bit 0x1 only hits mask 0x5, so replacing the view model rebinds the root click
            // command and leaves the texts and image alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setTradeEntity(@Nullable com.norvinor.market.bt.entity.TradeEntity TradeEntity) {
        this.mTradeEntity = TradeEntity;
        synchronized(this) {
            // Bit 0x2 only hits mask 0x6, so a new entity reloads the icon and the four texts, and
            // a null entity clears them.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no field is ever registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setter called during the pass sets a new bit and is
            // handled by a later pass.
            mDirtyFlags = 0;
        }
        com.norvinor.market.bt.ui.viewmodel.TradeItemViewModel itemViewModel = mItemViewModel;
        java.lang.String tradeEntityGameName = null;
        java.lang.String tradeEntityIcon = null;
        BindingCommand itemViewModelDetailCommand = null;
        com.norvinor.market.bt.entity.TradeEntity tradeEntity = mTradeEntity;
        java.lang.String tradeEntityMoneyStr = null;
        java.lang.String tradeEntityFinishTimeStr = null;
        java.lang.String tradeEntityTitle = null;

        // With a null view model the command stays null and the root is bound with null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (itemViewModel != null) {
                    // read itemViewModel.detailCommand
                    itemViewModelDetailCommand = itemViewModel.buildDetailCommand();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                if (tradeEntity != null) {
                    // read tradeEntity.icon
                    tradeEntityIcon = tradeEntity.getIcon();
                    // read tradeEntity.gameName
                    tradeEntityGameName = tradeEntity.getGameName();
                    // read tradeEntity.finishTimeStr
                    tradeEntityFinishTimeStr = tradeEntity.getFinishTimeStr();
                    // read tradeEntity.title
                    tradeEntityTitle = tradeEntity.getTitle();
                    // read tradeEntity.moneyStr
                    tradeEntityMoneyStr = tradeEntity.getMoneyStr();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ImageBindingAdapters.loadImage(this.ivIcon, tradeEntityIcon, 10, 0, false, null, false, 0, 0, true, false, false, null, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, tradeEntityTitle);
            // This layout shows finishTimeStr. item_trade_list shows postDateStr for its time text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, tradeEntityFinishTimeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, tradeEntityMoneyStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, tradeEntityGameName);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.bindOnClickCommand(this.mboundView0, itemViewModelDetailCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel
        flag 1 (0x2L): tradeEntity
        flag 2 (0x4L): null
    flag mapping end*/
}
