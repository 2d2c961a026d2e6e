/*
 * Binds one trade list row: a trade entity fills an icon and seven text views, and an item view
 * model supplies the click command on the row's root layout. Each setter sets a dirty bit and
 * requests a rebind. executeBindings later takes and clears those bits under the object lock and
 * refreshes only the views that depend on what changed. Bit 0x1 marks the entity, 0x2 the view
 * model and 0x4 a full rebind. The constructor requests a full rebind, so every view, including
 * the fixed strike-through on the original price, is set once.
 */
package com.norvinor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvinor.gamebox.R;

import app.textstyle.BindingAdapters;

import app.binding.BindingCommand;

import ui.binding.ImageBindingAdapters;

import textstyle.TextStyleHelper;

public class ItemHomeTradeNewBindingImpl extends ItemHomeTradeNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ll_content has no binding expression. Mapping its id to slot 9 lets mapBindings put it
        // in the array that the constructor reads by index.
        sViewsWithIds.put(R.id.ll_content, 9);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ItemHomeTradeNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots hold the root at 0, the bound views at 1 to 8 and ll_content at 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemHomeTradeNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        this.ivIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCategory.setTag(null);
        this.tvContent.setTag(null);
        this.tvName.setTag(null);
        this.tvOriginalPrice.setTag(null);
        this.tvPrice.setTag(null);
        this.tvSize.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Schedules the first full bind. Field initializers have already run by now, so this
        // replaces the all-ones starting value of mDirtyFlags with 0x4.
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
            // True from any setter or invalidateAll until the next executeBindings zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones the setters pass to notifyPropertyChanged. Any other id returns
        // false, telling the caller this layout has no such variable.
        if (13 == variableId) {
            setTradeEntity((com.norvinor.market.bt.entity.TradeEntity) variable);
        }
        else if (7 == variableId) {
            setItemViewModel((com.norvinor.market.bt.ui.viewmodel.TradeItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTradeEntity(@Nullable com.norvinor.market.bt.entity.TradeEntity TradeEntity) {
        this.mTradeEntity = TradeEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setItemViewModel(@Nullable com.norvinor.market.bt.ui.viewmodel.TradeItemViewModel ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observable fields are tracked and only
        // the setters and invalidateAll cause rebinds.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setter that runs during binding sets
            // a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvinor.market.bt.entity.TradeEntity tradeEntity = mTradeEntity;
        java.lang.String tradeEntityCategory = null;
        java.lang.String tradeEntityTimeStr = null;
        java.lang.String tradeEntityMoneyStr = null;
        java.lang.String tradeEntityGameName = null;
        java.lang.String tradeEntityIcon = null;
        com.norvinor.market.bt.ui.viewmodel.TradeItemViewModel itemViewModel = mItemViewModel;
        java.lang.String tradeEntityOriginalPayStr = null;
        long tradeEntityFileSize = 0;
        java.lang.String tradeEntityTitle = null;
        java.lang.String tradeEntityFileSizeFormatFileSize = null;
        BindingCommand itemViewModelDetailCommandOnBindingCommand = null;

        // 0x5 means the entity bit or the full-rebind bit. Example: after setTradeEntity alone the
        // flags are 0x1. Then 0x1 & 0x5 = 0x1 runs this block and the text block below, 0x1 & 0x6
        // = 0 skips the click block, and the 0x4 check skips the strike-through.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null entity every string stays null and the file size stays 0, yet
                // formatFileSize still runs, so tvSize gets the formatted value of 0.
                if (tradeEntity != null) {
                    // read tradeEntity.category
                    tradeEntityCategory = tradeEntity.getCategory();
                    // read tradeEntity.timeStr
                    tradeEntityTimeStr = tradeEntity.getTimeStr();
                    // read tradeEntity.moneyStr
                    tradeEntityMoneyStr = tradeEntity.getMoneyStr();
                    // read tradeEntity.fileSize
                    tradeEntityFileSize = tradeEntity.getFileSize();
                    // read tradeEntity.icon
                    tradeEntityIcon = tradeEntity.getIcon();
                    // read tradeEntity.originalPayStr
                    tradeEntityOriginalPayStr = tradeEntity.getOriginalPayStr();
                    // read tradeEntity.gameName
                    tradeEntityGameName = tradeEntity.getGameName();
                    // read tradeEntity.title
                    tradeEntityTitle = tradeEntity.getTitle();
                }
            // read FormatUtils.formatFileSize(tradeEntity.fileSize)
            tradeEntityFileSizeFormatFileSize = com.norvinor.market.bt.util.FormatUtils.formatFileSize(tradeEntityFileSize);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // buildDetailCommand is called on every rebind with bit 0x2 or 0x4. A null view
                // model leaves the command null.
                if (itemViewModel != null) {
                    // read itemViewModel.detailCommand
                    itemViewModelDetailCommandOnBindingCommand = itemViewModel.buildDetailCommand();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ImageBindingAdapters.loadImage(this.ivIcon, tradeEntityIcon, 10, 0, false, null, false, 0, 0, true, false, false, null, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCategory, tradeEntityCategory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, tradeEntityTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, tradeEntityGameName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOriginalPrice, tradeEntityOriginalPayStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, tradeEntityMoneyStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSize, tradeEntityFileSizeFormatFileSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, tradeEntityTimeStr);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.bindOnClickCommand(this.mboundView0, itemViewModelDetailCommandOnBindingCommand, false);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The strike-through depends on no variable, so it is applied only on a full rebind
            // and is not redone when the entity changes.
            TextStyleHelper.setStrikeThrough(this.tvOriginalPrice, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tradeEntity
        flag 1 (0x2L): itemViewModel
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
