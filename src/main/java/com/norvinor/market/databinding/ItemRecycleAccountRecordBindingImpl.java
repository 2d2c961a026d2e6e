/*
 * Fills one row of the recycle record list from two bound variables. A RecycleRecordEntity
 * supplies the icon, the five text lines and the button's visibility, and a RecycleRecordItem
 * supplies the button's click command. Each setter sets its own dirty bit and requests a rebind.
 * executeBindings then refreshes only the views tied to the bits that are set, while bit 0x4 from
 * invalidateAll forces both groups. The constructor maps eight views by tag and invalidates
 * everything so the first pass runs.
 */
package com.norvinor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvinor.market.bt.entity.RecycleRecordListEntity;
import com.norvinor.market.bt.ui.recycleRecord.RecycleRecordItem;

import app.binding.BindingCommand;
import app.textstyle.BindingAdapters;
import kotlin.Unit;
import ui.binding.ImageBindingAdapters;

/**
 * Binds a recycle record row: the game's icon and title, the account, the time and amount lines,
 * and the redeem button, shown only while the record can be redeemed and wired to the item view
 * model's click command.
 */
public class ItemRecycleAccountRecordBindingImpl extends ItemRecycleAccountRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;

    public ItemRecycleAccountRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The eight slots by tag are: 0 the root, 1 the icon, 2 to 6 the text lines and 7 the
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemRecycleAccountRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.norvinor.core.widget.ProgressBar) bindings[7]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        // button and ivIcon are the superclass fields filled from slots 7 and 1.
        this.button.setTag(null);
        this.ivIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x4 alone is enough, because both the 0x5 and the 0x6 mask include it.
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
        // Ids 4 and 7 match what setEntity and setItemViewModel notify, and any other id returns
        // false. A value of the wrong type throws ClassCastException.
        if (4 == variableId) {
            setEntity((RecycleRecordListEntity.RecycleRecordEntity) variable);
        }
        else if (7 == variableId) {
            setItemViewModel((RecycleRecordItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable RecycleRecordListEntity.RecycleRecordEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // Bit 0x1 falls only in the 0x5 masks, so a new entity rebinds the icon, texts and
            // visibility without touching the click command.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setItemViewModel(@Nullable RecycleRecordItem ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // Bit 0x2 falls only in the 0x6 masks, so a new item view model rebinds just the
            // button's click command.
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
            // Copying and clearing under the lock keeps a bit set by a concurrent setter for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecycleRecordListEntity.RecycleRecordEntity entity = mEntity;
        RecycleRecordItem itemViewModel = mItemViewModel;
        java.lang.String entityGameIcon = null;
        java.lang.String entityGameTitle = null;
        java.lang.String entityAccountName = null;
        java.lang.String entityTimeHint = null;
        java.lang.CharSequence entityTimeStr = null;
        java.lang.CharSequence entityThirdStr = null;
        int buttonVisibility = 0;
        // For example, after only setEntity the flags are 0x1. Since 0x1 & 0x5 is nonzero and 0x1
        // & 0x6 is zero, the entity reads and view updates run and the click binding is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
                if (entity != null) {
                    entityGameIcon = entity.getGameIcon();
                    entityGameTitle = entity.getGameTitle();
                    entityAccountName = entity.getAccountName();
                    entityTimeHint = entity.getTimeHint();
                    entityTimeStr = entity.getTimeStr();
                    entityThirdStr = entity.getThirdStr();
                }
                // A null entity or a false getRedeemBtnVis gives GONE, which hides the button and
                // removes the space it takes.
                buttonVisibility = entity != null && entity.getRedeemBtnVis() ? View.VISIBLE : View.GONE;
        }
        BindingCommand<Unit> itemViewModelItemClickCommand = null;
        if ((dirtyFlags & 0x6L) != 0) {
                // A null item view model leaves the command null, and that null is what gets bound
                // to the button.
                if (itemViewModel != null) {
                    itemViewModelItemClickCommand = itemViewModel.getItemClickCommand();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // When entity is null, a null url reaches loadImage; the literal arguments that follow
            // are the same for every row.
            ImageBindingAdapters.loadImage(this.ivIcon, entityGameIcon, 5, 0, false, null, false, 0, 0, false, false, false, null, false);
            TextViewBindingAdapter.setText(this.mboundView2, entityGameTitle);
            TextViewBindingAdapter.setText(this.mboundView3, entityAccountName);
            TextViewBindingAdapter.setText(this.mboundView4, entityTimeHint);
            TextViewBindingAdapter.setText(this.mboundView5, entityTimeStr);
            TextViewBindingAdapter.setText(this.mboundView6, entityThirdStr);
            this.button.setVisibility(buttonVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A hidden button keeps whatever command was last bound, because visibility and the
            // command are updated under separate masks.
            BindingAdapters.bindOnClickCommand(this.button, itemViewModelItemClickCommand, false);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows the value to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): itemViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
