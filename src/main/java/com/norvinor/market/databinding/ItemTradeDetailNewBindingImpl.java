/*
 * Pushes a TradeEntity and a TradeItemViewModel into the trade detail row views. Each setter
 * stores its value, marks a dirty bit under the object lock and requests a rebind. executeBindings
 * later snapshots and clears the bits, then refreshes only the views tied to the changed inputs.
 * Bit 0x1 is the entity, 0x2 the view model and 0x4 a full refresh, so masks 0x5 and 0x6 mean
 * "that input changed, or everything must be redrawn".
 */
package com.norvinor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.textstyle.BindingAdapters;

import app.binding.BindingCommand;

import ui.binding.ImageBindingAdapters;

import textstyle.TextStyleHelper;

public class ItemTradeDetailNewBindingImpl extends ItemTradeDetailNewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // ll_content has an id but no bound expression, so it is found by id into slot 9. Slots 0
        // through 8 hold the root and the eight bound views.
        sViewsWithIds.put(com.norvinor.gamebox.R.id.ll_content, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemTradeDetailNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a ten-slot array, which the private constructor then casts into the
        // typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemTradeDetailNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        // Clearing the tags after mapping removes the markers mapBindings used to find the views.
        this.ivIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvCategory.setTag(null);
        this.tvName.setTag(null);
        this.tvOriginalPrice.setTag(null);
        this.tvPrice.setTag(null);
        this.tvSize.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Starting with a full refresh makes the first pass populate every view and apply the
        // strike-through.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 already reruns every block and any pending
                // 0x1 or 0x2 bits would add nothing.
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
        // Id 13 routes to the entity and id 7 to the view model. Any other id returns false, so
        // the caller knows nothing was bound.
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
            // Sets 0x1 so the next pass refreshes the text and image views but leaves the click
            // handler and strike-through alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setItemViewModel(@Nullable com.norvinor.market.bt.ui.viewmodel.TradeItemViewModel ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // Sets 0x2 so the next pass rebuilds only the click command on the root view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false; the superclass was given zero local fields to observe.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setter that runs during this
        // pass sets a fresh bit and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tradeEntityCategory = null;
        java.lang.String tradeEntityTimeStr = null;
        java.lang.String tradeEntityMoneyStr = null;
        com.norvinor.market.bt.entity.TradeEntity tradeEntity = mTradeEntity;
        long androidxDatabindingViewDataBindingSafeUnboxTradeEntityFileSize = 0;
        com.norvinor.market.bt.ui.viewmodel.TradeItemViewModel itemViewModel = mItemViewModel;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxTradeEntityFileSizeFormatFileSize = null;
        java.lang.String tradeEntityOriginalPayStr = null;
        java.lang.String tradeEntityIcon = null;
        java.lang.String tradeEntityTitle = null;
        java.lang.String tradeEntityGameName = null;
        BindingCommand itemViewModelDetailCommand = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null entity every string stays null and the size stays 0. The texts are
                // cleared, while tvSize still shows formatFileSize applied to 0.
                if (tradeEntity != null) {
                    // read tradeEntity.category
                    tradeEntityCategory = tradeEntity.getCategory();
                    // read tradeEntity.timeStr
                    tradeEntityTimeStr = tradeEntity.getTimeStr();
                    // read tradeEntity.moneyStr
                    tradeEntityMoneyStr = tradeEntity.getMoneyStr();
                    // read tradeEntity.fileSize
                    androidxDatabindingViewDataBindingSafeUnboxTradeEntityFileSize = tradeEntity.getFileSize();
                    // read tradeEntity.icon
                    tradeEntityIcon = tradeEntity.getIcon();
                    // read tradeEntity.originalPayStr
                    tradeEntityOriginalPayStr = tradeEntity.getOriginalPayStr();
                    // read tradeEntity.gameName
                    tradeEntityGameName = tradeEntity.getGameName();
                    // read tradeEntity.title
                    tradeEntityTitle = tradeEntity.getTitle();
                }


                // read tradeEntity.fileSize.formatFileSize()
                androidxDatabindingViewDataBindingSafeUnboxTradeEntityFileSizeFormatFileSize = com.norvinor.market.bt.util.FormatUtils.formatFileSize(androidxDatabindingViewDataBindingSafeUnboxTradeEntityFileSize);
        }
        // Example: after only setItemViewModel the flags are 0x2. This block runs, but both 0x5
        // blocks are skipped and the row's texts keep their previous values.
        if ((dirtyFlags & 0x6L) != 0) {

                if (itemViewModel != null) {
                    // read itemViewModel.buildDetailCommand()
                    itemViewModelDetailCommand = itemViewModel.buildDetailCommand();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The icon string goes to the shared image loader with fixed options; without an
            // entity, null is passed through.
            ImageBindingAdapters.loadImage(this.ivIcon, tradeEntityIcon, 10, 0, false, null, false, 0, 0, true, false, false, null, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, tradeEntityTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCategory, tradeEntityCategory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, tradeEntityGameName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOriginalPrice, tradeEntityOriginalPayStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, tradeEntityMoneyStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSize, androidxDatabindingViewDataBindingSafeUnboxTradeEntityFileSizeFormatFileSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, tradeEntityTimeStr);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The detail command is attached to the root RelativeLayout; a null view model yields
            // a null command.
            BindingAdapters.bindOnClickCommand(this.mboundView0, itemViewModelDetailCommand, false);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Setters never set 0x4, so the strike-through is applied when the binding is built
            // and again only on later invalidateAll calls.
            TextStyleHelper.setStrikeThrough(this.tvOriginalPrice, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
