/*
 * Binds one trade record row to a trade entity and a trade item view model. Entity data (icon,
 * title, money, buy time, game name) is read directly on each pass. Five ObservableField values
 * from the view model (reject visibility, countdown text, status text, action state and
 * explanation text) each hold an observer slot, so a change to one of them sets only its own dirty
 * bit through onFieldChange. executeBindings snapshots the bits, recomputes the groups they touch
 * and then writes the affected views. Bits 0x1 to 0x10 mark the five fields, 0x20 the entity, 0x40
 * the view model and 0x80 a full refresh.
 */
package com.norvinor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvinor.market.bt.entity.TradeEntity;
import com.norvinor.market.bt.ui.viewmodel.TradeItemViewModel;

import app.textstyle.BindingAdapters;
import app.binding.BindingCommand;
import ui.binding.ImageBindingAdapters;

public class ItemTradeRecordBindingImpl extends ItemTradeRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // A null id map means all fourteen binding slots are filled from tagged views in the
        // layout.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public ItemTradeRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemTradeRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields match observer slots 0 to 4, which are used by updateRegistration and
        // dispatched in onFieldChange. Slots 3 and 4 of the bindings array become ivIcon and
        // tvName.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.ivIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 appears in every mask in executeBindings, so this single bit makes
                // every group recompute and every view be written.
                mDirtyFlags = 0x80L;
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
        // Ids 13 and 7 match the ids the setters notify. Other ids leave the binding unchanged and
        // return false.
        if (13 == variableId) {
            setTradeEntity((TradeEntity) variable);
        }
        else if (7 == variableId) {
            setItemViewModel((TradeItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTradeEntity(@Nullable TradeEntity TradeEntity) {
        this.mTradeEntity = TradeEntity;
        synchronized(this) {
            // Bit 0x20 is tested only by mask 0xa0, so a new entity refreshes just the icon,
            // title, money, buy time and game name.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setItemViewModel(@Nullable TradeItemViewModel ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // Bit 0x40 is in every view-model mask. A new view model therefore re-reads all five
            // observable fields and moves each observer slot onto the new model's field.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. Returning true tells the
        // superclass that a rebind is needed, and slots outside 0 to 4 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelIsNeedShowReject((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeItemViewModelPayTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemViewModelTradeStatue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeItemViewModelIsNeedToPay((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeItemViewModelRejectReason((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelIsNeedShowReject(androidx.databinding.ObservableField<java.lang.Integer> ItemViewModelIsNeedShowReject, int fieldId) {
        // ObservableField reports a value change with field id 0, so only that id sets bit 0x1.
        // Bit 0x1 is tested only by mask 0xc1, which controls mboundView12's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelPayTime(androidx.databinding.ObservableField<java.lang.String> ItemViewModelPayTime, int fieldId) {
        // Slot 1 maps to bit 0x2, which only mask 0xc2 tests, so each countdown update rewrites
        // only mboundView9's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelTradeStatue(androidx.databinding.ObservableField<java.lang.String> ItemViewModelTradeStatue, int fieldId) {
        // Slot 2 maps to bit 0x4, which only mask 0xc4 tests, so a status change rewrites
        // mboundView2's text but not its visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelIsNeedToPay(androidx.databinding.ObservableField<java.lang.Integer> ItemViewModelIsNeedToPay, int fieldId) {
        // Slot 3 maps to bit 0x8, which only mask 0xc8 tests, so it changes nothing except
        // mboundView8's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelRejectReason(androidx.databinding.ObservableField<java.lang.String> ItemViewModelRejectReason, int fieldId) {
        // Slot 4 maps to bit 0x10, which only mask 0xd0 tests, so an explanation change rewrites
        // only mboundView13's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so any field change or setter that
        // runs during this pass sets bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TradeEntity tradeEntity = mTradeEntity;
        TradeItemViewModel itemViewModel = mItemViewModel;
        int itemViewModelIsTypeUnsetViewVISIBLEViewGONE = 0;
        java.lang.String tradeEntityMoneyStr = null;
        java.lang.String tradeEntityBuyTimeStr = null;
        java.lang.String tradeEntityGameName = null;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelTradeStatue = null;
        BindingCommand<Object> itemViewModelDetailCommand = null;
        java.lang.String itemViewModelRejectReasonText = null;
        java.lang.String tradeEntityIcon = null;
        BindingCommand<Object> itemViewModelCancelCommand = null;
        BindingCommand<Object> itemViewModelBuildClickCommand = null;
        androidx.databinding.ObservableField<java.lang.Integer> itemViewModelIsNeedShowReject = null;
        java.lang.Integer itemViewModelIsNeedShowRejectGet = null;
        java.lang.String tradeEntityTitle = null;
        boolean itemViewModelIsTypeUnset = false;
        androidx.databinding.ObservableField<java.lang.Integer> itemViewModelIsNeedToPay = null;
        java.lang.Integer itemViewModelIsNeedToPayGet = null;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelRejectReason = null;
        boolean itemViewModelIsNeedShowRejectInt1 = false;
        int itemViewModelActionIconRes = 0;
        int itemViewModelIsNeedShowRejectInt1ViewVISIBLEViewGONE = 0;
        java.lang.String itemViewModelStatusText = null;
        boolean itemViewModelIsNeedToPayInt1 = false;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelPayTime = null;
        int itemViewModelIsNeedToPayInt1ViewVISIBLEViewGONE = 0;
        java.lang.String itemViewModelPayTimeText = null;

        // Mask 0xa0 means the entity bit or the full-refresh bit is set. A null entity leaves all
        // five values null, and they are written to the views as null.
        if ((dirtyFlags & 0xa0L) != 0) {
                if (tradeEntity != null) {
                    // read tradeEntity.moneyStr
                    tradeEntityMoneyStr = tradeEntity.getMoneyStr();
                    // read tradeEntity.buyTimeStr
                    tradeEntityBuyTimeStr = tradeEntity.getBuyTimeStr();
                    // read tradeEntity.gameName
                    tradeEntityGameName = tradeEntity.getGameName();
                    // read tradeEntity.icon
                    tradeEntityIcon = tradeEntity.getIcon();
                    // read tradeEntity.title
                    tradeEntityTitle = tradeEntity.getTitle();
                }
        }
        // Mask 0xdf covers every bit except the entity bit 0x20, so any view-model or field change
        // enters this block, and the nested masks then choose which groups to recompute.
        if ((dirtyFlags & 0xdfL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {
                    if (itemViewModel != null) {
                        // read itemViewModel.isNeedShowReject
                        itemViewModelIsNeedShowReject = itemViewModel.getRejectVisible();
                    }
                    // The field is registered on every pass so that slot 0 always follows the
                    // current view model's field. When the view model is null, the null field
                    // drops whatever listener the slot held before.
                    updateRegistration(0, itemViewModelIsNeedShowReject);


                    if (itemViewModelIsNeedShowReject != null) {
                        // read itemViewModel.isNeedShowReject.get()
                        itemViewModelIsNeedShowRejectGet = itemViewModelIsNeedShowReject.get();
                    }
                // read (itemViewModel.isNeedShowReject.get()) == (1)
                itemViewModelIsNeedShowRejectInt1 = ViewDataBinding.safeUnbox(itemViewModelIsNeedShowRejectGet) == 1;
                if((dirtyFlags & 0xc1L) != 0) {
                    if(itemViewModelIsNeedShowRejectInt1) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read View.VISIBLE : View.GONE
                    itemViewModelIsNeedShowRejectInt1ViewVISIBLEViewGONE = itemViewModelIsNeedShowRejectInt1 ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (itemViewModel != null) {
                        // read itemViewModel.payTime
                        itemViewModelPayTime = itemViewModel.getCountdownText();
                    }
                    // Only slot 1 observes getCountdownText's field, so a running countdown can
                    // update its text without disturbing the other groups.
                    updateRegistration(1, itemViewModelPayTime);


                    if (itemViewModelPayTime != null) {
                        // read itemViewModel.payTime.get()
                        itemViewModelPayTimeText = itemViewModelPayTime.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (itemViewModel != null) {
                        // read itemViewModel.tradeStatue
                        itemViewModelTradeStatue = itemViewModel.getStatusText();
                    }
                    updateRegistration(2, itemViewModelTradeStatue);


                    if (itemViewModelTradeStatue != null) {
                        // read itemViewModel.tradeStatue.get()
                        itemViewModelStatusText = itemViewModelTradeStatue.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (itemViewModel != null) {
                        // read itemViewModel.isNeedToPay
                        itemViewModelIsNeedToPay = itemViewModel.getActionState();
                    }
                    updateRegistration(3, itemViewModelIsNeedToPay);


                    if (itemViewModelIsNeedToPay != null) {
                        // read itemViewModel.isNeedToPay.get()
                        itemViewModelIsNeedToPayGet = itemViewModelIsNeedToPay.get();
                    }
                // read (itemViewModel.isNeedToPay.get()) == (1)
                itemViewModelIsNeedToPayInt1 = ViewDataBinding.safeUnbox(itemViewModelIsNeedToPayGet) == 1;
                if((dirtyFlags & 0xc8L) != 0) {
                    if(itemViewModelIsNeedToPayInt1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read View.VISIBLE : View.GONE
                    itemViewModelIsNeedToPayInt1ViewVISIBLEViewGONE = itemViewModelIsNeedToPayInt1 ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (itemViewModel != null) {
                        // read itemViewModel.rejectReason
                        itemViewModelRejectReason = itemViewModel.getExplainText();
                    }
                    updateRegistration(4, itemViewModelRejectReason);


                    if (itemViewModelRejectReason != null) {
                        // read itemViewModel.rejectReason.get()
                        itemViewModelRejectReasonText = itemViewModelRejectReason.get();
                    }
            }
            // None of these values is observable, so they refresh only when the view model is set
            // or on a full refresh. A null view model leaves isTypeUnset false, which hides
            // mboundView1 and mboundView2, and passes null commands to bindOnClickCommand.
            if ((dirtyFlags & 0xc0L) != 0) {
                    if (itemViewModel != null) {
                        // read itemViewModel.isTypeUnset
                        itemViewModelIsTypeUnset = itemViewModel.isTypeUnset();
                        // read itemViewModel.detailCommand
                        itemViewModelDetailCommand = itemViewModel.buildDetailCommand();
                        // read itemViewModel.cancelCommand
                        itemViewModelCancelCommand = itemViewModel.buildCancelCommand();
                        // read itemViewModel.getStatusIconRes()
                        itemViewModelActionIconRes = itemViewModel.getStatusIconRes();
                        // read itemViewModel.buildClickCommand(getRoot().context)
                        itemViewModelBuildClickCommand = itemViewModel.buildActionCommand(getRoot().getContext());
                    }
                    if((dirtyFlags & 0xc0L) != 0) {
                        if(itemViewModelIsTypeUnset) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                    // read (itemViewModel.isTypeUnset) ? (View.VISIBLE) : (View.GONE)
                    itemViewModelIsTypeUnsetViewVISIBLEViewGONE = ((itemViewModelIsTypeUnset) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xa0L) != 0) {
            ImageBindingAdapters.loadImage(this.ivIcon, tradeEntityIcon, 10, 0, false, null, false, 0, 0, true, false, false, null, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, tradeEntityTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, tradeEntityMoneyStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, tradeEntityBuyTimeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, tradeEntityGameName);
        }
        // The whole row opens the detail command, while mboundView10 and mboundView11 take the
        // cancel and action commands. The one isTypeUnset visibility applies to both the icon and
        // the status text.
        if ((dirtyFlags & 0xc0L) != 0) {
            BindingAdapters.bindOnClickCommand(this.mboundView0, itemViewModelDetailCommand, false);
            this.mboundView1.setVisibility(itemViewModelIsTypeUnsetViewVISIBLEViewGONE);
            ImageBindingAdapters.setBackground(this.mboundView1, itemViewModelActionIconRes);
            BindingAdapters.bindOnClickCommand(this.mboundView10, itemViewModelCancelCommand, false);
            BindingAdapters.bindOnClickCommand(this.mboundView11, itemViewModelBuildClickCommand, false);
            this.mboundView2.setVisibility(itemViewModelIsTypeUnsetViewVISIBLEViewGONE);
        }
        // Each of the following writes uses the same mask as the group that computed its value, so
        // a single field change touches only its own view.
        if ((dirtyFlags & 0xc1L) != 0) {
            this.mboundView12.setVisibility(itemViewModelIsNeedShowRejectInt1ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, itemViewModelRejectReasonText);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemViewModelStatusText);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.mboundView8.setVisibility(itemViewModelIsNeedToPayInt1ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, itemViewModelPayTimeText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel.isNeedShowReject
        flag 1 (0x2L): itemViewModel.payTime
        flag 2 (0x4L): itemViewModel.tradeStatue
        flag 3 (0x8L): itemViewModel.isNeedToPay
        flag 4 (0x10L): itemViewModel.rejectReason
        flag 5 (0x20L): tradeEntity
        flag 6 (0x40L): itemViewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): itemViewModel.isNeedToPay.get() == 1 ? View.VISIBLE : View.GONE
        flag 9 (0x200L): itemViewModel.isNeedToPay.get() == 1 ? View.VISIBLE : View.GONE
        flag 10 (0x400L): itemViewModel.isNeedShowReject.get() == 1 ? View.VISIBLE : View.GONE
        flag 11 (0x800L): itemViewModel.isNeedShowReject.get() == 1 ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): itemViewModel.isTypeUnset ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): itemViewModel.isTypeUnset ? View.VISIBLE : View.GONE
    flag mapping end*/
}
