/*
 * Writes a trade entity and an item view model into the trade list item views, tracking what
 * changed in a three-bit dirty mask so each pass rebinds only the affected views. The setters and
 * invalidateAll set bits and schedule a rebind. executeBindings later reads and clears the mask
 * under the same lock, reads the entity fields, formats the file size and binds the texts, the
 * icon and the root click command. The strike-through on the original price is reapplied only on a
 * full refresh. The constructor maps the views, clears their binding tags and starts with a full
 * invalidation.
 */
package com.norvinor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvinor.gamebox.R;

import app.textstyle.BindingAdapters;
import app.binding.BindingCommand;
import ui.binding.ImageBindingAdapters;
import textstyle.TextStyleHelper;

public class ItemAiwuTradeBindingImpl extends ItemAiwuTradeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only ll_content is located by id, at slot 9 of the ten-slot bindings array; slots 0 to 8
        // are filled from the binding tags on the root and the views bound by expressions.
        sViewsWithIds.put(R.id.ll_content, 9);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ItemAiwuTradeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemAiwuTradeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which matches
        // onFieldChange always returning false.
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
        // Clearing the tags after mapping removes the binding markers, so the tags hold nothing
        // left over from the layout.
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
        // setRootTag links this binding to the root view; invalidateAll then replaces the all-ones
        // initial mask and schedules the first binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation sets only bit 0x4, yet 0x4 passes both the 0x5 and 0x6
                // checks in executeBindings, so both variable groups rebind from their current
                // values and the strike-through is reapplied.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 13 and 7 match the ids these setters pass to notifyPropertyChanged; any other id
        // returns false and changes nothing, and a value of the wrong type throws
        // ClassCastException.
        if (13 == variableId) {
            setTradeEntity((com.norvinor.market.bt.entity.AiWuTradeEntity) variable);
        }
        else if (7 == variableId) {
            setItemViewModel((com.norvinor.market.bt.ui.viewmodel.AiWuTradeItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTradeEntity(@Nullable com.norvinor.market.bt.entity.AiWuTradeEntity TradeEntity) {
        this.mTradeEntity = TradeEntity;
        synchronized(this) {
            // Marks only the entity group: a mask of 0x1 passes the 0x5 check but not 0x6, so the
            // click command is not rebuilt.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setItemViewModel(@Nullable com.norvinor.market.bt.ui.viewmodel.AiWuTradeItemViewModel ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // A mask of 0x2 passes only the 0x6 check, so an item view model change re-registers
            // the click command and leaves the entity texts untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask under the lock lets a setter that runs during binding
            // set fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tradeEntityCategory = null;
        java.lang.String tradeEntityTimeStr = null;
        java.lang.String tradeEntityMoneyStr = null;
        com.norvinor.market.bt.entity.AiWuTradeEntity tradeEntity = mTradeEntity;
        java.lang.String tradeEntityFileSizeFormatUtilsKtFormatFileSizetradeEntityFileSize = null;
        com.norvinor.market.bt.ui.viewmodel.AiWuTradeItemViewModel itemViewModel = mItemViewModel;
        java.lang.String tradeEntityIcon = null;
        java.lang.String tradeEntityOriginalPayStr = null;
        java.lang.String tradeEntityGameName = null;
        long tradeEntityFileSize = 0;
        java.lang.String tradeEntityTitle = null;
        BindingCommand itemViewModelUc = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // With a null entity every string stays null and the size stays 0, so all entity texts
            // are cleared, yet formatFileSize is still called with 0.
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
            tradeEntityFileSizeFormatUtilsKtFormatFileSizetradeEntityFileSize = com.norvinor.market.bt.util.FormatUtils.formatFileSize(tradeEntityFileSize);
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // A null view model leaves the command null, and that null is still passed to the
                // root's click binding below.
                if (itemViewModel != null) {
                    // read itemViewModel.buildDetailCommand()
                    itemViewModelUc = itemViewModel.buildDetailCommand();
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {

            ImageBindingAdapters.loadImage(this.ivIcon, tradeEntityIcon, 10, 0, false, null, false, 0, 0, true, false, false, null, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCategory, tradeEntityCategory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, tradeEntityTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, tradeEntityGameName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOriginalPrice, tradeEntityOriginalPayStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, tradeEntityMoneyStr);
            // Shows the size string formatted above rather than the raw byte count held by the
            // entity.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSize, tradeEntityFileSizeFormatUtilsKtFormatFileSizetradeEntityFileSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, tradeEntityTimeStr);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.bindOnClickCommand(this.mboundView0, itemViewModelUc, false);
        }
        // Bit 0x4 is set only by invalidateAll, including the call from the constructor, so the
        // strike-through is applied on full refreshes and not on every entity change.
        if ((dirtyFlags & 0x4L) != 0) {

            TextStyleHelper.setStrikeThrough(this.tvOriginalPrice, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tradeEntity
        flag 1 (0x2L): itemViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
